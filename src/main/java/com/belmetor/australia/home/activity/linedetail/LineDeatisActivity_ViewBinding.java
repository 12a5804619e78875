/*
 * Binds the line-detail screen's views, click handlers and resources onto a LineDeatisActivity,
 * following ButterKnife's Unbinder contract. The constructor looks up each required view in the
 * source hierarchy and casts it to its field type. It attaches a debouncing click listener to four
 * views, and each listener forwards to target.doClick. It then loads drawables, colors and strings
 * from the source's context into fields on the target. unbind undoes only the view side: it nulls
 * the view fields, detaches the listeners and drops the kept references, while the resource fields
 * stay set.
 */
package com.belmetor.australia.home.activity.linedetail;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class LineDeatisActivity_ViewBinding<T extends LineDeatisActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; once it is null the bindings count as cleared, and a second
   * unbind fails.
   */
  protected T target;

  /**
   * Views that received a click listener are kept here so unbind can detach them; llLeft, tvChat
   * and llRight1 have no field on the target, so these are their only references.
   */
  private View tvBookView;

  private View llLeftView;

  private View tvChatView;

  private View llRight1View;

  @UiThread
  public LineDeatisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.ll_fixedView = Utils.findRequiredViewAsType(source, R.id.ll_fixedView, "field 'll_fixedView'", LinearLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tvRight1, "field 'tvRight1'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvBook is both a bound field and a click source, so it is found once as a plain View, then
    // cast, and that same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvBook, "field 'tvBook' and method 'doClick'");
    target.tvBook = Utils.castView(view, R.id.tvBook, "field 'tvBook'", TextView.class);
    tvBookView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a double
    // tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // llLeft is only a click source, so it is found without a cast and no field on the target is
    // set.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChat, "method 'doClick'");
    tvChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRight1, "method 'doClick'");
    llRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Drawables and colors resolve against the source view's context theme, so themed values
    // follow the activity's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.home_line_detail_share = Utils.getDrawable(res, theme, R.mipmap.home_line_detail_share);
    target.home_line_detail_collect = Utils.getDrawable(res, theme, R.mipmap.home_line_detail_collect);
    target.back_white = Utils.getDrawable(res, theme, R.mipmap.back_white);
    target.home_title_bg = Utils.getDrawable(res, theme, R.mipmap.home_title_bg);
    target.selected = Utils.getColor(res, theme, R.color.c6875f1);
    target.unSelect = Utils.getColor(res, theme, R.color.c666666);
    target.transparent = Utils.getColor(res, theme, R.color.transparent);
    target.cfffff = Utils.getColor(res, theme, R.color.cffffff);
    target.cfffffff = Utils.getColor(res, theme, R.color.cffffff);
    target.line_detail_detail = res.getString(R.string.line_detail_detail);
    target.line_detail_travel = res.getString(R.string.line_detail_travel);
    target.line_detail_num = res.getString(R.string.line_detail_num);
    target.line_detail_book = res.getString(R.string.line_detail_book);
    target.line_detail_rule = res.getString(R.string.line_detail_rule);
    target.toast_chart_yourself = res.getString(R.string.toast_chart_yourself);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTitle = null;
    target.ll_fixedView = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.tvTitle = null;
    target.tvBook = null;
    target.ivLeft = null;

    // Detaching the listeners releases the anonymous classes, which capture the target activity.
    tvBookView.setOnClickListener(null);
    tvBookView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    llRight1View.setOnClickListener(null);
    llRight1View = null;
  }
}
