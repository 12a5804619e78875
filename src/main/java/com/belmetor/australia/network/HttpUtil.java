/*
 * Static helpers that send form, JSON and GET requests and multipart file uploads, taking a path
 * without a scheme as relative to ServerUris.URL_BASE_MODE and adding a keyversion entry to a map
 * passed with the request. doPost3, doPost, doPostByJson and doGet build and execute the request
 * inside a task on TravelApplication.executors. The file-upload methods call
 * buildRequestCall().execute directly, on whatever thread calls them. Each caller gets its result
 * through a JsonCallback that receives the parsed IEntity. fileUp chains single-file uploads by
 * calling itself from its own success callback, filling the shared picIds array until the list is
 * empty or one upload fails.
 */
package com.belmetor.australia.network;

import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.common.ServerUris;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.AudioEntity;
import com.belmetor.australia.entity.Upload;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.network.request.GetRequest;
import com.belmetor.australia.network.request.MutiFileRequest;
import com.belmetor.australia.network.request.PostFormRequest;
import com.belmetor.australia.network.request.PostRequestJson;
import com.belmetor.australia.utilss.Logs;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class HttpUtil {


      /**
       * Holds the last URL resolved by doPost3, doPost, doPostByJson or doGet. Each takes its own
       * copy when it queues its background task, so a later call does not change it.
       */
      private static String path = "";


    // Form post sent with keyversion 3
    public static void doPost3(String path, final IParams params, final IEntity entity, final JsonCallback callback) {
        if (!path.contains("http://") && !path.contains("https://")) {
            HttpUtil.path = ServerUris.URL_BASE_MODE+path;
        } else {
            HttpUtil.path = path;
        }
        Logs.e("****************************请求地址："+HttpUtil.path+params.toString());
        final Map map = new HashMap();
        map.put("keyversion", "3");
        final String url = HttpUtil.path;
        TravelApplication.executors.execute(new Runnable() {
            @Override
            public void run() {
                new PostFormRequest(url, null, params, map, entity, 0,1).buildRequestCall().execute(callback);
            }
        });
    }


    /**
     * Works like doPost3 except that the map carries keyversion "6" and the last PostFormRequest
     * argument is 0 instead of 1.
     */
    public static void doPost(String path, final IParams params, final IEntity entity, final JsonCallback callback) {
        if (!path.contains("http://") && !path.contains("https://")) {
            HttpUtil.path = ServerUris.URL_BASE_MODE+path;
        } else {
            HttpUtil.path = path;
        }
        Logs.e("************************请求地址："+HttpUtil.path+params.toString());
        final Map map = new HashMap();
        map.put("keyversion", "6");
        final String url = HttpUtil.path;
        TravelApplication.executors.execute(new Runnable() {
            @Override
            public void run() {
                new PostFormRequest(url, null, params, map, entity, 0,0).buildRequestCall().execute(callback);
            }
        });
    }


    public static void doPostByJson(String path, final IParams params, final IEntity entity, final JsonCallback callback,int index) {
        // Unlike the form and GET methods, no base URL is prepended, so the caller must pass a
        // full URL; the body is sent through PostRequestJson.
        HttpUtil.path = path;
        Logs.e("****************************请求地址："+HttpUtil.path+params.toString());
        final Map map = new HashMap();
        map.put("keyversion", "6");
        final String url = HttpUtil.path;
        TravelApplication.executors.execute(new Runnable() {
            @Override
            public void run() {
                new PostRequestJson(url, null, params, map, entity, 0,0).buildRequestCall().execute(callback);
            }
        });
    }


    /**
     * @param imagePath 上传文件的路径
     */
    public static void doPostFile(String url, final IParams params, final IEntity entity, List<String> imagePath,
                                  final JsonCallback callback) {
        // This overload joins url onto a fixed API root instead of URL_BASE_MODE and does no
        // absolute-URL check, so url must be a relative path.
        String permitUrl = "https://backend.example/appapiv6/api" + url;
        Logs.e(permitUrl, params.toString());
        List<File> files = new ArrayList<>();
        // Each path becomes one File, in list order, and all of them go out in a single multipart
        // request.
        for (String path : imagePath) {
            files.add(new File(path));
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("keyversion", "6");
        int index = 0;
        new MutiFileRequest(permitUrl, null, params, headers, files, null, entity,
                index).buildRequestCall().execute(callback);
    }


    //*********************************************************文件上传逻辑************************************************************


    public static void mutiFileUploadAudio( String filePath,final mutiFileUploadAudio listener) {
          fileUpAudip(filePath,listener);
    }

    public static void fileUpAudip(String path, final mutiFileUploadAudio listener) {
        // The listener hears only of success, meaning a non-null entity whose statusCode equals
        // ResponseCode.STATAUS_OK; a network failure or any other status code calls nothing on it.
        doPostFileAudio("/api/file/uploadAudio", new IParams(), new AudioEntity(), path, new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(IEntity entity, int requestId) {
                AudioEntity upload = (AudioEntity) entity;
                if (upload != null && ResponseCode.STATAUS_OK==upload.getStatusCode()) {
                    if (listener != null) {
                        listener.uploadFinish(upload.getAudioUrl());
                    }
                }
            }
        });
    }

    public interface mutiFileUploadAudio {
        /**
         * Receives the getAudioUrl value of the AudioEntity returned by the server.
         */
        void uploadFinish(String answers);
    }


    public static void doPostFileAudio(String url, final IParams params, final IEntity entity, String filePath,
                                       final JsonCallback callback) {
        // A relative url gets the same base-URL prefix that doPost uses.
        if (!url.contains("http://") && !url.contains("https://")) {
            url = ServerUris.URL_BASE_MODE+url;
        }
          Logs.e(url, params.toString());

            List<File> files = new ArrayList<>();
            files.add(new File(filePath));

        Map<String, String> headers = new HashMap<>();
        headers.put("keyversion", "6");

        new MutiFileRequest(url, null, params, headers, files, null, entity,
                0).buildRequestCall().execute(callback);
    }


    //*********************************************************文件上传逻辑************************************************************


    public static void mutiFileUpload(List<String> answers, final MultiFileListener listener) {
        // fileUp removes each entry once its upload succeeds, so it is given a copy and the
        // caller's list is left intact.
        List<String> path = new ArrayList<>();
        path.addAll(answers);
        fileUp(path, 0, listener);

    }



    /**
     * One slot per file of the current batch. It is shared across calls and reset to null after a
     * batch finishes or fails.
     */
    private static String[] picIds;

    // Uploads the files one at a time, collecting the returned picture ids
    public static void fileUp(final List<String> files, final int position,
                               final MultiFileListener listener) {
        // The array is sized only at the start of a batch, while picIds is null; recursive calls
        // pass a shorter list but reuse it. For example, with 3 files the length stays 3 while
        // later calls see 2 files and then 1.
        if (picIds == null)
            picIds = new String[files.size()];
        // The head of the list is always the next file, because each success removes it, and
        // position gives its slot in picIds; the third of three files is sent with one entry left
        // and position 2.
        doPostFile("/api/file/uploadpic", new IParams(), new Upload(), files.get(0), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int requestId) {
                // On failure, slots for files that never finished uploading are still null in the
                // array handed to the listener.
                if (listener != null) {
                    listener.uploadFailure(picIds);
                }
                picIds = null;
            }

            @Override
            public void onResponse(IEntity entity, int requestId) {
                Upload upload = (Upload) entity;
                if (upload != null && ResponseCode.STATAUS_OK == upload.getStatusCode()) {
                    picIds[position] = upload.getPic().getId();
                    files.remove(0);
                } else {
                    // A refused upload ends the batch as a failure, as a network error does.
                    if (listener != null)
                        listener.uploadFailure(picIds);
                    picIds = null;
                    return;
                }

                // The next upload starts only from this callback, so files go one at a time and
                // never in parallel.
                if (files.size() > 0) {
                    fileUp(files, position+1, listener);
                } else {
                    if (listener != null)
                        listener.uploadFinish(picIds);
                    picIds = null;
                }
            }
        });
    }

    /**
     * Both methods receive the picIds array; on uploadFinish every slot holds the id returned for
     * the file at that index.
     */
    public static interface MultiFileListener {
        void uploadFailure(String[] answers);
        void uploadFinish(String[] answers);
    }

    public static interface aliyunFileListener {
        void uploadFailure(String[] answers);
        void uploadFinish(String[] answers);
    }

    /**
     * Single-file overload used by fileUp; unlike the list overload, it prefixes a relative url
     * with URL_BASE_MODE.
     */
    public static void doPostFile(String url, final IParams params, final IEntity entity, String filePath,
                                  final JsonCallback callback) {
            if (!url.contains("http://") && !url.contains("https://")) {
                url = ServerUris.URL_BASE_MODE+url;
            }
            Logs.e(url, params.toString());

            List<File> files = new ArrayList<>();
            files.add(new File(filePath));



        Map<String, String> headers = new HashMap<>();
        headers.put("keyversion", "6");

        new MutiFileRequest(url, null, params, headers, files, null, entity,
                0).buildRequestCall().execute(callback);

    }




    /**
     * Nothing is logged here and no keyversion map is built; GetRequest receives only the url,
     * params, entity and 1.
     */
    public static void doGet(String path, final IParams params, final IEntity entity, final JsonCallback callback) {
        if (!path.contains("http://") && !path.contains("https://")) {
            HttpUtil.path = ServerUris.URL_BASE_MODE+path;
        } else {
            HttpUtil.path = path;
        }

        final String url = HttpUtil.path;
        TravelApplication.executors.execute(new Runnable() {
            @Override
            public void run() {
                new GetRequest(url, null, params, entity, 1).buildRequestCall().execute(callback);
            }
        });
    }

}
