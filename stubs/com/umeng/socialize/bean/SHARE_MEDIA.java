package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's platforms.
 */
public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
