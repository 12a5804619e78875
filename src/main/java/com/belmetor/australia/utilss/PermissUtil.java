/*
 * Checks each permission, and if any is missing, requests the whole set at once; otherwise it
 * calls grant straight away. The activity must pass onRequestPermissionsResult on to doPerResult,
 * which turns the results into one grant or denied call for the same request code.
 */
package com.belmetor.australia.utilss;

import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.belmetor.australia.contrl.BaseActivity;

/**
 * Asks for permissions and answers through the activity's grant(code) or denied(code).
 */
public class PermissUtil {

    public static void needPermission(BaseActivity activity, int requestCode, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // The full array is requested, not just the missing entry, and the answer comes
                // later through doPerResult.
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        activity.grant(requestCode);
    }

    /**
     * To be called from the activity's onRequestPermissionsResult.
     */
    public static void doPerResult(BaseActivity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (int result : grantResults) {
            // One refused permission marks the whole request denied.
            if (result != PackageManager.PERMISSION_GRANTED) {
                activity.denied(requestCode);
                return;
            }
        }
        activity.grant(requestCode);
    }
}
