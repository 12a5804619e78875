/*
 * Shows each search word as a chip whose label is the string itself, with no change.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;

import com.belmetor.australia.contrl.BaseTagAdapter;

/**
 * 热门搜索: one chip per word.
 */
public class FindAdapter extends BaseTagAdapter<String> {

    public FindAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(String item) {
        return item;
    }
}
