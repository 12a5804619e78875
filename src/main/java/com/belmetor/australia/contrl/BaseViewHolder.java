package com.belmetor.australia.contrl;

import android.view.View;

import butterknife.ButterKnife;

/**
 * One row of a BaseAbsListAdapter. Its views are bound with ButterKnife when it is created.
 */
public class BaseViewHolder<T> {

    public final View itemView;
    protected final BaseAbsListAdapter adapter;

    public BaseViewHolder(View itemView, BaseAbsListAdapter adapter) {
        this.itemView = itemView;
        this.adapter = adapter;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Shows data, the item at position. Subclasses fill their views and call this.
     */
    public void loadDataToView(int position, T data) {
    }
}
