/*
 * Fills a list of route cards, each showing a price, title, location, comment count and rounded
 * cover image, and opens the route detail screen when a card is tapped. Before a card is filled,
 * the holder resizes its background container to a fixed aspect ratio of the screen width.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.home.activity.linedetail.LineDeatisActivity;
import com.belmetor.australia.home.entity.HomeEntity;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.utilss.TravelUtils;

public class ListViewAdapter extends BaseAbsListAdapter<HomeEntity.LineListBean, ListViewAdapter.PlatHolder> {

    public ListViewAdapter(Context context) {
        super(context);
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        return new PlatHolder(View.inflate(context, R.layout.home_piece_item, null), this);
    }

    class PlatHolder extends BaseViewHolder<HomeEntity.LineListBean> {

        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvLocat)
        TextView tvLocat;
        @BindView(R.id.tvWatch)
        TextView tvWatch;
        @BindView(R.id.ivBg)
        ImageView ivBg;
        @BindView(R.id.rlListBg)
        RelativeLayout rlListBg;

        public PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
        }


        @Override
        public void loadDataToView(int position, final HomeEntity.LineListBean data) {

            // The height is reset on every bind, so recycled rows keep the same proportions.
            initView(rlListBg);

            // The price is prefixed with a literal currency sign instead of the rmb string
            // resource that HomeAdapter uses.
            tvPrice.setText("￥" + data.getPrice());
            tvTitle.setText(data.getTitle());
            tvLocat.setText(data.getLocation());
            // The empty-string concatenation makes a String, which matters for an int value,
            // because setText(int) reads its argument as a string resource id.
            tvWatch.setText("" + data.getComment());
            ImageLoader.loadPicCorner(ivBg, data.getFirst_img(), 6);
            rlListBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LineDeatisActivity.launch(context, data.getSid(), true);
                }
            });
            super.loadDataToView(position, data);
        }
    }


    /**
     * Sets the container's height to width × 458 / 694 using integer division; a width of 1080
     * gives 494640 / 694 = 712. Multiplying before dividing keeps the fraction from truncating to
     * zero. A width of 56 or less, or a zero height, leaves the layout untouched.
     */
    private void initView(RelativeLayout mRlLayout) {
        int screenWeight = TravelUtils.getScreenWeight(context);//屏幕的宽度
        int height = screenWeight * 458 / 694;
        if (screenWeight - 56 > 0 && height > 0) {
            ViewGroup.LayoutParams param = mRlLayout.getLayoutParams();
            mRlLayout.getLayoutParams();
            param.height = height;
            mRlLayout.setLayoutParams(param);
        }
    }

}
