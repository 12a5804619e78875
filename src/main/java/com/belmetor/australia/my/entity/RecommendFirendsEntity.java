/*
 * Holds one string, recommendImage, on top of BaseEntitiy, with a plain getter and setter; it
 * reads null until set.
 */
package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

public class RecommendFirendsEntity extends BaseEntitiy{

    private String recommendImage;


    public String getRecommendImage() {
        return recommendImage;
    }

    public void setRecommendImage(String recommendImage) {
        this.recommendImage = recommendImage;
    }
}
