/*
 * Shows each LangEntity as a text chip in a list adapter, marking it selected when its isSelect is
 * 1.
 */
package com.belmetor.australia.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.my.entity.LangEntity;

/**
 * The languages to pick from, as chips; a picked one is marked.
 */
public class LanguageAdapter extends BaseAbsListAdapter<LangEntity, LanguageAdapter.PlatHolder> {

    public LanguageAdapter(Context context) {
        super(context);
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        // tag_item's root must be a TextView, because loadDataToView casts itemView straight to
        // one.
        return new PlatHolder(View.inflate(context, R.layout.tag_item, null), this);
    }

    class PlatHolder extends BaseViewHolder<LangEntity> {

        PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void loadDataToView(int position, LangEntity data) {
            ((TextView) itemView).setText(data.getName());
            // Only 1 counts as picked, so 0 or any other value leaves the chip unselected.
            // setSelected lets state-based backgrounds and colours reflect the choice.
            itemView.setSelected(1 == data.getIsSelect());
            super.loadDataToView(position, data);
        }
    }
}
