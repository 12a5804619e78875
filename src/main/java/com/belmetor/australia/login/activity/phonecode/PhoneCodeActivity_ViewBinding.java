/*
 * Wires PhoneCodeActivity's annotated members to its inflated views and resources, and undoes that
 * wiring. The constructor looks up the three view fields and resolves the title colour and string.
 * It also gives llLeft, rlChina and rlAustra each a debouncing click listener that forwards to
 * target.doClick. unbind nulls the view fields, detaches the listeners and drops the target, so it
 * can run only once.
 */
package com.belmetor.australia.login.activity.phonecode;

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

public class PhoneCodeActivity_ViewBinding<T extends PhoneCodeActivity> implements Unbinder {
  protected T target;

  /**
   * The clicked views are held here so unbind can detach their listeners later.
   */
  private View view2131296574;

  private View view2131296949;

  private View view2131296945;

  @UiThread
  public PhoneCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails on a missing id or a wrong view type, so a layout mismatch
    // shows up at bind time instead of as a later null field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the pending
    // one, so a fast double tap does not run doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlChina, "method 'doClick'");
    view2131296949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAustra, "method 'doClick'");
    view2131296945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The colour is resolved against the context theme, while the string is read straight from
    // resources.
    target.c333333 = Utils.getColor(res, context.getTheme(), R.color.c333333);
    target.phone_code_title = res.getString(R.string.phone_code_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;

    // Listeners are removed before the references are dropped, so the views stop calling back into
    // the activity.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296949.setOnClickListener(null);
    view2131296949 = null;
    view2131296945.setOnClickListener(null);
    view2131296945 = null;

    this.target = null;
  }
}
