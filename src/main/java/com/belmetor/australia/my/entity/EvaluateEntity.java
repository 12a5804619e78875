package com.belmetor.australia.my.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * The answer to /comment.
 */
public class EvaluateEntity extends BaseEntitiy {
}
