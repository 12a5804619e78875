/*
 * Wraps one Serializable picture item whose only exposed value is its address.
 */
package com.belmetor.australia.entity;

import java.io.Serializable;

/**
 * Pictures picked for a service.
 */
public class DummyContent {

    public static class DummyItem implements Serializable {
        private String picUrl;

        public String getPicUrl() {
            return picUrl;
        }
    }
}
