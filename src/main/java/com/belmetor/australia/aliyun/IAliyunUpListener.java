/*
 * Result callback for one UploadPic upload: the built object URL, or the service exception.
 */
package com.belmetor.australia.aliyun;

import com.alibaba.sdk.android.oss.ServiceException;

public interface IAliyunUpListener {
    void uploadSucess(String currUrl);
    void uploadError(ServiceException e);
}
