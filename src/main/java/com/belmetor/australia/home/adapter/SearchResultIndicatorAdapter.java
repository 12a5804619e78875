/*
 * Supplies one SearchResultFragment per channel for a view pager, all sharing the same search
 * text. getItem builds a fragment from the page position, tags it with its channel and records it
 * in mFragments, so getFragment can later find it by channel id. getItemId returns the channel id
 * and getItemPosition returns POSITION_NONE, so pages are matched by channel rather than by slot.
 * mFragments gains one entry on every getItem call.
 */
package com.belmetor.australia.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belmetor.australia.home.fragment.SearchResultFragment;
import com.belmetor.australia.my.entity.MyOrderHeader;

import java.util.ArrayList;
import java.util.List;

public class SearchResultIndicatorAdapter extends FragmentPagerAdapter {
    private List<MyOrderHeader> mChannels;
    private List<SearchResultFragment> mFragments;
    private String edText;

    public SearchResultIndicatorAdapter(FragmentManager fm, List<MyOrderHeader> channels, String str) {
        super(fm);
        mChannels = channels;
        mFragments = new ArrayList<>();
        edText = str;
    }

    @Override
    public Fragment getItem(int position) {
        MyOrderHeader header = mChannels.get(position);
        // The position becomes the fragment's state argument: 0 searches guides and 1 searches
        // lines.
        SearchResultFragment fragment = SearchResultFragment.newInstance(position, edText);
        fragment.setChannel(header);
        mFragments.add(fragment);
        return fragment;
    }

    public SearchResultFragment getFragment(int channelPos) {
        return getFragment(mChannels.get(channelPos));
    }

    public SearchResultFragment getFragment(MyOrderHeader channel) {
        if (channel == null) {
            return null;
        }
        for (SearchResultFragment fragment : mFragments) {
            // Fragments are matched by channel id, and the first recorded match wins.
            if (fragment.getChannel().getId() == channel.getId()) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag and reuse fragments, so each channel keeps its
        // own fragment.
        return mChannels.get(position).getId();
    }

    @Override
    public int getCount() {
        // A null channel list gives a pager with no pages.
        return mChannels == null ? 0 : mChannels.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mChannels.get(position).getName();
    }

    public MyOrderHeader getChannel(int channelPos) {
        // Only the upper bound is checked; a position at or past the end returns null.
        if ((mChannels != null) && (channelPos < mChannels.size())) {
            return mChannels.get(channelPos);
        }
        return null;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed when notifyDataSetChanged
        // runs.
        return POSITION_NONE;
    }
}
