package com.belmetor.australia.common;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class AppSDCardManager {

    /**
     * The app's cache folder on external storage when mounted, else its internal cache.
     */
    public static File getDiskCacheFile(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
