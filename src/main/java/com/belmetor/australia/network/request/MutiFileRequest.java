/*
 * Multipart form POST: each param becomes a text part and each file becomes an octet-stream part
 * named after the file, all under the same fileKey.
 */
package com.belmetor.australia.network.request;

import com.belmetor.australia.network.IEntity;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A multipart post of the parameters and files, each file under fileKey ("file" when null).
 */
public class MutiFileRequest extends OkHttpRequest {

    private final List<File> files;
    private final String fileKey;

    public MutiFileRequest(String url, Object tag, Map<String, Object> params, Map<String, String> headers,
                           List<File> files, String fileKey, IEntity entity, int id) {
        super(url, tag, params, headers, entity, id);
        this.files = files;
        // Only a null key falls back to "file"; any other given value is kept.
        this.fileKey = fileKey == null ? "file" : fileKey;
    }

    @Override
    protected RequestBody buildRequestBody() {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> param : params.entrySet()) {
                // String.valueOf turns a null value into the text "null", unlike PostFormRequest,
                // which sends an empty field.
                builder.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        // files must not be null; an empty list gives a body with only the params.
        for (File file : files) {
            // Each file's bytes are read from disk when okhttp writes the body, not here.
            builder.addFormDataPart(fileKey, file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        return builder.build();
    }

    @Override
    protected Request buildRequest(Request.Builder builder, RequestBody body) {
        return builder.post(body).build();
    }
}
