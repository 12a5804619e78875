package com.belmetor.australia.common;

/**
 * Where the app's server is. One setting, the system property "travel.server", names it; by default
 * it is the stub server of stubs/ on this machine.
 */
public class ServerUris {

    public enum HttpType {
        MODE_HTTP, MODE_HTTPS
    }

    public static final String SERVER = System.getProperty("travel.server", "http://127.0.0.1:8090");

    /** Prefix of every API path, such as "/signin". */
    public static final String URL_BASE_MODE = SERVER + "/api";
    /** Prefix of a picture given by its numeric id. */
    public static final String URL_IMAGE = SERVER + "/image/";

    /** Aliyun OSS's endpoint, where pictures and voice notes are uploaded; the stub server stands in for it. */
    public static final String URL_OSS = SERVER;
    /** The Host header of OSS requests: with an address for its endpoint the OSS SDK needs it given. */
    public static final String OSS_HOST = java.net.URI.create(URL_OSS).getAuthority();

    public static final HttpType TYPE_SSL = SERVER.startsWith("https") ? HttpType.MODE_HTTPS : HttpType.MODE_HTTP;
    /** 1 when the server wraps its replies in an AES-encrypted "data" field; it answers plain JSON. */
    public static final int TYPE_SCRET = 0;
}
