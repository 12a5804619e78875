/*
 * Lists the user's services. Each GuidListEntity.ServiceListBean row shows a type label, a
 * published or draft status, creation time, title, price and location. The status button first
 * records the clicked row with the activity, then sends a status change through
 * GuidListP.serviceOff. updatePosition flips a row's status in the local list. The edit button
 * opens the editor that matches the service type. Type and status are compared as the strings "1"
 * and "2", and any other value falls back to the line and draft look.
 */
package com.belmetor.australia.guide.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.activity.createline.createline.CreateLineActitity;
import com.belmetor.australia.guide.activity.pubservice.PublishServiceActivity;
import com.belmetor.australia.guide.entity.GuidListEntity;
import com.belmetor.australia.guide.list.GuidListP;
import com.belmetor.australia.guide.list.GuideListActivity;

import java.util.List;

public class GuideListAdapter extends BaseAbsListAdapter<GuidListEntity.ServiceListBean, GuideListAdapter.PlatHolder> {

    /**
     * Receives the status-change requests sent from the row buttons.
     */
    GuidListP presenter;
    /**
     * Used to show the loading dialog, remember the clicked row and launch the editors.
     */
    private GuideListActivity activity;

    public GuideListAdapter(Context context, GuideListActivity activity, GuidListP presenter) {
        super(context);
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        return new PlatHolder(View.inflate(context, R.layout.guide_list_item, null), this);
    }

    /**
     * Holder for one service row; GuideListAdapter$PlatHolder_ViewBinding fills its fields.
     */
    class PlatHolder extends BaseViewHolder<GuidListEntity.ServiceListBean> {


        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        @BindView(R.id.ivStatus)
        ImageView ivStatus;
        @BindView(R.id.tvFlage)
        TextView tvFlage;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvAddress)
        TextView tvAddress;
        @BindView(R.id.tvDel)
        TextView tvDel;
        @BindView(R.id.tvEidt)
        TextView tvEidt;
        @BindView(R.id.llLeft)
        LinearLayout llLeft;

        @BindString(R.string.guide_list_guide)
        String guide_list_guide;
        @BindString(R.string.guide_list_line)
        String guide_list_line;
        @BindString(R.string.guide_list_publish)
        String guide_list_publish;
        @BindString(R.string.guide_list_darft)
        String guide_list_darft;
        @BindString(R.string.guide_list_del)
        String guide_list_del;
        @BindString(R.string.publish)
        String publish;
        @BindString(R.string.rmb)
        String rmb;
        @BindString(R.string.guide_list_day)
        String guide_list_day;


        public PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);

        }

        /**
         * Every view and listener is set again on each bind. Price text joins the currency label,
         * the price and the per-day label: a price of 200 shows rmb + "200" + guide_list_day.
         * Time, title and location are shown as received.
         */
        @Override
        public void loadDataToView(final int position, final GuidListEntity.ServiceListBean data) {
            super.loadDataToView(position, data);

            //标签
            if ("1".equals(data.getS_type())) {
                // Type "1" is a guide; "2" and any other value, null included, get the line icon,
                // background and label.
                ivIcon.setBackgroundResource(R.mipmap.guide_list_icon_guide);
                llLeft.setBackgroundResource(R.drawable.guide_list_guide2);

                tvFlage.setText(guide_list_guide);
            } else if ("2".equals(data.getS_type())) {
                ivIcon.setBackgroundResource(R.mipmap.guide_list_icon_line);
                llLeft.setBackgroundResource(R.drawable.guide_list_line2);

                tvFlage.setText(guide_list_line);
            } else {
                ivIcon.setBackgroundResource(R.mipmap.guide_list_icon_line);
                llLeft.setBackgroundResource(R.drawable.guide_list_line2);

                tvFlage.setText(guide_list_line);
            }
            //状态
            if ("1".equals(data.getS_status())) {
                // Status "1" is published and its button carries the delete label; "2" is a draft
                // whose button publishes. Any other status looks like a draft and shows the delete
                // label.
                ivStatus.setBackgroundResource(R.mipmap.guide_list_publish);
                tvStatus.setText(guide_list_publish);
                tvDel.setText(guide_list_del);
            } else if ("2".equals(data.getS_status())) {
                ivStatus.setBackgroundResource(R.mipmap.guide_list_draft);
                tvStatus.setText(guide_list_darft);
                tvDel.setText(publish);
            } else {
                ivStatus.setBackgroundResource(R.mipmap.guide_list_draft);
                tvStatus.setText(guide_list_darft);
                tvDel.setText(guide_list_del);
            }
            //时间
            tvTime.setText(data.getCreate_time());
            //标题
            tvTitle.setText(data.getTitle());
            //价格
            tvPrice.setText(rmb + data.getPrice() + guide_list_day);
            //位置
            tvAddress.setText(data.getLocation());


            //删除
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A published row asks the server for status 2; before the request, the
                    // loading dialog shows and the clicked position is stored on the activity. A
                    // row whose status is neither "1" nor "2" does nothing when clicked.
                    if ("1".equals(data.getS_status())) {

                        activity.mShowDialog();
                        activity.setClickPosition(position);
                        IParams params = new IParams();
                        params.put("token", SharePerSetting.getToken());
                        params.put("sid", data.getSid());
                        params.put("s_status", 2);//暂时下架
                        presenter.serviceOff(params);


                    } else if ("2".equals(data.getS_status())) {
                        // A draft row sends status 1 through the same request, after the same
                        // dialog and position steps.
                        activity.mShowDialog();
                        activity.setClickPosition(position);
                        IParams params = new IParams();
                        params.put("token", SharePerSetting.getToken());
                        params.put("sid", data.getSid());
                        params.put("s_status", 1);
                        presenter.serviceOff(params);


                    }


                }
            });
            //编辑
            tvEidt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Type "1" opens the service editor and any other type opens the line editor;
                    // both get this row's bean and the value 8.
                    if ("1".equals(data.getS_type())) {
                        PublishServiceActivity.launch(activity, data, 8);
                    } else {
                        CreateLineActitity.launch(activity, data, 8);
                    }
                }
            });


        }


    }

    /**
     * Toggles the status of one bean in the list from getDatas between "1" and "2", leaving other
     * values unchanged, then passes that list to setItems to refresh the display. For example, a
     * row at "1" becomes "2", and its button then reads the publish label. A position out of range
     * throws from List.get.
     */
    public void updatePosition(int position) {

        List<GuidListEntity.ServiceListBean> list = getDatas();
        String s_status = list.get(position).getS_status();
        if ("1".equals(s_status)) {
            list.get(position).setS_status("2");
        } else if ("2".equals(s_status)) {
            list.get(position).setS_status("1");
        }
        setItems(list);

    }
}
