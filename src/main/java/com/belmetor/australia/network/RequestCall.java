/*
 * Pairs a built OkHttpRequest with an okhttp Call made on first use; execute hands this object and
 * the callback to OkHttpManager.
 */
package com.belmetor.australia.network;

import com.belmetor.australia.network.callback.BaseCallback;
import com.belmetor.australia.network.request.OkHttpRequest;

import okhttp3.Call;

/**
 * One built request and the okhttp call that sends it.
 */
public class RequestCall {

    private final OkHttpRequest okHttpRequest;
    /**
     * Null until getCall first runs.
     */
    private Call call;

    public RequestCall(OkHttpRequest request) {
        this.okHttpRequest = request;
    }

    public OkHttpRequest getOkHttpRequest() {
        return okHttpRequest;
    }

    public Call getCall() {
        // Built once and then reused, so generateRequest runs only once per RequestCall; an okhttp
        // Call can be executed only once.
        if (call == null) {
            call = OkHttpManager.getInstance().getOkHttpClient().newCall(okHttpRequest.generateRequest());
        }
        return call;
    }

    public void execute(BaseCallback callback) {
        OkHttpManager.getInstance().execute(this, callback);
    }
}
