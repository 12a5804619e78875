/*
 * Reads the installed app's version name and compares dotted version strings part by part as
 * numbers.
 */
package com.belmetor.australia.utilss;

import android.content.Context;
import android.content.pm.PackageManager;

public class DeviceUtils {

    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A missing name or package gives "" rather than null. Compared with
            // VersionComparison, "" reads as version 0.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Compares dotted versions part by part as numbers: 1 when a is newer, -1 when older, 0 when the
     * same ("1.10" is newer than "1.9").
     */
    public static int VersionComparison(String a, String b) {
        String[] pa = a == null ? new String[0] : a.split("\\.");
        String[] pb = b == null ? new String[0] : b.split("\\.");
        // The shorter version is padded with zeros, so "1.2" equals "1.2.0", and "2.0" beats
        // "1.9.9" at the first part.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? number(pa[i]) : 0;
            int y = i < pb.length ? number(pb[i]) : 0;
            if (x != y) {
                return x > y ? 1 : -1;
            }
        }
        return 0;
    }

    /**
     * A part that is not a whole number, such as "3b" or "", counts as 0.
     */
    private static int number(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
