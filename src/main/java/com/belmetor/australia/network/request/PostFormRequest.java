/*
 * URL-encoded form POST of the params, with the headers set by the base class.
 */
package com.belmetor.australia.network.request;

import com.belmetor.australia.network.IEntity;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A form post of the parameters. keyType 1 marks the older keyversion 3 API; the form is the same.
 */
public class PostFormRequest extends OkHttpRequest {

    public PostFormRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers, IEntity entity, int id, int keyType) {
        super(url, tag, params, headers, entity, id);
    }

    @Override
    protected RequestBody buildRequestBody() {
        FormBody.Builder form = new FormBody.Builder();
        // Null params give an empty form, still sent as a POST.
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // A null value is sent as an empty field rather than the text "null"; other values
                // go through String.valueOf, so 3 becomes "3".
                form.add(param.getKey(), param.getValue() == null ? "" : String.valueOf(param.getValue()));
            }
        }
        return form.build();
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody body) {
        return builder.post(body).build();
    }
}
