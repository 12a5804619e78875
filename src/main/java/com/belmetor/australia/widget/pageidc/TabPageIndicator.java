/*
 * Builds one TextView tab per adapter page inside a horizontal LinearLayout and keeps the marked
 * tab and the ViewPager's page in step. setViewPager registers this view as the pager's page
 * listener and builds the tabs. A tap on a tab and the pager's onPageSelected both go through
 * setCurrentItem, which turns the pager and recolours every tab. Page callbacks are passed on to
 * an optional outside listener.
 */
package com.belmetor.australia.widget.pageidc;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's getPageTitle. Tapping a tab
 * turns to its page, and turning a page marks its tab.
 */
public class TabPageIndicator extends HorizontalScrollView implements PageIndicator {

    /**
     * Text colour of the selected tab; NORMAL is used for all the others.
     */
    private static final int SELECTED = Color.parseColor("#FF7A1A");
    private static final int NORMAL = Color.parseColor("#333333");

    private final LinearLayout tabLayout;
    private ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /**
     * Kept across rebuilds so notifyDataSetChanged can mark the same page again.
     */
    private int selectedIndex;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // With fill viewport, the weighted tabs stretch to the full width when they fit.
        setFillViewport(true);
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setViewPager(ViewPager view) {
        // Unregistering from a previous pager stops it from still driving these tabs.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        view.addOnPageChangeListener(this);
        // The pager must already have its adapter, since notifyDataSetChanged reads getAdapter().
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        selectedIndex = item;
        viewPager.setCurrentItem(item);
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            // The cast holds because notifyDataSetChanged adds only TextViews to tabLayout.
            TextView tab = (TextView) tabLayout.getChildAt(i);
            tab.setSelected(i == item);
            tab.setTextColor(i == item ? SELECTED : NORMAL);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, so titles and count follow the adapter on each call.
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentItem(index);
                }
            });
            // Zero width and weight 1 give every tab an equal share.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Clamps the selection when pages were removed: index 4 with 3 pages becomes 2. With no
        // pages it becomes -1, and no tab is marked.
        if (selectedIndex >= adapter.getCount()) {
            selectedIndex = adapter.getCount() - 1;
        }
        setCurrentItem(selectedIndex);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The tab is marked before the outside listener hears of the page.
        setCurrentItem(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
