/*
 * Small helpers: converting dp to pixels, closing the keyboard through ActivityUtil, and passing a
 * picked picture's path to a Handler.
 */
package com.belmetor.australia.utilss;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.belmetor.australia.common.ActivityUtil;

import java.util.ArrayList;

public class IUtil {

    public static int dip2px(Context context, int dip) {
        // Adding 0.5 rounds to the nearest pixel: 10 dip at density 1.5 gives 15.0 + 0.5, which
        // becomes 15, and at density 1.75 it gives 17.5 + 0.5, which becomes 18.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void closeKeyboard(Activity activity) {
        ActivityUtil.closeKeyboard(activity);
    }

    /**
     * Posts the first picked picture's path ("paths" of a picture screen's result) to handler as
     * message what.
     */
    public static void loading(Handler handler, Intent data, int what) {
        // A null result or an empty "paths" list sends no message, so the handler only sees a real
        // path.
        if (data == null) {
            return;
        }
        ArrayList<String> paths = data.getStringArrayListExtra("paths");
        if (paths == null || paths.isEmpty()) {
            return;
        }
        Message message = handler.obtainMessage(what, paths.get(0));
        handler.sendMessage(message);
    }
}
