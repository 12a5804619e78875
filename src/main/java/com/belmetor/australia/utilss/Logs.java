/*
 * Writes to Android's log under a fixed default tag. String.valueOf turns a null message into
 * "null".
 */
package com.belmetor.australia.utilss;

import android.util.Log;

public class Logs {

    private static final String TAG = "travel";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
