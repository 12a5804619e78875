/*
 * Each item's text is String.valueOf of the element, so a null element reads "null"; the array is
 * kept as given.
 */
package com.belmetor.australia.utilss.widget.adapters;

import android.content.Context;

/**
 * The items of a wheel, from an array.
 */
public class ArrayWheelAdapter<T> {

    private final T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public String getItemText(int index) {
        return String.valueOf(items[index]);
    }
}
