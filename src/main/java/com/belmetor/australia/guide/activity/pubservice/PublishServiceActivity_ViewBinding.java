/*
 * Connects PublishServiceActivity to its layout and resources. The constructor looks up each
 * required view by id and stores it in the activity's package-visible fields. It attaches a click
 * listener to each of the seven clickable ids, all forwarding to the activity's doClick, which
 * switches on the view id. It also loads the bound color and strings. unbind() undoes the view and
 * listener part once, and calling it again throws.
 */
package com.belmetor.australia.guide.activity.pubservice;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.views.NumOptionView;

/**
 * target is non-null from the constructor until unbind, and unbind uses a null value as its
 * "already cleared" signal.
 */
public class PublishServiceActivity_ViewBinding<T extends PublishServiceActivity> implements Unbinder {
  protected T target;

  /**
   * These seven View fields keep the clickable views so that unbind can detach their listeners.
   */
  private View ivHeaderView;

  private View llLeftView;

  private View rlDayView;

  private View tvPublishView;

  private View tvSaveView;

  private View rlDay2View;

  private View rlCityView;

  @UiThread
  public PublishServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, and the description string names
    // the field and method in that error. ivHeader is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'doClick'");
    target.ivHeader = Utils.castView(view, R.id.ivHeader, "field 'ivHeader'", ImageView.class);
    ivHeaderView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // These views carry no click handler; findRequiredViewAsType also checks that each view has
    // the expected class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.edPrice, "field 'edPrice'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tvTime2, "field 'tvTime2'", TextView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
    target.tdCost = Utils.findRequiredViewAsType(source, R.id.tdCost, "field 'tdCost'", EditText.class);
    target.novPeole = Utils.findRequiredViewAsType(source, R.id.novPeole, "field 'novPeole'", NumOptionView.class);
    target.novDay = Utils.findRequiredViewAsType(source, R.id.novDay, "field 'novDay'", NumOptionView.class);
    // Views that are only clicked are kept in this class's own fields, not on the activity.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDay, "method 'doClick'");
    rlDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublish, "method 'doClick'");
    tvPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'doClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDay2, "method 'doClick'");
    rlDay2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCity, "method 'doClick'");
    rlCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The color is resolved against the source context's theme. The color and the strings below
    // are plain values, and unbind leaves them in place.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.guide_list_service = res.getString(R.string.guide_list_service);
    target.guide_edit_title = res.getString(R.string.guide_edit_title);
    target.toast_pubservice_locat = res.getString(R.string.toast_pubservice_locat);
    target.toast_pubservice_price = res.getString(R.string.toast_pubservice_price);
    target.toast_pubservice_people = res.getString(R.string.toast_pubservice_people);
    target.toast_pubservice_time1 = res.getString(R.string.toast_pubservice_time1);
    target.toast_pubservice_time2 = res.getString(R.string.toast_pubservice_time2);
    target.toast_pubservice_time3 = res.getString(R.string.toast_pubservice_time3);
    target.toast_pubservice_day = res.getString(R.string.toast_pubservice_day);
    target.guide_publish_content = res.getString(R.string.guide_publish_content);
    target.toast_pubservice_cost = res.getString(R.string.toast_pubservice_cost);
    target.toast_pubservice_sucess = res.getString(R.string.toast_pubservice_sucess);
    target.toast_editservice_sucess = res.getString(R.string.toast_editservice_sucess);
    target.toast_pubservice_sucess1 = res.getString(R.string.toast_pubservice_sucess1);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this line with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view references are cleared; the color and strings stay on the activity.
    target.ivHeader = null;
    target.tvTitle = null;
    target.tvCity = null;
    target.edPrice = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.edContent = null;
    target.tdCost = null;
    target.novPeole = null;
    target.novDay = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // into the activity.
    ivHeaderView.setOnClickListener(null);
    ivHeaderView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    rlDayView.setOnClickListener(null);
    rlDayView = null;
    tvPublishView.setOnClickListener(null);
    tvPublishView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    rlDay2View.setOnClickListener(null);
    rlDay2View = null;
    rlCityView.setOnClickListener(null);
    rlCityView = null;

    // Clearing target makes any later unbind call throw.
    this.target = null;
  }
}
