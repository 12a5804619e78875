package com.belmetor.australia.ushare;

import com.belmetor.australia.common.BaseEntitiy;

/**
 * The answer to /share: the user's own link to the app.
 */
public class ShareInfoEntity extends BaseEntitiy {
    public String shareUrl;
}
