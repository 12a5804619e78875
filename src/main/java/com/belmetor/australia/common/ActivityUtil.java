/*
 * Hides the soft keyboard of an activity's focused view, falling back to its window.
 */
package com.belmetor.australia.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class ActivityUtil {

    /**
     * Hides the soft keyboard of the focused view.
     */
    public static void closeKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's window token is used, so the call still
            // reaches the activity's window.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService can return null, and then nothing is done.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Only another name for closeKeyboard.
     */
    public static void closeKey(Activity activity) {
        closeKeyboard(activity);
    }
}
