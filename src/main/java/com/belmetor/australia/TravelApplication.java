package com.belmetor.australia;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belmetor.australia.network.OkHttpManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import io.rong.imkit.RongIM;

/**
 * The application: shared executors, the list of live activities, the image loader and the chat
 * connection.
 */
public class TravelApplication extends Application {

    /** Activities that are created and not yet destroyed (BaseActivity keeps it). */
    public static List<Activity> taskActivities = new ArrayList<>();
    /** Background work, such as building and sending requests. */
    public static Executor executors = Executors.newCachedThreadPool();
    /** Runs its commands on the main thread, where request callbacks touch the views. */
    public static Executor mExecutor = new OkHttpManager.MainThreadExecutor(new Handler(Looper.getMainLooper()));
    public static Context appContext;
    public static ImageLoader imageLoader;
    public static DisplayImageOptions mDefautOpt;

    private static TravelApplication instance;
    /** Objects handed from one screen to the next by key. */
    private static final Map<String, Object> data = new HashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        mDefautOpt = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.nim_image_download_failed)
                .showImageForEmptyUri(R.mipmap.nim_image_download_failed)
                .showImageOnFail(R.mipmap.nim_image_download_failed)
                .cacheInMemory(true).cacheOnDisk(true).build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(new ImageLoaderConfiguration.Builder(this).defaultDisplayImageOptions(mDefautOpt).build());
        RongIM.init(this);
    }

    public static TravelApplication getInstance() {
        return instance;
    }

    public static Object getData(String key) {
        return data.get(key);
    }

    public static void putData(String key, Object value) {
        data.put(key, value);
    }

    public static void remove(String key) {
        data.remove(key);
    }

    /**
     * Connects the chat service with the token the server gave at sign-in.
     */
    public void connect(String rongToken) {
        RongIM.connect(rongToken);
    }
}
