/*
 * Binds PayActivity's annotated fields. The constructor fills the view fields from the inflated
 * layout, routes taps on four views to doClick through debouncing listeners, and loads the
 * selection drawables, title color and title string. unbind reverses the view and listener work
 * and must be called at most once.
 */
package com.belmetor.australia.my.activity.pay;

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

public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View llLeftView;

  private View llWXPayView;

  private View llAliPayView;

  private View tvPayView;

  @UiThread
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has the
    // wrong type, so the layout must contain every bound view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPTitle = Utils.findRequiredViewAsType(source, R.id.tvPTitle, "field 'tvPTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    target.ivWXPay = Utils.findRequiredViewAsType(source, R.id.ivWXPay, "field 'ivWXPay'", ImageView.class);
    target.ivAliPay = Utils.findRequiredViewAsType(source, R.id.ivAliPay, "field 'ivAliPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    llLeftView = view;
    // DebouncingOnClickListener drops rapid repeat taps, which keeps one double tap on pay from
    // sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWXPay, "method 'doClick'");
    llWXPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAliPay, "method 'doClick'");
    llAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPay, "method 'doClick'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // Resources are resolved with the source view's context theme, so the theme-dependent
    // drawables and color match the activity.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.pay_unseleced = Utils.getDrawable(res, theme, R.mipmap.pay_unseleced);
    target.pay_seleced = Utils.getDrawable(res, theme, R.mipmap.pay_seleced);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.pay_title = res.getString(R.string.pay_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvPTitle = null;
    target.tvMoney = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.ivWXPay = null;
    target.ivAliPay = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llWXPayView.setOnClickListener(null);
    llWXPayView = null;
    llAliPayView.setOnClickListener(null);
    llAliPayView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;

    // Clearing target releases the activity and marks the bindings as cleared.
    this.target = null;
  }
}
