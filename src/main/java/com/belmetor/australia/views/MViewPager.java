/*
 * Runs an endless, auto-advancing carousel on a ViewPager whose adapter holds the real pages plus
 * one extra copy at each end, and mirrors the current page as a row of dot views in a
 * LinearLayout. initStart builds the dots, jumps to the first real page, starts the Handler timer
 * and installs a page listener. That listener moves the lit dot and, once scrolling settles on an
 * end copy, snaps without animation to the matching real page. The Handler reschedules itself, so
 * relase must be called to stop it.
 */
package com.belmetor.australia.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.belmetor.australia.R;
import com.belmetor.australia.utilss.IUtil;

public class MViewPager extends ViewPager {
    boolean isWhile = false;
    LinearLayout mPoint;
    private int prePointPosition = 0;

    public MViewPager(Context context) {
        super(context);
        // The field initializer runs before this body, so this dp-based size replaces the default
        // of 20 in both constructors.
        pointBounds=IUtil.dip2px(context,6);
    }

    public MViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pointBounds=IUtil.dip2px(context,6);
    }

    public void setIclickListener(IclickListener litener) {
        this.litener = litener;
    }

    private IclickListener litener;

    private int pointBounds=20;

    public void initStart(Context context, LinearLayout mPoint, int size) {
        if (size == 0) {
            return;
        }
        // The adapter size includes the two end copies, so sizes above 2 get size minus 2 dots;
        // sizes of 1 or 2 get one dot per page.
        int count = size;
        if (size > 2) {
            count=size-2;
        }
        mPoint.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(context);
            view.setBackgroundResource(R.drawable.progress_selected);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pointBounds,pointBounds);
            if (i != 0) {
                layoutParams.leftMargin = pointBounds;
            }
            view.setLayoutParams(layoutParams);
            view.setEnabled(false);
            mPoint.addView(view);
        }
        // Light the first dot and start on adapter page 1, the first real page, because page 0 is
        // the copy of the last.
        mPoint.getChildAt(0).setEnabled(true);
        prePointPosition = 0;
        setCurrentItem(1);
        // Auto-scroll runs only with two or more dots: the first step comes after 3 s, then
        // handleMessage repeats it every 5 s.
        if (count > 1) {
            handler.sendEmptyMessageDelayed(1, 3000);
        }


        // Replaces any earlier listener, so calling this again installs a fresh one with
        // currentPosition reset to 0.
        this.setOnPageChangeListener(new OnPageChangeListener() {
            int currentPosition = 0;

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keep the raw adapter position for the idle check below, before it is converted
                // to a dot index.
                this.currentPosition = position;

                position = mathPos(position);
                mPoint.getChildAt(prePointPosition).setEnabled(false);
                mPoint.getChildAt(position).setEnabled(true);
                prePointPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // Example with adapter size 5 (three real pages): settling on 4, the copy of the
                // first page, jumps to 1, and settling on 0 jumps to 3.
                if (state == SCROLL_STATE_IDLE) {
                    if (currentPosition == MViewPager.this.getAdapter().getCount() - 1) {
                        MViewPager.this.setCurrentItem(1, false);
                    } else if (currentPosition == 0) {
                        MViewPager.this.setCurrentItem(MViewPager.this.getAdapter().getCount() - 2, false);

                    }
                }
            }
        });

    }

    /**
     * Builds the same dots, timer and listener as initStart, step for step.
     */
    public void initStart1(Context context, LinearLayout mPoint, int size) {
        if (size == 0) {
            return;
        }
        int count = size;
        if (size > 2) {
            count=size-2;
        }
        mPoint.removeAllViews();
        for (int i = 0; i < count; i++) {
            View view = new View(context);
            view.setBackgroundResource(R.drawable.progress_selected);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pointBounds,pointBounds);
            if (i != 0) {
                layoutParams.leftMargin = pointBounds;
            }
            view.setLayoutParams(layoutParams);
            view.setEnabled(false);
            mPoint.addView(view);
        }
        mPoint.getChildAt(0).setEnabled(true);
        prePointPosition = 0;
        setCurrentItem(1);
        if (count > 1) {
            handler.sendEmptyMessageDelayed(1, 3000);
        }


        this.setOnPageChangeListener(new OnPageChangeListener() {
            int currentPosition = 0;

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int position) {

                this.currentPosition = position;

                position = mathPos(position);
                mPoint.getChildAt(prePointPosition).setEnabled(false);
                mPoint.getChildAt(position).setEnabled(true);
                prePointPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                if (state == SCROLL_STATE_IDLE) {
                    if (currentPosition == MViewPager.this.getAdapter().getCount() - 1) {
                        MViewPager.this.setCurrentItem(1, false);
                    } else if (currentPosition == 0) {
                        MViewPager.this.setCurrentItem(MViewPager.this.getAdapter().getCount() - 2, false);

                    }
                }
            }
        });

    }


    /**
     * Maps an adapter position to a dot index. With adapter size 5, position 0 (copy of the last
     * real page) gives 2, position 4 (copy of the first) gives 0, and position 2 gives 1.
     */
    private int mathPos(int position) {
        int result;
        if (position == 0) {//第一张
            result = getAdapter().getCount()-3;//复合轮播条目的真实位置
        } else if (position == getAdapter().getCount() - 1) {
            result = 0;
        } else {
            result = position - 1;
        }
        return result;
    }

    /**
     * Clears any pending advance before queueing a new one, so repeated calls never stack timers.
     */
    public void restart() {
        relase();
        if (handler != null)
            handler.sendEmptyMessageDelayed(1, 3000);
    }

    /**
     * Reports the dot index of the current page, not its adapter position.
     */
    public void click() {
        if (litener != null) {
            litener.click(prePointPosition);
        }
    }

    interface IclickListener {
        public void click(int position);
    }


    public void relase() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Message 1 advances one page with animation and queues the next step in 5 s; this loop keeps
     * running until relase removes it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                MViewPager.this.setCurrentItem(MViewPager.this.getCurrentItem() + 1);
                handler.sendEmptyMessageDelayed(1, 5000);
            }
        }
    };
}
