/*
 * Feeds a ViewPager one OrderFragment for each MyOrderHeader, using the header's name as the tab
 * title and its id both as the fragment's argument and as the item id.
 */
package com.belmetor.australia.my.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belmetor.australia.my.entity.MyOrderHeader;
import com.belmetor.australia.my.fragment.orderlist.OrderFragment;

import java.util.List;

/**
 * The order tabs: one OrderFragment a tab, titled by its header.
 */
public class OrderIndicatorAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so after changing it the adapter needs notifyDataSetChanged.
     */
    private final List<MyOrderHeader> mChannels;

    public OrderIndicatorAdapter(FragmentManager fm, List<MyOrderHeader> channels) {
        super(fm);
        mChannels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        MyOrderHeader header = mChannels.get(position);
        // FragmentPagerAdapter calls getItem only when no fragment for this item id is already
        // attached, so a new fragment is not built on each swipe.
        OrderFragment fragment = OrderFragment.newInstance(header.getId());
        fragment.setChannel(header);
        return fragment;
    }

    @Override
    public long getItemId(int position) {
        // Keys each page's fragment by header id rather than by position, so ids must be unique:
        // two headers with the same id would share one fragment.
        return mChannels.get(position).getId();
    }

    @Override
    public int getCount() {
        return mChannels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getName();
    }
}
