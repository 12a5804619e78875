/*
 * Base of the request types: it holds the url, tag, params, headers, the reply entity and an id.
 * generateRequest builds the okhttp Request by setting the url, tag and headers, then asks the
 * subclass for a body and lets it pick the method. buildRequestCall wraps this request in a
 * RequestCall, whose getCall calls generateRequest.
 */
package com.belmetor.australia.network.request;

import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.RequestCall;

import java.util.Map;

import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A request to url with its parameters and headers; entity is the type its reply is parsed into.
 */
public abstract class OkHttpRequest {

    protected String url;
    protected Object tag;
    protected Map<String, Object> params;
    protected Map<String, String> headers;
    protected IEntity entity;
    protected int id;

    protected OkHttpRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers, IEntity entity, int id) {
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.entity = entity;
        this.id = id;
    }

    protected abstract RequestBody buildRequestBody();

    protected abstract Request buildRequest(Request.Builder builder, RequestBody body);

    public RequestCall buildRequestCall() {
        return new RequestCall(this);
    }

    public Request generateRequest() {
        // The tag is stored on the okhttp Request, where request.tag() reads it back.
        Request.Builder builder = new Request.Builder().url(url).tag(tag);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                // addHeader appends rather than replaces, and since map keys are unique, each name
                // is added once.
                builder.addHeader(header.getKey(), header.getValue());
            }
        }
        // The body is built first so that buildRequest receives it; GetRequest returns null here
        // and ignores the argument.
        return buildRequest(builder, buildRequestBody());
    }

    public int getId() {
        return id;
    }

    public IEntity getEntity() {
        return entity;
    }
}
