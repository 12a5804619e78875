/*
 * Supplies list rows for LineListBean items, using the all_line_item layout for every row. Each
 * PlatHolder gets two resource strings through its binding class, and its per-row binding defers
 * to BaseViewHolder.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindString;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.my.entity.LineListEntity;

public class GuideListAdapter extends BaseAbsListAdapter<LineListEntity.LineListBean, GuideListAdapter.PlatHolder> {


	/**
	 * Declares no views, so the binding class fills only rmb and guide_list_day.
	 */
	class PlatHolder extends BaseViewHolder<LineListEntity.LineListBean> {
		@BindString(R.string.rmb)
		String rmb;
		@BindString(R.string.guide_list_day)
		String guide_list_day;

		public PlatHolder(View itemView, BaseAbsListAdapter mBaseAdapter) {
			super(itemView, mBaseAdapter);
		}

		@Override
		public void loadDataToView(int position, LineListEntity.LineListBean bean) {
			super.loadDataToView(position, bean);
		}
	}

	public GuideListAdapter(Context context) {
		super(context);
	}
	@Override
	public PlatHolder onCreateViewHolder(int viewType) {
		PlatHolder holder = new PlatHolder(
				View.inflate(context, R.layout.all_line_item, null)
				,this);
		return holder;
	}

}
