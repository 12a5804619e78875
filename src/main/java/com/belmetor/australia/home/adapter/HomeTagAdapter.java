package com.belmetor.australia.home.adapter;

import android.content.Context;

import com.belmetor.australia.contrl.BaseTagAdapter;
import com.belmetor.australia.my.entity.InfoTagsEntity;

/**
 * The tags of a profile or a requirement, as chips.
 */
public class HomeTagAdapter extends BaseTagAdapter<InfoTagsEntity> {

    public HomeTagAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(InfoTagsEntity item) {
        return item.getTag_name();
    }
}
