/*
 * Each stored search word becomes a chip labelled with exactly that string; getText adds nothing.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;

import com.belmetor.australia.contrl.BaseTagAdapter;

/**
 * 搜索历史: one chip per word.
 */
public class HistoryAdapter extends BaseTagAdapter<String> {

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(String item) {
        return item;
    }
}
