/*
 * Uploads a list of files one after another through UploadPic, starting each next upload only from
 * the previous one's success callback. URLs are collected in input order and delivered together
 * through uploadFinish. The first error stops the chain and triggers uploadFailure.
 */
package com.belmetor.australia.aliyun;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.ArrayList;
import java.util.List;

public class UploadPicUtils {

    public static void picUpload(OSS oss, final ArrayList<String> imgfile, final IPicUploadListener listener) {
        ArrayList<String> filePaths = new ArrayList<>();
        // The copy keeps changes to the caller's list from affecting an upload chain in progress.
        // The list must hold at least one path, since index 0 is read unconditionally.
        filePaths.addAll(imgfile);
        fileUp(filePaths, 0, listener,oss,new ArrayList<String>());

    }

    private static void fileUp(final List<String> filePaths, final int pos, final IPicUploadListener listener,final OSS oss,final ArrayList<String> responsePath) {
        String filePath = filePaths.get(pos);
        IAliyunUpListener upListener = new IAliyunUpListener() {
            @Override
            public void uploadSucess(String currUrl) {
                responsePath.add(currUrl);
                int currPos = pos + 1;
                if (currPos < filePaths.size()) {
                    //继续上传
                    fileUp(filePaths, currPos, listener, oss, responsePath);
                } else {
                   //全部上传完成
                    if(listener != null){
                        listener.uploadFinish(responsePath);
                    }
                }
            }

            @Override
            public void uploadError(ServiceException e) {
                // No further files are attempted after a failure, and the URLs already collected
                // are not delivered.
                if(listener != null){
                    listener.uploadFailure();
                }
            }
        };
        doPostFile(filePath,upListener,oss);
    }


    private static void doPostFile(String filePaths, IAliyunUpListener listener,OSS oss) {
        UploadPic.uploadPic(filePaths, oss, listener);
    }


    public interface IPicUploadListener {
        void uploadFinish(ArrayList<String> img);

        void uploadFailure();
    }


}
