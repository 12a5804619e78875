/*
 * Plain data holder with four public string fields and no accessors or logic of its own.
 */
package com.belmetor.australia.entity;

import com.belmetor.australia.common.BaseEntitiy;

public class APPInfoEntity extends BaseEntitiy {

    public String anLow;
    public String anNotes;
    public String anVersion;
    public String anLink;
}
