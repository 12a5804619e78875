/*
 * Binds a GuideDeatisActivity to its layout and resources. The constructor finds required views in
 * source and stores them in the target's fields. It routes clicks on four views to the target's
 * doClick through debouncing listeners. It also loads drawables, colors and strings into target
 * fields. unbind undoes only the view part: it clears the view fields, detaches the listeners and
 * drops the target. It must follow construction, and calling it a second time throws.
 */
package com.belmetor.australia.home.activity.guidedetail;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class GuideDeatisActivity_ViewBinding<T extends GuideDeatisActivity> implements Unbinder {
  /**
   * Held only so unbind can reach the bound fields; null after unbind marks the binding as
   * released.
   */
  protected T target;

  /**
   * Each of these four view fields keeps a clickable view so unbind can detach its listener.
   */
  private View view2131296467;

  private View view2131296574;

  private View view2131297122;

  private View view2131296593;

  @UiThread
  public GuideDeatisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch reference for each view that needs a listener attached.
    View view;
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tvRight1, "field 'tvRight1'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    // ivBook is fetched as a plain View first, so the same reference can be cast into the field
    // and also given a click listener; castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.ivBook, "field 'ivBook' and method 'doClick'");
    target.ivBook = Utils.castView(view, R.id.ivBook, "field 'ivBook'", TextView.class);
    view2131296467 = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread re-enables it,
    // so a rapid double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // llLeft, tvChat and llRight1 get no field, only a click handler, which is why the description
    // names just the method.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvChat, "method 'doClick'");
    view2131297122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llRight1, "method 'doClick'");
    view2131296593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Drawables and colors are resolved against the source view's context theme, so
    // theme-dependent resources match the screen.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.home_line_detail_share = Utils.getDrawable(res, theme, R.mipmap.home_line_detail_share);
    target.home_line_detail_collect = Utils.getDrawable(res, theme, R.mipmap.home_line_detail_collect);
    target.back_white = Utils.getDrawable(res, theme, R.mipmap.back_white);
    target.selected = Utils.getColor(res, theme, R.color.c6875f1);
    target.unSelect = Utils.getColor(res, theme, R.color.c666666);
    target.toast_chart_yourself = res.getString(R.string.toast_chart_yourself);
    target.guide_detail_time = res.getString(R.string.guide_detail_time);
    target.guide_detail_num = res.getString(R.string.guide_detail_num);
    target.guide_detail_advan = res.getString(R.string.guide_detail_advan);
    target.guide_detail_advan1 = res.getString(R.string.guide_detail_advan1);
    target.line_detail_rule = res.getString(R.string.line_detail_rule);
    target.guide_detail_title = res.getString(R.string.guide_detail_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails loudly on a repeated unbind instead of dereferencing the already-nulled listener
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight1 = null;
    target.tvRight2 = null;
    target.ivBook = null;
    target.tvTitle = null;
    target.ivLeft = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target and would keep it reachable through the view.
    view2131296467.setOnClickListener(null);
    view2131296467 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;
    view2131296593.setOnClickListener(null);
    view2131296593 = null;

    // The drawable, color and string fields on target are left as they are; only view bindings are
    // reset.
    this.target = null;
  }
}
