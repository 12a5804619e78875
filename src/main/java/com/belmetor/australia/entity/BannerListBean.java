package com.belmetor.australia.entity;

/**
 * One picture of the home banner: what it opens ("guide", "line" or "other"), the id of that
 * guide or line, the picture and, for "other", a web address.
 */
public class BannerListBean {

    private int banner_id;
    private String banner_type;
    private String img;
    private String url;

    public int getBanner_id() {
        return banner_id;
    }

    public void setBanner_id(int banner_id) {
        this.banner_id = banner_id;
    }

    public String getBanner_type() {
        return banner_type;
    }

    public void setBanner_type(String banner_type) {
        this.banner_type = banner_type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
