/*
 * Supplies the two pages of the search result screen, each a SearchResultFragment, titled with the
 * guide and route result strings.
 */
package com.belmetor.australia.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.belmetor.australia.R;
import com.belmetor.australia.home.activity.searchresult.ResultActivity;
import com.belmetor.australia.home.fragment.SearchResultFragment;

public class ResultAdapter extends FragmentPagerAdapter {
    private String[] mTitles;
    ResultActivity context;

    public ResultAdapter(FragmentManager fm, ResultActivity mActivity) {
        super(fm);
        context = mActivity;
        // The titles are resolved once from the activity's resources; the array's length sets the
        // page count, and its order decides which title each position gets.
        mTitles = new String[]{context.getResources().getString(R.string.search_result_guide), context.getResources().getString(R.string.search_result_lines)};

    }

    @Override
    public Fragment getItem(int position) {
        // Every position returns a new SearchResultFragment; FragmentPagerAdapter calls this only
        // when the manager does not already hold a fragment for that position.
        if (position == 1) {
            return new SearchResultFragment();
        } else if (position == 2) {
            return new SearchResultFragment();
        } else {
            return new SearchResultFragment();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

}
