package com.belmetor.australia.audio.entity;

/**
 * A recording: where it is (a file or a url) and how many seconds it lasts.
 */
public class AudioEntity {

    private String url;
    private int duration;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
