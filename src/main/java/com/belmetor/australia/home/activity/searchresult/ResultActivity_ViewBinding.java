/*
 * Wires ResultActivity's views, click handling and colors from a source view, and undoes that in
 * unbind. For tvGuide, tvLines and tvText it finds each required view, casts it into the target's
 * field, keeps the view in a private field and sets a debouncing listener that forwards to
 * target.doClick. tvCancle gets only the listener. The two colors are resolved with the source
 * context's resources and theme. unbind clears the target's fields, the listeners and finally the
 * target itself, so a second call throws IllegalStateException.
 */
package com.belmetor.australia.home.activity.searchresult;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class ResultActivity_ViewBinding<T extends ResultActivity> implements Unbinder {
	protected T target;

	/**
	 * These views are kept here so that unbind can detach their listeners independently of the
	 * target's fields.
	 */
	private View tvGuideView;
	private View tvLinesView;
	private View tvTextView;
	private View tvCancleView;

	@UiThread
	public ResultActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// The description string names the field and method in the error raised when the id is
		// missing from the layout.
		view = Utils.findRequiredView(source, R.id.tvGuide, "field 'tvGuide' and method 'doClick'");
		target.tvGuide = Utils.castView(view, R.id.tvGuide, "field 'tvGuide'", TextView.class);
		tvGuideView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvLines, "field 'tvLines' and method 'doClick'");
		target.tvLines = Utils.castView(view, R.id.tvLines, "field 'tvLines'", TextView.class);
		tvLinesView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doClick(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tvText, "field 'tvText' and method 'doClick'");
		target.tvText = Utils.castView(view, R.id.tvText, "field 'tvText'", TextView.class);
		tvTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doClick(p0);
			}
		});
		// The target has no field for tvCancle, so only this view reference is kept, for unbind.
		view = Utils.findRequiredView(source, R.id.tvCancle, "method 'doClick'");
		tvCancleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doClick(p0);
			}
		});

		// The theme is passed along so that the colors resolve against the activity's current
		// theme.
		Context context = source.getContext();
		Resources res = context.getResources();
		Resources.Theme theme = context.getTheme();
		target.c818cf4 = Utils.getColor(res, theme, R.color.c818cf4);
		target.c333333 = Utils.getColor(res, theme, R.color.c333333);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// A target of null means unbind already ran, so a repeated call fails here instead of
		// dereferencing the nulled views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvGuide = null;
		target.tvLines = null;
		target.tvText = null;

		tvGuideView.setOnClickListener(null);
		tvGuideView = null;
		tvLinesView.setOnClickListener(null);
		tvLinesView = null;
		tvTextView.setOnClickListener(null);
		tvTextView = null;
		tvCancleView.setOnClickListener(null);
		tvCancleView = null;

		this.target = null;
	}
}
