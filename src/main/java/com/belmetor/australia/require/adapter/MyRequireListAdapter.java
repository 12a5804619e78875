/*
 * Turns a list of RequireListEntity.DemandListBean items into rows of require_my_list_item, with
 * one PlatHolder per row. On each bind the holder writes location, creation time, start day, day
 * count, remaining days and head count into text views. It picks status text, status icon and the
 * second button's label from d_status. The edit button opens PublishRequireActivity for the item.
 * The other button shows the activity's dialog and sends a status change (token, demand_id, new
 * d_status) to the presenter's serviceOff, using the activity and presenter that the adapter
 * holds.
 */
package com.belmetor.australia.require.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.require.activity.myRequireList.MyRequireListActivity;
import com.belmetor.australia.require.activity.myRequireList.MyRequireListP;
import com.belmetor.australia.require.activity.publish.PublishRequireActivity;
import com.belmetor.australia.require.entity.RequireListEntity;

public class MyRequireListAdapter extends BaseAbsListAdapter<RequireListEntity.DemandListBean,MyRequireListAdapter.PlatHolder> {
    /**
     * Holders use this to start the edit screen and to show the dialog before a request.
     */
    private MyRequireListActivity activity;
    /**
     * Receives the status change requests from each row's second button.
     */
    private MyRequireListP presenter;

    public MyRequireListAdapter(Context context, MyRequireListActivity activity, MyRequireListP presenter){
        super(context);
        this.activity = activity;
        this.presenter = presenter;
    }
    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        // The row is inflated with no parent, and this adapter is passed on to the holder's base
        // class.
        return new PlatHolder(View.inflate(context, R.layout.require_my_list_item, null),this);
    }

    /**
     * This is a non-static inner class so its click listeners can reach the enclosing adapter's
     * activity and presenter.
     */
    class PlatHolder extends BaseViewHolder<RequireListEntity.DemandListBean>{
        @BindView(R.id.tvLocation)
        TextView tvLocation;
        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvSetTime1)
        TextView tvSetTime1;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvDay1)
        TextView tvDay1;
        @BindView(R.id.tvPeople1)
        TextView tvPeople1;
        @BindView(R.id.tvLeft)
        TextView tvLeft;
        @BindView(R.id.tvEidt)
        TextView tvEidt;
        @BindView(R.id.tvDel)
        TextView tvDel;
        @BindView(R.id.tvStatus1)
        ImageView tvStatus1;
        @BindString(R.string.guide_list_publish)
        String guide_list_publish;
        @BindString(R.string.guide_list_darft)
        String guide_list_darft;
        @BindString(R.string.pub_require_adult)
        String pub_require_adult;
        @BindString(R.string.pub_require_child)
        String pub_require_child;
        @BindString(R.string.my_require_left)
        String my_require_left;
        @BindString(R.string.my_require_left1)
        String my_require_left1;
        @BindString(R.string.guide_list_del)
        String guide_list_del;
        @BindString(R.string.publish)
        String publish;

        public PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void loadDataToView(int position, RequireListEntity.DemandListBean data) {
            super.loadDataToView(position, data);

            tvLocation.setText(data.getLocation());
            tvTime.setText(data.getCreate_time());
            tvSetTime1.setText(data.getStar_day());
            // Appending "" turns the day value into a String before it is passed to setText.
            tvDay1.setText(data.getDay() + "");
            // The remaining day count sits between two string resources, for example prefix + 3 +
            // suffix.
            tvLeft.setText(my_require_left+data.getRemaining_day()+my_require_left1);
            // Children appear only when getChild() is positive. For example, 2 adults and 1 child
            // give "2" + adult label + "," + "1" + child label, while 2 adults and 0 children give
            // just "2" + adult label.
            if (data.getChild() > 0) {
                tvPeople1.setText(data.getMan() + pub_require_adult+ "," + data.getChild() + pub_require_child);
            } else {
                tvPeople1.setText(data.getMan() + pub_require_adult);
            }

            // Only d_status "1" counts as published. Any other value, null included, gets the
            // draft text, the draft icon and a button labelled publish.
            if ("1".equals(data.getD_status())) {
                tvStatus.setText(guide_list_publish);
                tvStatus1.setBackgroundResource(R.mipmap.guide_list_publish);
                tvDel.setText(guide_list_del);
            } else {
                tvStatus.setText(guide_list_darft);
                tvStatus1.setBackgroundResource(R.mipmap.guide_list_draft);
                tvDel.setText(publish);
            }
            // Listeners are replaced on every bind, so a recycled row always acts on the item most
            // recently bound to it.
            tvEidt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PublishRequireActivity.launch(activity,1,data,20);
                }
            });
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status "1" sends d_status 2 and status "2" sends 1, so the button switches
                    // between those two. For any other status the click does nothing, even though
                    // the button reads publish.
                    if("1".equals(data.getD_status())){
                        activity.mShowDialog();
                        IParams params = new IParams();
                        params.put("token", SharePerSetting.getToken());
                        params.put("demand_id", data.getDemand_id());
                        params.put("d_status",2);
                        presenter.serviceOff(params);
                    }else if("2".equals(data.getD_status())){
                        activity.mShowDialog();
                        IParams params = new IParams();
                        params.put("token", SharePerSetting.getToken());
                        params.put("demand_id", data.getDemand_id());
                        params.put("d_status",1);
                        presenter.serviceOff(params);
                    }
                }
            });
        }
    }
}
