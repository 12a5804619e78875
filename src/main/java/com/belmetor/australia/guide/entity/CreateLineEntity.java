package com.belmetor.australia.guide.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * The answer to /createline.
 */
public class CreateLineEntity extends BaseEntitiy {
}
