package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng's share, which can't be had here: no WeChat or QQ app is reached. It keeps
 * what it was asked to share (the last share is {@link #last()}) and answers success on the main
 * thread, as the SDK answers after the other app returns.
 */
public class ShareAction {

    private static ShareAction last;

    private SHARE_MEDIA platform;
    private String targetUrl, title, text, image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withTargetUrl(String url) {
        this.targetUrl = url;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withImage(String image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        last = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onResult(platform);
                }
            }
        });
    }

    /** The last share handed to this stand-in. */
    public static ShareAction last() {
        return last;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }
}
