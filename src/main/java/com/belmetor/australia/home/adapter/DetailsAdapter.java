/*
 * Fills list rows for a line-detail screen from LinesBean items, and one adapter-wide status
 * chooses what every row shows. Status 0 shows an itinerary day with an image grid, 1 shows notes
 * (cost and rule), and 2 shows evaluations with a summary header on the first row. Each PlatHolder
 * reads the status from its enclosing adapter whenever it binds a row. Because of this, the status
 * must be set before rows are bound. Every holder inflates the same home_line_detail_item layout.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.home.entity.HomeLineDetailEntity;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.views.MyGridView;

public class DetailsAdapter
		extends BaseAbsListAdapter<HomeLineDetailEntity.LineDetailBean.LinesBean, DetailsAdapter.PlatHolder> {
	// 0: line days, 1: notes, 2: evaluations
	int status = 1;

	public int getStatus() {
		return status;
	}
	/**
	 * Only stores the value; rows already on screen keep their old section until they are bound
	 * again.
	 */
	public void setStatus(int status) {
		this.status = status;
	}


	/**
	 * Inner, non-static class, so getStatus() here reads the status of the adapter that created
	 * the holder.
	 */
	class PlatHolder extends BaseViewHolder<HomeLineDetailEntity.LineDetailBean.LinesBean> {

		@BindView(R.id.llLineDetail)
		LinearLayout llLineDetail;
		@BindView(R.id.llNotes)
		LinearLayout llNotes;
		@BindView(R.id.llEvaluate)
		LinearLayout llEvaluate;
		@BindView(R.id.ivGradView)
		MyGridView ivGradView;
		@BindView(R.id.tvLocation)
		TextView tvLocation;
		@BindView(R.id.tvContent)
		TextView tvContent;
		@BindView(R.id.tvDay)
		TextView tvDay;
		@BindView(R.id.tvCost)
		TextView tvCost;
		@BindView(R.id.tvRule)
		TextView tvRule;
		@BindView(R.id.rlCommentTop)
		RelativeLayout rlCommentTop;
		@BindView(R.id.ivPic)
		ImageView ivPic;
		@BindView(R.id.tvCommtentNum)
		TextView tvCommtentNum;
		@BindView(R.id.tvPercent)
		TextView tvPercent;
		@BindView(R.id.tvName)
		TextView tvName;
		@BindView(R.id.tvCommtentContent)
		TextView tvCommtentContent;

		/**
		 * Replaced with a fresh adapter each time a row is bound in status 0.
		 */
		LineDetailLineGridViewAdapter lineAdapter;
		@BindDrawable(R.drawable.line_detail_header_middle)
		Drawable line_detail_header_middle;
		@BindDrawable(R.drawable.line_detail_header_bottom)
		Drawable line_detail_header_bottom;

		@BindString(R.string.line_detail_comment_num)
		String line_detail_comment_num;
		@BindString(R.string.line_detail_comment_percent)
		String line_detail_comment_percent;

		public PlatHolder(View itemView, BaseAbsListAdapter mBaseAdapter) {
			super(itemView, mBaseAdapter);
		}

		@Override
		public void loadDataToView(int position, HomeLineDetailEntity.LineDetailBean.LinesBean bean) {
			super.loadDataToView(position, bean);
			// Every branch sets all three section visibilities because a reused holder may still
			// show the section from a different status.
			if (getStatus() == 0) {
				llLineDetail.setVisibility(View.VISIBLE);
				llNotes.setVisibility(View.GONE);
				llEvaluate.setVisibility(View.GONE);
				// Positions are zero-based, so position 0 shows "Day 1" and position 4 shows "Day
				// 5".
				tvDay.setText("Day " + (position + 1));
				tvLocation.setText(bean.getLocation());
				tvContent.setText(bean.getLine_content());
				// A new grid adapter for each bind keeps the previous row's images from staying in
				// the grid.
				lineAdapter = new LineDetailLineGridViewAdapter(context);
				ivGradView.setAdapter(lineAdapter);
				lineAdapter.addItems(bean.getImgs());
				llLineDetail.setBackground(line_detail_header_middle);
			}else if (1 == getStatus()) {
				llLineDetail.setVisibility(View.GONE);
				llNotes.setVisibility(View.VISIBLE);
				llEvaluate.setVisibility(View.GONE);
				tvCost.setText(bean.getNotesCost());
				tvRule.setText(bean.getNotesRule());
			}else if (2 == getStatus()) {
				llLineDetail.setVisibility(View.GONE);
				llNotes.setVisibility(View.GONE);
				llEvaluate.setVisibility(View.VISIBLE);
				// Only the last row gets the bottom background; with 3 items, position 2 gets
				// bottom and positions 0 and 1 get middle.
				if (position == getDatas().size() - 1) {
					llEvaluate.setBackground(line_detail_header_bottom);
				}else {
					llEvaluate.setBackground(line_detail_header_middle);
				}
				// The else branch is needed so that a reused holder that once showed the header
				// hides it again.
				if (position == 0) {
					rlCommentTop.setVisibility(View.VISIBLE);
				}else {
					rlCommentTop.setVisibility(View.GONE);
				}
				// The count and percentage come from the first bean only; each is the resource
				// prefix plus the number, for example a sum score of 95 shows the prefix followed
				// by "95%".
				if (position == 0) {
					tvCommtentNum.setText(line_detail_comment_num + bean.getCommentNum() + "）");
					tvPercent.setText(line_detail_comment_percent + bean.getSumScore() + "%");
				}
				ImageLoader.loadPicCircle(ivPic,bean.getPortrait());
				tvName.setText(bean.getUserName());
				tvCommtentContent.setText(bean.getContent());
			}
		}
	}

	public DetailsAdapter(Context context) {
		super(context);
	}
	@Override
	public PlatHolder onCreateViewHolder(int viewType) {
		PlatHolder holder = new PlatHolder(
				View.inflate(context, R.layout.home_line_detail_item, null)
				,this);
		return holder;
	}
}
