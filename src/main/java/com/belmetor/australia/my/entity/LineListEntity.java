package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * A list of lines.
 */
public class LineListEntity extends BaseEntitiy {

    public static class LineListBean {
    }
}
