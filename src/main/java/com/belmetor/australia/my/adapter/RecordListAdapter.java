/*
 * Shows a list of recommendation records. onCreateViewHolder inflates recommend_record_item for
 * each holder, and each bind writes the record's mobile number and creation time into the row.
 */
package com.belmetor.australia.my.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.my.entity.RecordListEntity;

public class RecordListAdapter extends BaseAbsListAdapter<RecordListEntity.RecommendRecordBean,RecordListAdapter.PlatHolder>{


    public RecordListAdapter(Context context) {
        super(context);
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        // Inflated with no parent, in the same way as the order-list rows.
        return new PlatHolder(View.inflate(context, R.layout.recommend_record_item,null),this);
    }

    class PlatHolder extends BaseViewHolder<RecordListEntity.RecommendRecordBean>{

        @BindView(R.id.tvTime)
        TextView tvTime;
        @BindView(R.id.tvDes)
        TextView tvDes;
        @BindView(R.id.tvPhone)
        TextView tvPhone;

        public PlatHolder(View itemView, BaseAbsListAdapter context) {
            super(itemView, context);
        }

        @Override
        public void loadDataToView(int position, RecordListEntity.RecommendRecordBean data) {
            // The base bind runs first; only the phone and time views are then written from the
            // record.
            super.loadDataToView(position, data);
            tvPhone.setText(data.getMobile());
            tvTime.setText(data.getCreate_time());
        }
    }



}
