package com.belmetor.australia.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * The server's answer to an uploaded voice file.
 */
public class AudioEntity extends BaseEntitiy {

    private String audioUrl;

    public String getAudioUrl() {
        return audioUrl;
    }
}
