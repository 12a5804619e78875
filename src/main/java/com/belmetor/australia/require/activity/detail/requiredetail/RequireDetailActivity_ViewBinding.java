/*
 * Binds RequireDetailActivity's view fields, click handlers and resource fields, and undoes the
 * view part in unbind. The constructor looks up each required view by id in source. It wires
 * tvChat and llLeft to the activity's doClick through debouncing listeners, then loads the two
 * drawables, the color and the strings from the context's resources and theme. unbind nulls the
 * view fields and detaches both listeners, leaving the resource fields set. It may run once; a
 * second call throws.
 */
package com.belmetor.australia.require.activity.detail.requiredetail;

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

public class RequireDetailActivity_ViewBinding<T extends RequireDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener placed on tvChat.
   */
  private View chatClickView;

  /**
   * llLeft has no field in the activity, so this reference is the only way unbind can reach it.
   */
  private View leftClickView;

  @UiThread
  public RequireDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing from source or the view has another
    // type, so a layout change shows up at bind time, not later as a null view.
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
    // tvChat is looked up once and serves both as the activity field and as the click source.
    view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'doClick'");
    target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
    chatClickView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view to the
    // activity's doClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.ivAgree = Utils.findRequiredViewAsType(source, R.id.ivAgree, "field 'ivAgree'", ImageView.class);
    // Only the click is bound here; doClick finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // Resources and theme come from the source view's context; the theme is needed to resolve the
    // drawables and the color.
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
    // Guards against a second unbind, which would otherwise fail on the nulled click views below.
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
    target.tvChat = null;
    target.ivAgree = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity after unbind.
    chatClickView.setOnClickListener(null);
    chatClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;

    this.target = null;
  }
}
