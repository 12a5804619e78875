/*
 * Fetches a URL with OkHttp on the TravelApplication.executors pool and streams the body into
 * saveDir. Progress, finish or failure is posted through a main-looper Handler, so those listener
 * calls run on the UI thread. onStart is called on the caller's thread before the task is queued,
 * so the listener must be set before download. saveDir defaults to the cache folder and is read
 * when the task runs, not when download is called.
 */
package com.belmetor.australia.utilss.downpic;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.belmetor.australia.TravelApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a file into a folder, telling its listener on the main thread.
 */
public class DownloadUtil {

    public interface OnDownloadListener {
        void onStart();

        void onProgress(int progress);

        void onFinish(File file);

        void onFailure();
    }

    /**
     * Carries every worker-side listener call over to the main thread.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private File saveDir;
    private OnDownloadListener listener;

    public DownloadUtil(Context context) {
        saveDir = context.getCacheDir();
    }

    /**
     * Downloads show no notification here.
     */
    public void setNotification(boolean notification) {
    }

    public void setSaveDir(File saveDir) {
        this.saveDir = saveDir;
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    public void download(final String url) {
        listener.onStart();
        TravelApplication.executors.execute(new Runnable() {
            @Override
            public void run() {
                String name = Uri.parse(url).getLastPathSegment();
                final File file = new File(saveDir, name == null ? String.valueOf(System.currentTimeMillis()) : name);
                try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                    // A reply that is not 2xx becomes an IOException, so it takes the same
                    // delete-and-fail path as a network error.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the size is unknown; then no progress is posted and
                    // only finish follows.
                    long total = response.body().contentLength();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (total > 0) {
                                // Percent done, e.g. 4096 of 16384 bytes gives 25; done is a long,
                                // so done * 100 does not overflow for files over about 21 MB.
                                final int progress = (int) (done * 100 / total);
                                main.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        listener.onProgress(progress);
                                    }
                                });
                            }
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFinish(file);
                        }
                    });
                } catch (IOException e) {
                    // Removes the partly written file before failure is reported.
                    file.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailure();
                        }
                    });
                }
            }
        });
    }
}
