/*
 * Supplies an indicator icon resource per page index, plus page count.
 */
package com.belmetor.australia.widget.pageidc;

/**
 * 轮播图片的下方的小点显示以及大小的控制
 */
public interface IconPagerAdapter {

   
    int getIconResId(int index);

    
    int getCount();
}
