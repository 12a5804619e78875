/*
 * JSON POST: the params map becomes one JSON object, sent with a UTF-8 JSON content type.
 */
package com.belmetor.australia.network.request;

import com.belmetor.australia.network.IEntity;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A post whose body is the parameters as one JSON object.
 */
public class PostRequestJson extends OkHttpRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public PostRequestJson(String url, Object tag, Map<String, Object> params, Map<String, String> headers, IEntity entity, int id, int keyType) {
        super(url, tag, params, headers, entity, id);
    }

    @Override
    protected RequestBody buildRequestBody() {
        // Each map entry becomes one member of a single JSON object, which toString writes out as
        // the body text.
        return RequestBody.create(JSON, new JSONObject(params).toString());
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody body) {
        return builder.post(body).build();
    }
}
