/*
 * Carries the same four text fields as LinesEditorEntity (location, content, voice, images), but
 * without the id and status, through plain getters and setters.
 */
package com.belmetor.australia.guide.entity;

public class LinesPublishEntity{

    private String location;
    private String line_content;
    private String voice;
    private String imgs;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLine_content() {
        return line_content;
    }

    public void setLine_content(String line_content) {
        this.line_content = line_content;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }
}
