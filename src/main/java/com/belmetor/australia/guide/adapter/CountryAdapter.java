/*
 * Lists strings in option_item rows. onCreateViewHolder inflates a row and wraps it in PlatHolder.
 * The base getView then reuses that holder for recycled rows and calls loadDataToView with each
 * row's string.
 */
package com.belmetor.australia.guide.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;

/**
 * City names, one a row.
 */
public class CountryAdapter extends BaseAbsListAdapter<String, CountryAdapter.PlatHolder> {

    public CountryAdapter(Context context) {
        super(context);
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        return new PlatHolder(View.inflate(context, R.layout.option_item, null), this);
    }

    class PlatHolder extends BaseViewHolder<String> {
        TextView tvName;

        PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
            // tvName has no binding annotation, so this lookup, made after ButterKnife has bound
            // in super, is what sets it.
            tvName = (TextView) itemView.findViewById(R.id.tvName);
        }

        @Override
        public void loadDataToView(int position, String data) {
            tvName.setText(data);
            super.loadDataToView(position, data);
        }
    }
}
