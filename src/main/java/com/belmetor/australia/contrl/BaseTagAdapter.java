/*
 * Keeps its own list of items and, for each position, inflates or reuses a tag_item TextView. The
 * view's text comes from getText and its selected state from isSelected. Subclasses supply getText
 * and may override isSelected. Every change to the list calls notifyDataSetChanged, so the chips
 * redraw.
 */
package com.belmetor.australia.contrl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belmetor.australia.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a FlowTagLayout: one chip per item, showing its text, marked while selected.
 */
public abstract class BaseTagAdapter<T> extends BaseAdapter {

    protected Context context;
    private final List<T> datas = new ArrayList<>();

    public BaseTagAdapter(Context context) {
        this.context = context;
    }

    protected abstract String getText(T item);

    /**
     * By default no chip is marked. An override's answer shows only when getView runs again, such
     * as after notifyDataSetChanged.
     */
    protected boolean isSelected(T item) {
        return false;
    }

    public void onlyAdd(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    /**
     * Shows items in place of the chips shown so far.
     */
    public void onlyAddAll(List<T> items) {
        // Clearing first makes this a replace rather than an append. null leaves no chips, like
        // clear().
        datas.clear();
        if (items != null) {
            datas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps its old text and state, so both are set on every call. The cast
        // needs tag_item's root to be a TextView.
        TextView tag = (TextView) (convertView != null ? convertView
                : View.inflate(context, R.layout.tag_item, null));
        tag.setText(getText(getItem(position)));
        tag.setSelected(isSelected(getItem(position)));
        return tag;
    }
}
