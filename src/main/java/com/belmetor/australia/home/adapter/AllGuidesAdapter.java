/*
 * Turns each GuideListBean into a guide_row view and opens GuideDeatisActivity for the row's
 * userid when the row is tapped. Each PlatHolder finds its views once and owns a HomeTagAdapter
 * for its tag chips; loadDataToView then refills them from the given bean, converting tags into
 * InfoTagsEntity items on the way.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.home.activity.guidedetail.GuideDeatisActivity;
import com.belmetor.australia.home.entity.HomeEntity;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.my.entity.InfoTagsEntity;
import com.belmetor.australia.views.FlowTagLayout;

/**
 * All guides, in the guide rows of the home list; a row opens the guide's detail.
 */
public class AllGuidesAdapter extends BaseAbsListAdapter<HomeEntity.GuideListBean, AllGuidesAdapter.PlatHolder> {

    public AllGuidesAdapter(Context context) {
        super(context);
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        return new PlatHolder(View.inflate(context, R.layout.guide_row, null), this);
    }

    /**
     * The tag adapter belongs to this holder alone and is attached to the row's FlowTagLayout in
     * the constructor, so chips of different holders never mix.
     */
    class PlatHolder extends BaseViewHolder<HomeEntity.GuideListBean> {
        final ImageView ivGPic;
        final TextView tvGUName, tvGTitle, tvGLoca, tvGScore, tvGOrder, tvGPrice;
        final HomeTagAdapter tagAdapter = new HomeTagAdapter(context);

        PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
            ivGPic = (ImageView) itemView.findViewById(R.id.ivGPic);
            tvGUName = (TextView) itemView.findViewById(R.id.tvGUName);
            tvGTitle = (TextView) itemView.findViewById(R.id.tvGTitle);
            tvGLoca = (TextView) itemView.findViewById(R.id.tvGLoca);
            tvGScore = (TextView) itemView.findViewById(R.id.tvGScore);
            tvGOrder = (TextView) itemView.findViewById(R.id.tvGOrder);
            tvGPrice = (TextView) itemView.findViewById(R.id.tvGPrice);
            ((FlowTagLayout) itemView.findViewById(R.id.flowTag)).setAdapter(tagAdapter);
        }

        @Override
        public void loadDataToView(int position, final HomeEntity.GuideListBean data) {
            // Clearing first means a second bind of the same holder shows only the new bean's
            // tags, not those added before.
            tagAdapter.clear();
            // A null tag list leaves the chips empty; each tag is copied into an InfoTagsEntity
            // because HomeTagAdapter takes that type.
            if (data.getTags() != null) {
                for (HomeEntity.GuideListBean.TagsBean tag : data.getTags()) {
                    InfoTagsEntity info = new InfoTagsEntity();
                    info.setTag_id(tag.getTag_id());
                    info.setTag_name(tag.getTag_name());
                    tagAdapter.onlyAdd(info);
                }
            }
            tvGUName.setText(data.getTrue_name());
            tvGTitle.setText(data.getSummary());
            tvGLoca.setText(data.getLocation());
            // Score, order count and price are appended to their string resources as they come,
            // e.g. a price of "300" reads rmb + "300" + guide_list_people.
            tvGScore.setText(context.getString(R.string.line_list_item_score) + data.getScore());
            tvGOrder.setText(context.getString(R.string.line_list_item_order) + data.getOrders());
            tvGPrice.setText(context.getString(R.string.rmb) + data.getPrice() + context.getString(R.string.guide_list_people));
            ImageLoader.loadPic(ivGPic, data.getFirst_img());
            // A new listener per bind replaces the old one, so a tap opens the guide of the bean
            // bound last.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuideDeatisActivity.launch(context, data.getUserid());
                }
            });
            super.loadDataToView(position, data);
        }
    }
}
