package com.belmetor.australia.login.entity;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * The answer to /mobilebind.
 */
public class BindEntity extends BaseEntitiy {
}
