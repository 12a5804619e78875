/*
 * Inflates option_item for each row and writes the bean's tag_name into its tvName, whatever kind
 * of choice the list holds.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.my.entity.TagListEntity;

/**
 * The choices of a filter drop-down: cities, tags or sorts, one name a row.
 */
public class HomeOptionAdapter extends BaseAbsListAdapter<TagListEntity.TaglistBean, HomeOptionAdapter.PlatHolder> {

    public HomeOptionAdapter(Context context) {
        super(context);
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        return new PlatHolder(View.inflate(context, R.layout.option_item, null), this);
    }

    /**
     * Looks tvName up once per holder, so binding a row only sets text.
     */
    class PlatHolder extends BaseViewHolder<TagListEntity.TaglistBean> {
        TextView tvName;

        PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }

        @Override
        public void loadDataToView(int position, TagListEntity.TaglistBean data) {
            // Only tag_name is shown, and the base class's loadDataToView runs after the text is
            // set.
            tvName.setText(data.getTag_name());
            super.loadDataToView(position, data);
        }
    }
}
