package com.belmetor.australia.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.belmetor.australia.TravelApplication;

/**
 * The signed-in user and the app's switches, kept in SharedPreferences.
 */
public class SharePerSetting {

    private static SharedPreferences sp() {
        return TravelApplication.appContext.getSharedPreferences("travel_setting", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return sp().getString("token", "");
    }

    public static void saveToken(String token) {
        sp().edit().putString("token", token).apply();
    }

    /**
     * -1 while logged out.
     */
    public static int getUid() {
        return sp().getInt("uid", -1);
    }

    public static void saveUid(int uid) {
        sp().edit().putInt("uid", uid).apply();
    }

    /**
     * The role: "1" guide, "2" tourist (also while logged out).
     */
    public static String getIndent() {
        return sp().getString("indent", "2");
    }

    public static void saveIndent(String indent) {
        sp().edit().putString("indent", indent).apply();
    }

    /**
     * Notifications: 1 on, 0 off.
     */
    public static int getNoty() {
        return sp().getInt("noty", 1);
    }

    public static void saveNoty(int noty) {
        sp().edit().putInt("noty", noty).apply();
    }

    /**
     * Whether the user signed in through QQ or WeChat.
     */
    public static boolean isThirdLogin() {
        return sp().getBoolean("thirdLogin", false);
    }

    public static void saveThirdLogin(boolean thirdLogin) {
        sp().edit().putBoolean("thirdLogin", thirdLogin).apply();
    }

    public static void saveRongToken(String rongToken) {
        sp().edit().putString("rongToken", rongToken).apply();
    }

    /**
     * The push device token sent with sign-in and register; empty until push registers one.
     */
    public static String getUMengDevId() {
        return sp().getString("umengDevId", "");
    }
}
