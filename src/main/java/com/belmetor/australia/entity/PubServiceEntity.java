package com.belmetor.australia.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * The answer to /createservice.
 */
public class PubServiceEntity extends BaseEntitiy {
}
