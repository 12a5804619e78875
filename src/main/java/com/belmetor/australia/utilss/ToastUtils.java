package com.belmetor.australia.utilss;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.belmetor.australia.TravelApplication;

public class ToastUtils {

    private static Toast toast;

    /**
     * One toast for the whole app: a new message replaces the one on screen.
     */
    public static void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        if (toast == null) {
            toast = Toast.makeText(TravelApplication.appContext, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    public static void showToast(int resId) {
        showToast(TravelApplication.appContext.getString(resId));
    }

    /**
     * A toast in the middle of the screen.
     */
    public static void popoToast(String msg) {
        Toast centre = Toast.makeText(TravelApplication.appContext, msg, Toast.LENGTH_SHORT);
        centre.setGravity(Gravity.CENTER, 0, 0);
        centre.show();
    }
}
