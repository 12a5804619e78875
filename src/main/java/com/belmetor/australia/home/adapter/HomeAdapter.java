/*
 * Fills the home screen list, whose rows switch between three layouts depending on the status
 * value the owning fragment reports at bind time: 2 shows travel request cards, 0 shows guide
 * cards with a tag strip, and 1 shows route cards. One row layout holds all three variants, and
 * each bind toggles visibility so that a recycled row shows the part matching the current status.
 * Click handlers are attached during binding and open the guide detail, route detail or request
 * detail, or the full guide or route list.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.home.activity.allguides.AllGuidesActivity;
import com.belmetor.australia.home.activity.allline.AllLinesActivity;
import com.belmetor.australia.home.activity.guidedetail.GuideDeatisActivity;
import com.belmetor.australia.home.activity.linedetail.LineDeatisActivity;
import com.belmetor.australia.home.entity.HomeEntity;
import com.belmetor.australia.home.fragment.home.NewHomeFragment;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.my.entity.InfoTagsEntity;
import com.belmetor.australia.require.activity.detail.guiderequiredetail.GuideRequireDetailActivity;
import com.belmetor.australia.views.FlowTagLayout;

public class HomeAdapter extends BaseAbsListAdapter<HomeEntity.GuideListBean, HomeAdapter.PlatHolder> {
    /**
     * Queried on every bind and on every tap of the more link, so a change in the fragment's
     * status changes how rows render on their next bind.
     */
    private NewHomeFragment fragment;

    public HomeAdapter(Context context, NewHomeFragment fragment) {
        super(context);
        this.fragment = fragment;
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        // Every view type gets the same home_item layout; the variant is chosen later in
        // loadDataToView.
        return new PlatHolder(View.inflate(context, R.layout.home_item, null), this);
    }

    /**
     * An inner (non-static) class, so it reads the adapter's context and fragment fields directly.
     */
    class PlatHolder extends BaseViewHolder<HomeEntity.GuideListBean> {

        @BindView(R.id.rlTourist)
        RelativeLayout rlTourist;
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
        @BindView(R.id.rlGuideItems)
        RelativeLayout rlGuideItems;
        @BindView(R.id.rlLinesItems)
        RelativeLayout rlLinesItems;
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
        @BindView(R.id.tvMore)
        TextView tvMore;
        @BindView(R.id.flowTag)
        FlowTagLayout flowTag;
        //旅行请求
        @BindView(R.id.llGuide)
        LinearLayout llGuide;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvUName)
        TextView tvUName;
        @BindView(R.id.tvLook)
        TextView tvLook;
        @BindView(R.id.tvStartData)
        TextView tvStartData;
        @BindView(R.id.tvDays)
        TextView tvDays;
        @BindView(R.id.tvPeople)
        TextView tvPeople;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.rlItems)
        RelativeLayout rlItems;


        @BindString(R.string.line_list_item_order)
        String line_list_item_order;
        @BindString(R.string.line_list_item_score)
        String line_list_item_score;
        @BindString(R.string.guide_list_day)
        String guide_list_day;
        @BindString(R.string.rmb)
        String rmb;
        @BindString(R.string.guide_list_people)
        String guide_list_people;
        @BindString(R.string.require_list_item_look)
        String require_list_item_look;
        @BindString(R.string.require_list_date)
        String require_list_date;
        @BindString(R.string.require_list_item_day)
        String require_list_item_day;
        @BindString(R.string.require_list_item_num)
        String require_list_item_num;
        @BindString(R.string.pub_require_adult)
        String pub_require_adult;
        @BindString(R.string.pub_require_child)
        String pub_require_child;

        /**
         * One tag adapter per holder, reused across binds; the field initializer creates it after
         * the super constructor returns and before the constructor body runs.
         */
        final HomeTagAdapter tagAdapter = new HomeTagAdapter(context);

        public PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
            // Relies on the bound fields being filled by the time the super constructor returns;
            // otherwise flowTag is still null here.
            flowTag.setAdapter(tagAdapter);
        }

        @Override
        public void loadDataToView(int position, final HomeEntity.GuideListBean data) {
            // Status is read again here instead of being cached, so each bind reflects the
            // fragment's current mode.
            if (2 == fragment.getStatus()) {    //请求
                rlTourist.setVisibility(View.GONE);
                llGuide.setVisibility(View.VISIBLE);
                rlItems.setVisibility(View.VISIBLE);

                rlLinesItems.setVisibility(View.GONE);
                // Both tourist sub-panels are hidden explicitly because a recycled row may still
                // show one from an earlier bind in another mode.
                rlGuideItems.setVisibility(View.GONE);

                tvUName.setText(data.getUserName());
                tvLook.setText(require_list_item_look + data.getVisit());
                tvStartData.setText(require_list_date + ":" + data.getStar_day());
                // The day count is followed by a fixed literal suffix instead of a resource
                // string.
                tvDays.setText(require_list_item_day + data.getDay() + "天");
                // With man = 2 and child = 1, the people line reads num-label, 2, adult-label,
                // comma, 1, child-label; with child = 0 the comma and the child part are left out.
                if (0 != data.getChild()) {
                    tvPeople.setText(require_list_item_num + data.getMan() + pub_require_adult + "," + data.getChild() + pub_require_child);
                } else {
                    tvPeople.setText(require_list_item_num + data.getMan() + pub_require_adult);
                }

                tvAddress.setText(data.getLocation());

                ImageLoader.loadPicCircle(ivIcon, data.getPortrait());
            } else {    //导游游玩
                rlTourist.setVisibility(View.VISIBLE);
                llGuide.setVisibility(View.GONE);
                rlItems.setVisibility(View.GONE);

                // Only the first row of the guide and route modes shows the more link.
                if (position == 0) {
                    tvMore.setVisibility(View.VISIBLE);
                } else {
                    tvMore.setVisibility(View.GONE);
                }

                if (fragment.getStatus() == 0) {
                    rlGuideItems.setVisibility(View.VISIBLE);
                    rlLinesItems.setVisibility(View.GONE);

                    // Clearing first stops tags from the row's previous item piling up when the
                    // holder is recycled; a null tag list leaves the strip empty.
                    tagAdapter.clear();

                    if (null != data.getTags()) {
                        for (int i = 0; i < data.getTags().size(); i++) {
                            // Each tag is copied into a new InfoTagsEntity that carries only its
                            // name and id.
                            InfoTagsEntity infoTagsEntity = new InfoTagsEntity();
                            infoTagsEntity.setTag_name(data.getTags().get(i).getTag_name());
                            infoTagsEntity.setTag_id(data.getTags().get(i).getTag_id());
                            tagAdapter.onlyAdd(infoTagsEntity);
                        }
                    }


                    tvGUName.setText(data.getTrue_name());
                    tvGTitle.setText(data.getSummary());
                    tvGLoca.setText(data.getLocation());
                    tvGScore.setText(line_list_item_score + data.getScore());
                    tvGOrder.setText(line_list_item_order + data.getOrders());
                    // The price line is the rmb string, the price and the guide_list_people string
                    // joined with no separators.
                    tvGPrice.setText(rmb + data.getPrice() + guide_list_people);

                    ImageLoader.loadPic(ivGPic, data.getFirst_img());

                    // The listener is replaced on each bind, and data is final, so a tap opens the
                    // detail for the item bound last.
                    rlGuideItems.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            GuideDeatisActivity.launch(context, data.getUserid());
                        }
                    });
                } else if (1 == fragment.getStatus()) {
                    rlGuideItems.setVisibility(View.GONE);
                    rlLinesItems.setVisibility(View.VISIBLE);

                    tvLTitle.setText(data.getTitle());
                    tvLLocat.setText(data.getLocation());
                    // Route prices take guide_list_day as their suffix, where guide cards use
                    // guide_list_people.
                    tvLPrice.setText(rmb + data.getPrice() + guide_list_day);
                    // Appending an empty string turns the count into text, which matters when the
                    // value is an int, because setText(int) looks up a string resource.
                    tvLCollect.setText(data.getFavorite() + "");
                    tvLVisit.setText(data.getComment() + "");

                    ImageLoader.loadPic(ivLPic, data.getFirst_img());

                    rlLinesItems.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            LineDeatisActivity.launch(context, data.getSid(), true);
                        }
                    });
                }
            }

            // Set on every bind in every mode; the target screen is decided by the status at click
            // time, so status 0 opens all guides and any other status opens all lines.
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fragment.getStatus() == 0) {
                        AllGuidesActivity.launch(context);
                    } else {
                        AllLinesActivity.launch(context);
                    }
                }
            });

            // Attached in every mode even though rlItems is visible only in request mode; the
            // whole bean is passed to the request detail screen.
            rlItems.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    GuideRequireDetailActivity.launch(context, data);
                }
            });

            super.loadDataToView(position, data);
        }
    }

}
