package com.belmetor.australia.my.adapter;

import android.content.Context;

import com.belmetor.australia.contrl.BaseTagAdapter;
import com.belmetor.australia.my.entity.InfoTagsEntity;

/**
 * The tags of a profile or a requirement, as chips.
 */
public class MyTagAdapter extends BaseTagAdapter<InfoTagsEntity> {

    public MyTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(InfoTagsEntity item) {
        return item.getTag_name();
    }
}
