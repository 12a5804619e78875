/*
 * Holds update details as six strings and one boolean, each reached through a plain getter and
 * setter, with no checks or parsing. The version fields are kept as text, so comparing versions is
 * left to the caller.
 */
package com.belmetor.australia.entity;

import com.belmetor.australia.common.BaseEntitiy;

public class Version extends BaseEntitiy {

    private String version;
    private String descption;
    private String urls;
    private String androiddescption;
    private String androidversion;
    private String androidShowUpdate;
    /**
     * Defaults to false when never set. Its accessors are isMustUpdate and setMustUpdate, so code
     * using bean naming sees the property mustUpdate while code reading fields sees isMustUpdate.
     */
    private boolean isMustUpdate;

    public String getAndroidShowUpdate() {
        return androidShowUpdate;
    }

    public void setAndroidShowUpdate(String androidShowUpdate) {
        this.androidShowUpdate = androidShowUpdate;
    }

    public boolean isMustUpdate() {
        return isMustUpdate;
    }

    public void setMustUpdate(boolean mustUpdate) {
        isMustUpdate = mustUpdate;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public String getDescption() {
        return descption;
    }

    public void setDescption(String descption) {
        this.descption = descption;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getAndroidversion() {
        return androidversion;
    }

    public void setAndroidversion(String androidversion) {
        this.androidversion = androidversion;
    }

    public String getAndroiddescption() {
        return androiddescption;
    }

    public void setAndroiddescption(String androiddescption) {
        this.androiddescption = androiddescption;
    }
}
