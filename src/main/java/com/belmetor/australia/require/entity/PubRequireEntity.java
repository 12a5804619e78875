package com.belmetor.australia.require.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * The answer to /createdemand.
 */
public class PubRequireEntity extends BaseEntitiy {
}
