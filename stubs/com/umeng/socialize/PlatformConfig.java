package com.umeng.socialize;

/**
 * Stand-in for Umeng's platform keys: it keeps them; the stand-in sign-in needs none.
 */
public class PlatformConfig {

    static String weixinId, qqId;

    public static void setWeixin(String appId, String secret) {
        weixinId = appId;
    }

    public static void setQQZone(String appId, String key) {
        qqId = appId;
    }
}
