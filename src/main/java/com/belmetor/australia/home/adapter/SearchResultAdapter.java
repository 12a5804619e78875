/*
 * Renders search hits in one list where each row is either a guide or a route. onCreateViewHolder
 * inflates search_result_item for every row, and loadDataToView chooses one of its two sub-blocks
 * from the item's flag. Flag 1 fills and shows the guide block; any other value fills and shows
 * the route block. The block that is not used is hidden. Tapping the visible block opens the guide
 * detail screen by user id, or the route detail screen by sid.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.home.activity.guidedetail.GuideDeatisActivity;
import com.belmetor.australia.home.activity.linedetail.LineDeatisActivity;
import com.belmetor.australia.home.entity.SearchResultEntity;
import com.belmetor.australia.loader.ImageLoader;

public class SearchResultAdapter extends BaseAbsListAdapter<SearchResultEntity.LineListBean,SearchResultAdapter.PlatHolder>{
    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        // Inflating with a null root means the item's root layout params are not resolved against
        // a parent at this point.
        return new PlatHolder(View.inflate(context, R.layout.search_result_item,null),this);
    }
    /**
     * Non-static inner class, so the click listeners can reach the enclosing adapter's context
     * field.
     */
    class PlatHolder extends BaseViewHolder<SearchResultEntity.LineListBean>{
        public PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
        }

        @BindView(R.id.rlGuide)
        RelativeLayout rlGuide;
        @BindView(R.id.rlLines)
        RelativeLayout rlLines;
        @BindView(R.id.ivGPic)
        ImageView ivGPic;
        @BindView(R.id.tvGTitle)
        TextView tvGTitle;
        @BindView(R.id.tvGScore)
        TextView tvGScore;
        @BindView(R.id.tvGPrice)
        TextView tvGPrice;
        @BindView(R.id.tvGOrder)
        TextView tvGOrder;
        @BindView(R.id.tvGUName)
        TextView tvGUName;
        @BindView(R.id.tvGLoca)
        TextView tvGLoca;
        @BindView(R.id.ivGIcon)
        ImageView ivGIcon;

        @BindView(R.id.ivLPic)
        ImageView ivLPic;
        @BindView(R.id.tvLTitle)
        TextView tvLTitle;
        @BindView(R.id.tvLLocat)
        TextView tvLLocat;
        @BindView(R.id.tvLPrice)
        TextView tvLPrice;
        @BindView(R.id.tvLCollect)
        TextView tvLCollect;
        @BindView(R.id.tvLVisit)
        TextView tvLVisit;
        /**
         * The four strings are filled by the generated binding. rmb is put in front of prices,
         * guide_list_day after them, and the two line_list_item strings are labels for score and
         * order count.
         */
        @BindString(R.string.rmb)
        String rmb;
        @BindString(R.string.guide_list_day)
        String guide_list_day;
        @BindString(R.string.line_list_item_score)
        String line_list_item_score;
        @BindString(R.string.line_list_item_order)
        String line_list_item_order;
        @Override
        public void loadDataToView(int postion, SearchResultEntity.LineListBean data) {
            super.loadDataToView(postion, data);
            // Flag 1 is set on guides converted in SearchResultFragment.search; route items keep
            // their own flag, so for example 0 or 2 both take the route branch.
            if(1==data.getFlag()){
                // Both visibilities are set on every bind because rows are reused, so a row that
                // last showed a guide must hide that block again.
                rlGuide.setVisibility(View.VISIBLE);
                rlLines.setVisibility(View.GONE);
                tvGUName.setText(data.getTrue_name());
                tvGTitle.setText(data.getLocation());
                tvGLoca.setText(data.getTitle());
                // Label and value are joined into one string, for example the score label followed
                // directly by the score.
                tvGScore.setText(line_list_item_score+data.getScore());
                tvGOrder.setText(line_list_item_order+data.getOrders());
                // Price text is currency prefix, price and per-day suffix concatenated, for
                // example rmb + 300 + guide_list_day.
                tvGPrice.setText(rmb + data.getPrice() + guide_list_day);
                ImageLoader.loadPic(ivGPic,data.getFirst_img());
                ImageLoader.loadPicCircle(ivGIcon,data.getPortrait());
                // A new listener is set on each bind, so a click always uses the data of the item
                // currently shown in the row.
                rlGuide.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        GuideDeatisActivity.launch(context,data.getUserid());
                    }
                });
            }else{
                rlGuide.setVisibility(View.GONE);
                rlLines.setVisibility(View.VISIBLE);
                tvLTitle.setText(data.getTitle());
                tvLLocat.setText(data.getLocation());
                tvLPrice.setText(rmb  + data.getPrice() + guide_list_day);
                // Concatenating with an empty string hands setText text rather than a bare number,
                // which setText would treat as a resource id if it were an int.
                tvLCollect.setText(""+data.getFavorite());
                tvLVisit.setText(""+data.getComment());
                ImageLoader.loadPic(ivLPic,data.getFirst_img());
                rlLines.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LineDeatisActivity.launch(context,data.getSid(),true);
                    }
                });
            }
        }
    }
}
