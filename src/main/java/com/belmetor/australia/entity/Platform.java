package com.belmetor.australia.entity;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * A place to share to: its icon (a drawable id), its name and its Umeng platform.
 */
public class Platform {

    private final int id;
    private final String name;
    private final SHARE_MEDIA media;

    public Platform(int id, String name, SHARE_MEDIA media) {
        this.id = id;
        this.name = name;
        this.media = media;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public SHARE_MEDIA getMedia() {
        return media;
    }
}
