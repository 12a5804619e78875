/*
 * Serializable tag record with an int id, a string tag id and a name, all settable, so it can
 * travel in an Intent extra.
 */
package com.belmetor.australia.my.entity;

import java.io.Serializable;

/**
 * A tag on a profile or a requirement.
 */
public class InfoTagsEntity implements Serializable {

    /**
     * id is an int while tag_id is a String; nothing here ties the two together.
     */
    private int id;
    private String tag_id;
    private String tag_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
