/*
 * Keeps one shared OkHttpClient and turns its asynchronous responses into BaseCallback calls.
 * execute enqueues a RequestCall's OkHttp call and reads each successful body according to the
 * callback type. For JSON it may first AES-decrypt the body and check for an expired session, then
 * lets the callback parse it. Every outcome is posted to TravelApplication.mExecutor, where the
 * result or failure is delivered and then onFinish is called. cancelByTag and cancelAll cancel
 * matching queued and running calls on the shared client's dispatcher.
 */
package com.belmetor.australia.network;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.ServerUris;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.login.activity.login.LoginActivity;
import com.belmetor.australia.network.callback.BaseCallback;
import com.belmetor.australia.network.callback.FileCallBack;
import com.belmetor.australia.utilss.JsonUtils;
import com.belmetor.australia.utilss.Logs;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.aes.AES;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.util.concurrent.Executor;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 使用技巧<code>
 * 1.OkHttpManager.getInstance().cancelByTag("tag");// 取消某些tag的标记的任务
 * 2.OkHttpManager.getInstance().cancelAll();//取消所有任务
 * </code>
 */

public class OkHttpManager {


    /**
     * Set once in the constructor: either the client passed to initClient, the one built by setSSL
     * when ServerUris.TYPE_SSL is MODE_HTTPS, or a default OkHttpClient.
     */
    private OkHttpClient mOkHttpClient;


    public static final long DEFAULT_MILLISECONDS = 15000;
    // 其他请求方式
    public enum OtherRequestMethod {
        HEAD("HEAD"),
        DELETE("DELETE"),
        PUT("PUT"),
        PATCH("PATCH"),
        ;

        private final String method;

        private OtherRequestMethod(String method) {
            this.method = method;
        }
    }

    /**
     * volatile lets the double-checked locking in initClient publish a fully constructed instance
     * to other threads.
     */
    private static volatile OkHttpManager mInstance = null;

    private OkHttpManager(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {
            if (ServerUris.HttpType.MODE_HTTPS == ServerUris.TYPE_SSL) {
                mOkHttpClient = setSSL();
            } else {
                mOkHttpClient = new OkHttpClient();
            }
        } else {
            mOkHttpClient = okHttpClient;
        }
    }

