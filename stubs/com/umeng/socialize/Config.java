package com.umeng.socialize;

/**
 * Stand-in for Umeng's social SDK settings (no registry serves the SDK).
 */
public class Config {
    public static boolean DEBUG = false;
}
