package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's third-party sign-in, which can't be had here: no QQ app or account is
 * reached. It is a fixed stand-in identity: each sign-in answers, on the main thread as the SDK
 * does, with the same QQ user per device (openid, name "QQ用户"), so that the app's own sign-in with
 * the server runs.
 */
public class UMShareAPI {

    public static final int ACTION_AUTHORIZE = 0;
    public static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String openid;

    private UMShareAPI(Context context) {
        openid = "standin-" + Integer.toHexString(context.getPackageName().hashCode());
    }

    public static UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context.getApplicationContext());
        }
        return instance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        listener.onStart(media);
        final Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(media, ACTION_AUTHORIZE, data);
            }
        });
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        listener.onStart(media);
        final Map<String, String> data = new HashMap<>();
        data.put("openid", openid);
        data.put("screen_name", "QQ用户");
        data.put("profile_image_url", "");
        data.put("gender", "男");
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(media, ACTION_GET_PROFILE, data);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
