/*
 * GET request: the constructor appends the params to the url through ParamUtil, passes no headers
 * and sends no body.
 */
package com.belmetor.australia.network.request;

import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.ParamUtil;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A GET with the parameters joined to the url's query.
 */
public class GetRequest extends OkHttpRequest {

    public GetRequest(String url, Object tag, Map<String, Object> params, IEntity entity, int id) {
        // The params are still kept on the request although the url already carries them; headers
        // are passed as null.
        super(ParamUtil.jointParams(url, params), tag, params, null, entity, id);
    }

    @Override
    protected RequestBody buildRequestBody() {
        // No body; buildRequest ignores its body argument and calls get().
        return null;
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody body) {
        return builder.get().build();
    }
}
