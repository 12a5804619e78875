package com.belmetor.australia.home.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.List;

/**
 * The answer to /allguide: a page of guides.
 */
public class AllGuidesEntity extends BaseEntitiy {

    private List<HomeEntity.GuideListBean> guideList;

    public List<HomeEntity.GuideListBean> getGuideList() {
        return guideList;
    }
}
