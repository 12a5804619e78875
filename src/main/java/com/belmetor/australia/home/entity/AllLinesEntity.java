package com.belmetor.australia.home.entity;

import com.belmetor.australia.common.BaseEntitiy;

import java.util.List;

/**
 * The answer to /allline: a page of lines.
 */
public class AllLinesEntity extends BaseEntitiy {

    private List<HomeEntity.LineListBean> lineList;

    public List<HomeEntity.LineListBean> getLineList() {
        return lineList;
    }
}
