/*
 * Uploads one local file to Aliyun OSS asynchronously and reports the result to an
 * IAliyunUpListener. getFileName builds the object key, and upLoad sends a PutObjectRequest. On
 * success, upLoad rebuilds the object's URL from ServerUris.URL_OSS, the request's bucket and its
 * key. Progress is only logged.
 */
package com.belmetor.australia.aliyun;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.HttpMethod;
import com.alibaba.sdk.android.oss.internal.RequestMessage;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.belmetor.australia.common.ServerUris;
import com.belmetor.australia.utilss.DateUtils;
import com.belmetor.australia.utilss.Logs;

import java.net.URI;

public class UploadPic {


    public static void uploadPic(String currentFilePath, OSS oss, IAliyunUpListener aliyunUpListener) {

        upLoad(currentFilePath,aliyunUpListener,oss);
    }

    /**
     * 上传图片
     */
    private static void upLoad(String filePath, final IAliyunUpListener aliyunUpListener, OSS oss) {

        final String objectKey = getFileName(filePath);

        // 创建上传请求
        PutObjectRequest put = new PutObjectRequest("ifree", objectKey, filePath);

        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Logs.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
            }
        });

        // Returns at once; one of the two callbacks below reports the outcome later.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                try {
                    RequestMessage message = new RequestMessage();
                    message.setIsAuthorizationRequired(request.isAuthorizationRequired());

                    // A malformed ServerUris.URL_OSS makes the URI constructor throw
                    // URISyntaxException, which lands in the catch below.
                    URI ossEndpoint = new URI(ServerUris.URL_OSS);
                    message.setEndpoint(ossEndpoint);
                    message.setMethod(HttpMethod.GET);

                    String bucketName = request.getBucketName();
                    message.setBucketName(bucketName);
                    String objectKey = request.getObjectKey();
                    message.setObjectKey(objectKey);
                    /**
                     *上传成功的url
                     */
                    String url = message.buildCanonicalURL();
                    Logs.e("", "上传成功：" + url);
                    aliyunUpListener.uploadSucess(url);
                } catch (Exception e) {
                    // If the object's URL cannot be built, the listener gets neither success nor
                    // error.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                Logs.e("上传失败" + serviceException);
                // Only serviceException is passed on; clientExcepion is neither logged nor
                // forwarded.
                aliyunUpListener.uploadError(serviceException);

            }
        });
    }


    /**
     * 命名规则为guideservice/年月日/当前时间戳+文件名
     */
    public static String getFileName(String filePath) {
        String fix = "";
        String dateS = DateUtils.getCurrentDate5();
        Long timeS = DateUtils.getCurrentDate6();

        // For /sdcard/DCIM/a.jpg the suffix is a.jpg, so the key is guideservice/, the date, a
        // slash, then the timestamp followed directly by a.jpg with no separator.
        if (filePath != null && filePath.length() > 0) {
            int slash = filePath.lastIndexOf('/');

            // A path with no slash, or one that ends in a slash, keeps an empty suffix, so the key
            // ends with the timestamp.
            if ((slash > -1) && (slash < (filePath.length() - 1))) {
                fix = filePath.substring(slash + 1);
            }
        }
        return "guideservice/" + dateS + "/" + timeS + fix;
    }


}
