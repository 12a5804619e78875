/*
 * Status codes compared with getStatusCode of parsed responses; 10000 means success.
 */
package com.belmetor.australia.network;

public class ResponseCode {

    /**
     * 成功
     */
    public static final int STATAUS_OK = 10000;

    public static final int STATAUS_30004 = 30004;
    public static final int STATAUS_30035 = 30035;


}