    /**
     * 为保证单例的安全行，实现双重校验锁的单例模式
     *
     * @param okHttpClient
     * @return
     */
    public static OkHttpManager initClient(OkHttpClient okHttpClient) {
        // Only the first call creates the manager; later calls return it and ignore their
        // argument, so a custom client takes effect only if passed before the first getInstance.
        if (mInstance == null) {
            synchronized (OkHttpManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpManager(okHttpClient);
                }
            }
        }
        return mInstance;
    }

    private static OkHttpClient setSSL() {
        try {
            // Trust manager backed by the platform's default certificate store
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default set of trusted
            // certificate authorities.
            trustManagerFactory.init((KeyStore) null);
            // The first trust manager is cast to X509TrustManager because OkHttp's
            // sslSocketFactory builder method needs that type alongside the factory.
            final X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            final SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[]{trustManager}, null);
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .sslSocketFactory(sslSocketFactory, trustManager);
            return builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static OkHttpManager getInstance() {
        // Equivalent to initClient with no custom client, so the first call decides which client
        // is built.
        return initClient(null);
    }

    /**
     * 获取 OkHttpClient 实例
     *
     * @return
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /**
     * 发送消息的Executor对象
     * @return
     */
    public Executor getMessageSendExecutor(){
        // The same executor carries the success and failure callbacks posted by
        // sendSuccessResultCallback and sendFailResultCallback.
        return TravelApplication.mExecutor;
    }

    public void execute(final RequestCall requestCall,final BaseCallback callback) {
        final BaseCallback finalCallback;
        // A null callback is replaced with CALLBACK_DEFAULT, so the code below always has a
        // callback to dispatch to.
        if (callback == null) {
            finalCallback = BaseCallback.CALLBACK_DEFAULT;
        } else {
            finalCallback = callback;
        }
        // The id and the entity model are read before enqueueing and then passed unchanged to the
        // parser and to every callback.
        final int id = requestCall.getOkHttpRequest().getId();
        final IEntity model = requestCall.getOkHttpRequest().getEntity();

        requestCall.getCall().enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                sendFailResultCallback(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {

                    // A call cancelled after its response arrived is still reported to the
                    // callback as a failure with the message "Canceled!".
                    if (call.isCanceled()) {
                        sendFailResultCallback(call, new IOException("Canceled!"), finalCallback, id);
                        return;
                    }

                    if (response.isSuccessful()) {
                        Object o = null;
                        // BITMAP parsers get the raw byte stream, FILE parsers get the whole
                        // Response, and JSON parsers get the full body read into a String.
                        switch (finalCallback.getType()) {
                            case BITMAP:
                                InputStream inputStream = response.body().byteStream();
                                o = finalCallback.parseResponse(inputStream, model, id);
                                break;
                            case FILE:
                                FileCallBack.FileData data = new FileCallBack.FileData();
                                data.inputStream = response.body().byteStream();
                                data.contentLength = response.body().contentLength();
                                o = finalCallback.parseResponse(response, model, id);
                                break;
                            case JSON:
                                String string = response.body().string();
                                // When TYPE_SCRET is 1 and the method is not GET, the body is read
                                // as a JSON object whose "data" field is AES-decrypted; if that
                                // throws, string keeps the raw body.
                                if (ServerUris.TYPE_SCRET == 1 && !"GET".equals(response.request().method())) {
                                    try{
                                        JSONObject jsonObject = new JSONObject(string);
                                        string = AES.getInstance().decrypt(JsonUtils.getJsonString(jsonObject,"data"));
                                    }catch (Exception e){

                                    }
                                }

                                // Empty bodies skip the session check. Non-JSON text throws
                                // JSONException, which is caught below and reported as a
                                // failure.
                                if (!TextUtils.isEmpty(string)){
                                    // Session no longer valid: clear login state and go to the login screen
                                    if(10105==new JSONObject(string).optInt("statusCode")){
                                        SharePerSetting.saveToken("");
                                        SharePerSetting.saveUid(-1);
                                        SharePerSetting.saveIndent("2");
                                        Intent intent = new Intent(TravelApplication.getInstance().getApplicationContext(), LoginActivity.class);
                                        // FLAG_ACTIVITY_NEW_TASK is required when an activity is
                                        // started from the Application context rather than from an
                                        // Activity.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        TravelApplication.getInstance().startActivity(intent);
                                    }
                                }

                                Logs.e("************"+response.request().url().toString()+"*************json串：",string);
                                // Parsing continues after the login redirect, so the callback
                                // still receives the 10105 response.
                                o = finalCallback.parseResponse(string, model, id);
                                break;
                        }
                        // The status code is passed on so the success path can show its toast for
                        // 2xx codes other than 200.
                        sendSuccessResultCallback(o, finalCallback, id,response.code());
                    } else {
                        // A response outside 2xx does not reach the parser; it becomes a failure
                        // whose message carries the code.
                        sendFailResultCallback(call, new IOException("request failed , reponse's code is : " + response.code()), finalCallback, id);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Both a non-JSON body during the session check and a JSONException thrown
                    // while parsing end up as a failure here.
                    sendFailResultCallback(call, e, finalCallback, id);
                } finally {
                    // The body is closed on every path, including cancel and failure; a BITMAP
                    // parser must finish reading its stream inside parseResponse, before this
                    // runs.
                    response.body().close();
                }
            }
        });
    }

    /***
     * 请求失败回调
     * @param call
     * @param e
     */
    public void sendFailResultCallback(final Call call, final Exception e, final BaseCallback callback, final int id) {
        if (callback == null) return;

        // Every failure first shows the same network-trouble toast, then calls onFailed and then
        // onFinish, all on mExecutor.
        TravelApplication.mExecutor.execute(new Runnable() {
            @Override
            public void run() {

                ToastUtils.showToast("当前网络状况不好,请稍后再试");
                callback.onFailed(call, e, id);
                callback.onFinish(id);
            }
        });
    }

    /**
     * Runs each command by posting it to the given Handler, so commands run on that Handler's
     * looper thread; with a null Handler, commands are dropped.
     */
    public static class MainThreadExecutor implements Executor {
        private Handler handler;

        public MainThreadExecutor(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(Runnable command) {
            if (this.handler != null)
                handler.post(command);
        }
    }

    /**
     * 请求成功回调
     *
     *
     * @param object  解析为我们指定格式的对象
     * @param callback 回调接口
     */
    public void sendSuccessResultCallback(final Object object, final BaseCallback callback, final int id, final int resCode) {
        if (callback == null) return;

        // Order on the executor: onResponse first, then a toast when the code is not 200, then
        // onFinish.
        TravelApplication.mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (callback!=null){
                    callback.onResponse(object, id);
                }
                if (resCode!=200){
                    ToastUtils.showToast("当前网络状况不好,请稍后再试!");
                }

                if (object instanceof BaseEntitiy) {
                    BaseEntitiy baseEntity = (BaseEntitiy) object;
                    if (ResponseCode.STATAUS_OK != (baseEntity.getStatusCode())) {
                        TextUtils.isEmpty(baseEntity.getShowMessage());
                    }
                }

                if (callback != null) callback.onFinish(id);
            }
        });
    }


    /**
     * 取消
     * @param tag
     */
    public void cancelByTag(Object tag) {
        // Matching uses tag.equals on each request's tag, so tag must not be null; queued and
        // running calls are both checked.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * 取消所有
     */
    public void cancelAll() {
        // A running call that still gets a response after this is reported as a failure by the
        // isCanceled check in execute.
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
                call.cancel();
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
                call.cancel();
        }
    }
}
