/*
 * Wires an OrderDetailActivity to its layout. The constructor looks up every required view inside
 * the given root and stores typed references in the activity's fields. It hooks five clickable
 * views to the activity's single doClick method, and copies two colors and five strings from
 * resources into the activity. unbind reverses this: it nulls those fields, detaches the click
 * listeners and drops the activity reference, and a second unbind throws. The constructor must run
 * on the UI thread, as its annotation requires, and before the activity reads any bound field.
 */
package com.belmetor.australia.my.activity.orderdetail;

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

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * These five private View fields hold the clickable views so unbind can remove their listeners.
   * llLeft, llNext and info_rl have no field on the activity. tvChat and agree_refund are kept
   * here as well because their activity fields are cleared before the listeners are detached.
   */
  private View tvChatView;

  private View agreeRefundView;

  private View llLeftView;

  private View llNextView;

  private View infoRlView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException naming the quoted field when the id is absent
    // from source, and fails the cast when the view is another widget type. The layout must
    // therefore contain all these ids with matching classes.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    target.tvRight3 = Utils.findRequiredViewAsType(source, R.id.tvRight3, "field 'tvRight3'", TextView.class);
    target.ivDetailBg = Utils.findRequiredViewAsType(source, R.id.ivDetailBg, "field 'ivDetailBg'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.ivLineBg = Utils.findRequiredViewAsType(source, R.id.ivLineBg, "field 'ivLineBg'", ImageView.class);
    target.tvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tvDetailTitle, "field 'tvDetailTitle'", TextView.class);
    target.tvDetailContent = Utils.findRequiredViewAsType(source, R.id.tvDetailContent, "field 'tvDetailContent'", TextView.class);
    target.tvValueTime = Utils.findRequiredViewAsType(source, R.id.tvValueTime, "field 'tvValueTime'", TextView.class);
    target.tvValueAdult = Utils.findRequiredViewAsType(source, R.id.tvValueAdult, "field 'tvValueAdult'", TextView.class);
    target.tvValueChild = Utils.findRequiredViewAsType(source, R.id.tvValueChild, "field 'tvValueChild'", TextView.class);
    target.tvValueContact = Utils.findRequiredViewAsType(source, R.id.tvValueContact, "field 'tvValueContact'", TextView.class);
    target.tvValuePhone = Utils.findRequiredViewAsType(source, R.id.tvValuePhone, "field 'tvValuePhone'", TextView.class);
    target.tvValueOrder = Utils.findRequiredViewAsType(source, R.id.tvValueOrder, "field 'tvValueOrder'", TextView.class);
    target.tvValueOrderTime = Utils.findRequiredViewAsType(source, R.id.tvValueOrderTime, "field 'tvValueOrderTime'", TextView.class);
    target.tvValueOrderPay = Utils.findRequiredViewAsType(source, R.id.tvValueOrderPay, "field 'tvValueOrderPay'", TextView.class);
    target.tvValuePayTime = Utils.findRequiredViewAsType(source, R.id.tvValuePayTime, "field 'tvValuePayTime'", TextView.class);
    target.tvValueAll = Utils.findRequiredViewAsType(source, R.id.tvValueAll, "field 'tvValueAll'", TextView.class);
    target.tvValueDiscounts = Utils.findRequiredViewAsType(source, R.id.tvValueDiscounts, "field 'tvValueDiscounts'", TextView.class);
    target.tvValueActual = Utils.findRequiredViewAsType(source, R.id.tvValueActual, "field 'tvValueActual'", TextView.class);
    // Click targets are found untyped first, so the same View can be cast into the activity's
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.tvChat, "field 'tvChat' and method 'doClick'");
    target.tvChat = Utils.castView(view, R.id.tvChat, "field 'tvChat'", TextView.class);
    tvChatView = view;
    // The debouncing listener drops rapid repeat taps. Every clickable view forwards to the same
    // target.doClick, so the activity can only tell them apart by the View it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.refund_ll = Utils.findRequiredViewAsType(source, R.id.refund_ll, "field 'refund_ll'", LinearLayout.class);
    target.refund_season_value = Utils.findRequiredViewAsType(source, R.id.refund_season_value, "field 'refund_season_value'", TextView.class);
    target.refund_money_value = Utils.findRequiredViewAsType(source, R.id.refund_money_value, "field 'refund_money_value'", TextView.class);
    target.refund_create_value = Utils.findRequiredViewAsType(source, R.id.refund_create_value, "field 'refund_create_value'", TextView.class);
    target.refund_pass_vaue = Utils.findRequiredViewAsType(source, R.id.refund_pass_vaue, "field 'refund_pass_vaue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agree_refund, "field 'agree_refund' and method 'doClick'");
    target.agree_refund = Utils.castView(view, R.id.agree_refund, "field 'agree_refund'", TextView.class);
    agreeRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // llLeft, llNext and info_rl are click-only: nothing is stored on the activity, only in this
    // binding's own fields.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNext, "method 'doClick'");
    llNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_rl, "method 'doClick'");
    infoRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // Colors are resolved against the context's theme and strings against its resources once, at
    // bind time. The activity's copies do not follow later resource changes unless a new binding
    // is made.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.c6875f1 = Utils.getColor(res, theme, R.color.c6875f1);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.orderdetail_title = res.getString(R.string.orderdetail_title);
    target.orderdetail_actual = res.getString(R.string.orderdetail_actual);
    target.pay_alipay = res.getString(R.string.pay_alipay);
    target.pay_wxpay = res.getString(R.string.pay_wxpay);
    target.toast_chart_yourself = res.getString(R.string.toast_chart_yourself);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // the cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.tvRight3 = null;
    target.ivDetailBg = null;
    target.ivNext = null;
    target.ivLineBg = null;
    target.tvDetailTitle = null;
    target.tvDetailContent = null;
    target.tvValueTime = null;
    target.tvValueAdult = null;
    target.tvValueChild = null;
    target.tvValueContact = null;
    target.tvValuePhone = null;
    target.tvValueOrder = null;
    target.tvValueOrderTime = null;
    target.tvValueOrderPay = null;
    target.tvValuePayTime = null;
    target.tvValueAll = null;
    target.tvValueDiscounts = null;
    target.tvValueActual = null;
    target.tvChat = null;
    target.refund_ll = null;
    target.refund_season_value = null;
    target.refund_money_value = null;
    target.refund_create_value = null;
    target.refund_pass_vaue = null;
    target.agree_refund = null;

    // Listeners are removed before the references are dropped, so these views stop calling back
    // into the activity once unbound.
    tvChatView.setOnClickListener(null);
    tvChatView = null;
    agreeRefundView.setOnClickListener(null);
    agreeRefundView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llNextView.setOnClickListener(null);
    llNextView = null;
    infoRlView.setOnClickListener(null);
    infoRlView = null;

    // Cleared last, so a repeated unbind is caught by the check above.
    this.target = null;
  }
}
