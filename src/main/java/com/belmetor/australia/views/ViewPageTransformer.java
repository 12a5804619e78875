/*
 * Gives ViewPager pages a card effect: the further a page sits from the centre, the smaller it
 * scales and the more it turns about its Y axis.
 */
package com.belmetor.australia.views;

import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

/**
 * viewPager切换卡片效果.
 */
public class ViewPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.15f;
    private static final float rotate = 10f;

    @Override
    public void transformPage(View page, float position) {
        Log.e("transformPage", "position" + position + " page" + page.toString());
        // Scale drops by 0.15 and rotation grows by 10 degrees per page of offset; at -0.5 that
        // gives 0.925 and 5 degrees, and at 0.5 it gives 0.925 and -5.
        float scaleValue = 1 - Math.abs(position) * MIN_SCALE;
        float rotateValue = rotate * Math.abs(position);
        // Beyond one page on either side, scale is held at 0.85 or more and rotation at 10
        // degrees; for example -2 gives 0.7, which is raised to 0.85.
        if (position <= -1.0f) {
            page.setScaleX(Math.max(0.85f, scaleValue));
            page.setScaleY(Math.max(0.85f, scaleValue));
            page.setRotationY(rotate);
        } else if (position < 0 && position > -1.0) {
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
            page.setRotationY((rotateValue));
        } else if (position > 0 && position < 1.0) {
            page.setScaleX(scaleValue);
            page.setScaleY(scaleValue);
            page.setRotationY((-rotateValue));
        } else if (position >= 1.0f) {
            page.setScaleX(Math.max(0.85f, scaleValue));
            page.setScaleY(Math.max(0.85f, scaleValue));
            page.setRotationY((-rotate));
        } else if (position == 0) {
            page.setScaleX(1);
            page.setScaleY(1);
            page.setRotationY(0);
        }
    }

}
