package com.umeng.socialize;

/**
 * Stand-in for Umeng's platform keys: the stand-in sign-in and share need none.
 */
public class PlatformConfig {

    public static void setWeixin(String appId, String secret) {
    }

    public static void setQQZone(String appId, String key) {
    }
}
