package com.belmetor.australia.network.callback;

import com.belmetor.australia.network.IEntity;

import okhttp3.Call;

/**
 * What a request does with its reply. OkHttpManager calls parseResponse on okhttp's thread, then
 * onResponse or onFailed, and last onFinish, on the main thread.
 */
public abstract class BaseCallback<T> {

    public enum Type {
        BITMAP, FILE, JSON
    }

    public Type getType() {
        return Type.JSON;
    }

    /**
     * A JSON reply (a String) becomes the entity that model parses from it.
     */
    public Object parseResponse(Object response, IEntity model, int id) {
        if (response instanceof String && model != null) {
            return model.parse((String) response);
        }
        return response;
    }

    public abstract void onResponse(T response, int id);

    public abstract void onFailed(Call call, Exception e, int id);

    public void onFinish(int id) {
    }

    public static BaseCallback CALLBACK_DEFAULT = new BaseCallback() {
        @Override
        public void onResponse(Object response, int id) {
        }

        @Override
        public void onFailed(Call call, Exception e, int id) {
        }
    };
}
