package com.belmetor.australia.home.adapter;

import android.content.Context;

/**
 * All lines, as the line cards of ListViewAdapter.
 */
public class AllLinesAdapter extends ListViewAdapter {

    public AllLinesAdapter(Context context) {
        super(context);
    }
}
