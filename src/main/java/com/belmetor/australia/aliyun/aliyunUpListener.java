/*
 * Upload callbacks that carry no URL or exception, unlike IAliyunUpListener.
 */
package com.belmetor.australia.aliyun;

public interface aliyunUpListener {
    public void uploadSucess();
    public void uploadError();
}
