package com.belmetor.australia.home.adapter;

import android.content.Context;

import com.belmetor.australia.contrl.BaseTagAdapter;
import com.belmetor.australia.my.entity.InfoTagsEntity;

/**
 * The tags of a profile or a requirement, as chips.
 */
public class GuidDetailTagAdapter extends BaseTagAdapter<InfoTagsEntity> {

    public GuidDetailTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(InfoTagsEntity item) {
        return item.getTag_name();
    }
}
