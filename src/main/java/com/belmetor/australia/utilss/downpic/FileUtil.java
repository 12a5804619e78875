package com.belmetor.australia.utilss.downpic;

import android.content.Context;

import java.io.File;

/**
 * The app's folders.
 */
public class FileUtil {

    /**
     * The folder name in the app's cache (cache true) or in its files, made when missing.
     */
    public static File getFileDir(Context context, String name, boolean cache) {
        File base = cache ? context.getCacheDir() : context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir;
    }
}
