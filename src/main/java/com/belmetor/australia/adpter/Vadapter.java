/*
 * Banner pager adapter that pads the banner list so the pager can wrap around. On click it opens a
 * guide page, a line page or an external URL, depending on the banner's type. The constructor
 * edits the caller's list in place, and getCount, instantiateItem and destroyItem then all work on
 * the padded list. Views are added to and removed from the MViewPager given to the constructor
 * rather than the container argument.
 */
package com.belmetor.australia.adpter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belmetor.australia.R;
import com.belmetor.australia.entity.BannerListBean;
import com.belmetor.australia.home.activity.guidedetail.GuideDeatisActivity;
import com.belmetor.australia.home.activity.linedetail.LineDeatisActivity;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.views.MViewPager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

public class Vadapter extends PagerAdapter {

    private List<ImageView> vs;
    private List<BannerListBean> banners;
    private Context ctx;
    private String flage = "";

    private DisplayImageOptions options;
    private ViewPager pager;

    public Vadapter(final List<BannerListBean> banners, Context ctx, final MViewPager pager, String flge) {
        this.flage = flge;
        this.banners = banners;
        this.ctx = ctx;
        this.pager = pager;
        vs = new ArrayList<ImageView>();
        // A null or empty list leaves vs empty and the list untouched, and getCount then returns
        // 0.
        if (this.banners == null || this.banners != null && this.banners.size() <= 0) {
            return;
        }
        // 首尾各补一项，用于循环滑动
        if (this.banners.size() > 1) {
            // [A, B, C] becomes [C, A, B, C, A]: the last item is inserted at index 0, and the
            // original first item, saved before that insert, is appended. A single banner is not
            // padded.
            BannerListBean firstBanner = this.banners.get(0);
            this.banners.add(0, this.banners.get(this.banners.size() - 1));
            this.banners.add(firstBanner);
        }

        // vs holds one ImageView per padded entry; clicks on these call pager.click().
        for (int i = 0; i < this.banners.size(); i++) {
            View view = View.inflate(ctx, R.layout.ig, null);
            ImageView im = (ImageView) view.findViewById(R.id.ig);

            vs.add(im);
            im.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    pager.click();
                }
            });
        }
    }

    @Override
    public int getCount() {
        return this.banners == null ? 0 : this.banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = View.inflate(ctx, R.layout.ig, null);
        ImageView im = (ImageView) view.findViewById(R.id.ig);
        if (this.banners == null || this.banners != null && this.banners.size() <= 0) {
            return im;
        }
        // Pager positions stay below getCount, the padded size, so the modulo yields position
        // itself; with 5 padded items, position 4 maps to 4.
        final int count = position % this.banners.size();
        // An empty image URL leaves the ImageView blank, but it still gets the click handler
        // below.
        if (!TextUtils.isEmpty(this.banners.get(count).getImg())) {
            ImageLoader.loadPic(im, banners.get(count).getImg());
        }
        im.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Types other than guide, line and other make the click do nothing, and so does
                // other with an empty url.
                if("guide".equals(banners.get(count).getBanner_type())){
                    GuideDeatisActivity.launch(ctx,banners.get(count).getBanner_id());
                }else if("line".equals(banners.get(count).getBanner_type())){
                    LineDeatisActivity.launch(ctx,banners.get(count).getBanner_id(), true);
                }else if("other".equals(banners.get(count).getBanner_type())){
                    String url = banners.get(count).getUrl();
                    if(!TextUtils.isEmpty(url)){
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        ctx.startActivity(intent);
                    }
                }
            }

        });
        pager.addView(im);
        return im;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Mirrors instantiateItem, which adds nothing to the pager when the list is empty.
        if (this.banners == null || this.banners != null && this.banners.size() <= 0) {
            return;
        }

        pager.removeView((View) object);
    }
}
