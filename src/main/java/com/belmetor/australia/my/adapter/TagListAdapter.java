/*
 * Adapts tag-list beans to the base tag adapter: each bean's label is its tag name, and it counts
 * as picked only when its isSelect flag equals 1.
 */
package com.belmetor.australia.my.adapter;

import android.content.Context;

import com.belmetor.australia.contrl.BaseTagAdapter;
import com.belmetor.australia.my.entity.TagListEntity;

/**
 * All tags to pick from; a picked one is marked.
 */
public class TagListAdapter extends BaseTagAdapter<TagListEntity.TaglistBean> {

    public TagListAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(TagListEntity.TaglistBean item) {
        return item.getTag_name();
    }

    @Override
    protected boolean isSelected(TagListEntity.TaglistBean item) {
        // Any other value, including the default 0 of an unset int, reads as not picked.
        return 1 == item.getIsSelect();
    }
}
