/*
 * Turns a list of RequireListEntity.DemandListBean items into rows of require_list_item, each
 * shown by a PlatHolder. On bind the holder prefixes the visit count, start day, day count and
 * head count with label strings. It writes the user name and location as they are, and passes the
 * portrait to ImageLoader for the icon. Unlike MyRequireListAdapter, it holds no activity or
 * presenter and sets no click listeners.
 */
package com.belmetor.australia.require.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.require.entity.RequireListEntity;

public class RequireListAdapter extends BaseAbsListAdapter<RequireListEntity.DemandListBean,RequireListAdapter.PlatHolder> {
    public RequireListAdapter(Context context){
        super(context);
    }
    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        return new PlatHolder(View.inflate(context, R.layout.require_list_item, null),this);
    }

    /**
     * This holder only displays data. Each bind overwrites every text view, so a recycled row
     * shows nothing left over from its previous item.
     */
    class PlatHolder extends BaseViewHolder<RequireListEntity.DemandListBean>{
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
        @BindString(R.string.guide_list_day)
        String guide_list_day;
        public PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void loadDataToView(int position, RequireListEntity.DemandListBean data) {
            super.loadDataToView(position, data);

            tvUName.setText(data.getUserName());
            tvLook.setText(require_list_item_look+data.getVisit());
            tvStartData.setText(require_list_date+data.getStar_day());
            // The day count sits between two labels, for example day label + 5 + day suffix.
            tvDays.setText(require_list_item_day+data.getDay()+guide_list_day);
            // Children are shown whenever the count is not zero. For example, 2 adults and 1 child
            // give num label + "2" + adult label + "," + "1" + child label.
            if(data.getChild()!=0){
                tvPeople.setText(require_list_item_num+data.getMan()+pub_require_adult+","+data.getChild()+pub_require_child);
            }else {

                tvPeople.setText(require_list_item_num+data.getMan()+pub_require_adult);
            }

            tvAddress.setText(data.getLocation());
            // The icon is loaded after all the text is set, from the item's portrait value.
            ImageLoader.loadPicCircle(ivIcon,data.getPortrait());
        }
    }
}
