/*
 * Callback whose result is the reply body as a stream plus its length; getType returns FILE
 * instead of the default JSON.
 */
package com.belmetor.australia.network.callback;

import java.io.InputStream;

/**
 * Gets a reply's body as a stream.
 */
public abstract class FileCallBack extends BaseCallback<FileCallBack.FileData> {

    @Override
    public Type getType() {
        return Type.FILE;
    }

    public static class FileData {
        public InputStream inputStream;
        public long contentLength;
    }
}
