/*
 * Binds SearchResultActivity's four views and two strings from a source view, and clears them in
 * unbind. Only llLeft gets a click listener, a debouncing one that forwards to target.doClick. The
 * other views are found and cast in one step by findRequiredViewAsType. The strings are read from
 * the source view's resources at bind time. unbind nulls the fields, detaches the llLeft listener
 * and drops the target, so a second call throws IllegalStateException.
 */
package com.belmetor.australia.home.activity.searchresult;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.widget.pageidc.TabPageIndicator;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
	protected T target;

	/**
	 * This view is kept only so that unbind can detach its listener.
	 */
	private View llLeftView;

	@UiThread
	public SearchResultActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
		view = Utils.findRequiredView(source, R.id.llLeft, "field 'llLeft' and method 'doClick'");
		target.llLeft = Utils.castView(view, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
		llLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doClick(p0);
			}
		});
		target.mTabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tpi_my_title, "field 'mTabPageIndicator'", TabPageIndicator.class);
		target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_my_content, "field 'vpContent'", ViewPager.class);

		// The strings are read once here, so later resource changes do not update the target's
		// fields.
		Resources res = source.getResources();
		target.search_result_guide = res.getString(R.string.search_result_guide);
		target.search_result_lines = res.getString(R.string.search_result_lines);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvText = null;
		target.llLeft = null;
		target.mTabPageIndicator = null;
		target.vpContent = null;

		llLeftView.setOnClickListener(null);
		llLeftView = null;

		this.target = null;
	}
}
