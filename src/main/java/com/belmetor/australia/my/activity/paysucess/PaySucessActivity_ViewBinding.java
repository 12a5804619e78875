/*
 * Wires a PaySucessActivity to its layout. The constructor looks up five required views and stores
 * them in the target's fields. It gives each of three clickable views a listener that forwards to
 * target.doClick, and loads one color and one string from resources. unbind clears the fields,
 * detaches the listeners and drops the target; a second call throws.
 */
package com.belmetor.australia.my.activity.paysucess;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class PaySucessActivity_ViewBinding<T extends PaySucessActivity> implements Unbinder {
  protected T target;

  /**
   * References to the clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296574;

  private View view2131296933;

  private View view2131296329;

  @UiThread
  public PaySucessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails at bind time when the id is absent or the view has another type,
    // rather than leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574 = view;
    // All three listeners debounce repeated clicks and call the same doClick, which tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_home_tv, "method 'doClick'");
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_order_tv, "method 'doClick'");
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // The color is resolved against the context's theme, so themed color resources work here.
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.pay_sucess_title = res.getString(R.string.pay_sucess_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvType = null;
    target.tvMoney = null;
    target.llRight1 = null;
    target.llRight2 = null;

    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296329.setOnClickListener(null);
    view2131296329 = null;

    this.target = null;
  }
}
