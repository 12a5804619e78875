/*
 * Pager adapter that creates one page per entry in listUrl by inflating a page layout on demand,
 * and sizes the page's ImageView from TravelUtils.getScreenWeight. Pages are added to and removed
 * from the container the pager supplies.
 */
package com.belmetor.australia.adpter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belmetor.australia.R;
import com.belmetor.australia.utilss.TravelUtils;

import java.util.List;

public class MyPagerAdapter  extends PagerAdapter{

    private List<String> listUrl;
    private Context mContext;
    private LruCache<Integer,Bitmap> mCache;

    public MyPagerAdapter(List<String> listUrl, Context context){
        this.listUrl = listUrl;
        this.mContext = context;
        //给定缓存大小
        final int MAX_MEMORY = (int)(Runtime.getRuntime().maxMemory()/1024) * 3/8;//手机最大运行内存的3/8
        mCache = new LruCache<Integer, Bitmap>(MAX_MEMORY){
            @Override
            protected int sizeOf(Integer key, Bitmap value) {
                // Bitmap size in bytes, e.g. 400 bytes per row times 100 rows is 40000.
                return value.getRowBytes() * value.getHeight();
            }
        };
    }

    @Override
    public int getCount() {
        return listUrl.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_viewpager_item, container, false);
        ImageView img = (ImageView) view.findViewById(R.id.iv);
        setVPH(img);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
    private void setVPH(ImageView iv) {

        int width = TravelUtils.getScreenWeight(mContext) - 413;
        // Keeps a 514:644 width-to-height ratio: a value of 1080 gives width 667 and height 835
        // after integer division.
        int height = width * 644 / 514;

        // A value of 413 or less leaves the ImageView's layout params unchanged.
        if (width <= 0 || height <= 0) {
            return;
        }
        ViewGroup.LayoutParams vpl = iv.getLayoutParams();
        vpl.width = width;
        vpl.height = height;
        iv.setLayoutParams(vpl);
    }
}
