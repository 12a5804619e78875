package com.belmetor.australia.contrl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of T: each row is a view holder that the subclass creates and that
 * shows one item.
 */
public abstract class BaseAbsListAdapter<T, VH extends BaseViewHolder<T>> extends BaseAdapter {

    protected Context context;
    private final List<T> datas = new ArrayList<>();

    public BaseAbsListAdapter(Context context) {
        this.context = context;
    }

    public abstract VH onCreateViewHolder(int viewType);

    public void addItems(List<T> items) {
        if (items != null) {
            datas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    /**
     * Adds item without redrawing the list; the caller notifies when done.
     */
    public void addItemNotNotify(T item) {
        datas.add(item);
    }

    /**
     * items may be this adapter's own list (getDatas()), so it is copied before the clear.
     */
    public void setItems(List<T> items) {
        List<T> copy = items == null ? null : new ArrayList<>(items);
        datas.clear();
        addItems(copy);
    }

    public void clearItems() {
        datas.clear();
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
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

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null) {
            holder = onCreateViewHolder(getItemViewType(position));
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        holder.loadDataToView(position, getItem(position));
        return convertView;
    }
}
