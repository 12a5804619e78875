/*
 * Connects GuideRequireDetailActivity to its layout. The constructor finds each annotated view by
 * id and assigns it to the activity. It also attaches debounced click listeners on llLeft and
 * tvChat that forward to doClick, and loads the drawables, color and strings from the source
 * view's resources and theme. unbind clears the view fields and listeners and drops the target, so
 * it can succeed only once.
 */
package com.belmetor.australia.require.activity.detail.guiderequiredetail;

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
import com.belmetor.australia.views.FlowTagLayout;

public class GuideRequireDetailActivity_ViewBinding<T extends GuideRequireDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener from llLeft.
   */
  private View view2131296574;

  /**
   * Kept only so unbind can detach the listener from tvChat.
   */
  private View view2131297122;

  @UiThread
  public GuideRequireDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception if the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvUName = Utils.findRequiredViewAsType(source, R.id.tvUName, "field 'tvUName'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvStartData = Utils.findRequiredViewAsType(source, R.id.tvStartData, "field 'tvStartData'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flowTag, "field 'flowTag'", FlowTagLayout.class);
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.ivAgree, "field 'ivAgree'", ImageView.class);
    // Views with click handlers are fetched untyped, since only setOnClickListener is needed on
    // them.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574 = view;
    // The debounced listener drops repeated taps in quick succession, then hands the clicked view
    // to the activity's doClick.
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

    // Resources and theme come from the source view's context; the theme is passed so themed
    // drawables and colors resolve against it.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.guide_create_line_yi = Utils.getDrawable(res, theme, R.mipmap.guide_create_line_yi);
    target.guide_create_line_un = Utils.getDrawable(res, theme, R.mipmap.guide_create_line_un);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.require_detail_title = res.getString(R.string.require_detail_title);
    target.require_list_item_look = res.getString(R.string.require_list_item_look);
    target.require_list_date = res.getString(R.string.require_list_date);
    target.require_list_item_day = res.getString(R.string.require_list_item_day);
    target.require_list_item_num = res.getString(R.string.require_list_item_num);
    target.pub_require_adult = res.getString(R.string.pub_require_adult);
    target.pub_require_child = res.getString(R.string.pub_require_child);
    target.guide_list_day = res.getString(R.string.guide_list_day);
    target.toast_chart_yourself = res.getString(R.string.toast_chart_yourself);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.ivIcon = null;
    target.tvUName = null;
    target.tvLook = null;
    target.tvStartData = null;
    target.tvDays = null;
    target.tvPeople = null;
    target.tvAddress = null;
    target.tvDetail = null;
    target.flowTag = null;
    target.ivAgree = null;

    // Listeners are removed before the references are dropped, so the views no longer forward
    // clicks to the unbound activity.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297122.setOnClickListener(null);
    view2131297122 = null;

    this.target = null;
  }
}
