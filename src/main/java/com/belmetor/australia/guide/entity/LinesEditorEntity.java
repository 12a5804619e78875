/*
 * Holds one editable route record: an int id and status plus four text fields (location, content,
 * voice path, images), each read and written through a plain getter and setter pair with no
 * checks. The underscored names carry over into the accessors, as in getL_status and
 * getLine_content.
 */
package com.belmetor.australia.guide.entity;

public class LinesEditorEntity {

     /**
      * Integer id of the route; it starts at 0 until a setter call assigns it.
      */
     private int lid;

    /**
     * 路线状态
     */
    private int l_status;

    /**
     * 地址名称
     */
    private String location;

    /**
     * 路线内容
     */
    private String line_content;

    /**
     * 语音路径
     */
    private String voice;

    /**
     * 图片
     */
    private String imgs;

    public int getLid() {
        return lid;
    }

    public void setLid(int lid) {
        this.lid = lid;
    }

    public int getL_status() {
        return l_status;
    }

    public void setL_status(int l_status) {
        this.l_status = l_status;
    }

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
