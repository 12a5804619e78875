/*
 * Wires BookActivity's views with ButterKnife: the constructor looks up each view by id, stores it
 * in the activity's package-visible fields, attaches click listeners that forward to the
 * activity's doClick, and resolves the bound color and string. unbind undoes all of this once,
 * nulling the fields and detaching the four listeners it kept.
 */
package com.belmetor.australia.home.activity.book;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.views.NumOptionView;

/**
 * T lets the binding serve BookActivity or any subclass of it.
 */
public class BookActivity_ViewBinding<T extends BookActivity> implements Unbinder {
  /**
   * Non-null until unbind runs. unbind uses it to detect a second call.
   */
  protected T target;

  /**
   * The four clickable views are kept so unbind can remove their listeners.
   */
  private View view2131297307;

  private View view2131296574;

  private View view2131296998;

  private View view2131297253;

  @UiThread
  public BookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    target.llLines = Utils.findRequiredViewAsType(source, R.id.llLines, "field 'llLines'", LinearLayout.class);
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.llGuide, "field 'llGuide'", LinearLayout.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tvTime1, "field 'tvTime1'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tvPay, "field 'tvPay'", TextView.class);
    target.edUName = Utils.findRequiredViewAsType(source, R.id.edUName, "field 'edUName'", EditText.class);
    target.tvLineTitle = Utils.findRequiredViewAsType(source, R.id.tvLineTitle, "field 'tvLineTitle'", TextView.class);
    target.tvLineMoney = Utils.findRequiredViewAsType(source, R.id.tvLineMoney, "field 'tvLineMoney'", TextView.class);
    // The view is fetched first and then cast, because it is both stored as a field and used as a
    // listener host.
    view = Utils.findRequiredView(source, R.id.tvPhoneCode, "field 'tvPhoneCode' and method 'doClick'");
    target.tvPhoneCode = Utils.castView(view, R.id.tvPhoneCode, "field 'tvPhoneCode'", TextView.class);
    view2131297253 = view;
    // ButterKnife's debouncing listener drops a click that arrives too soon after another one, so
    // double taps don't run doClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.edContact = Utils.findRequiredViewAsType(source, R.id.edContact, "field 'edContact'", EditText.class);
    target.novPeole = Utils.findRequiredViewAsType(source, R.id.novPeole, "field 'novPeole'", NumOptionView.class);
    target.ivGuidePic = Utils.findRequiredViewAsType(source, R.id.ivGuidePic, "field 'ivGuidePic'", ImageView.class);
    target.ivLinePic = Utils.findRequiredViewAsType(source, R.id.ivLinePic, "field 'ivLinePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlTIme, "field 'rlTIme' and method 'doClick'");
    target.rlTIme = Utils.castView(view, R.id.rlTIme, "field 'rlTIme'", RelativeLayout.class);
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // llLeft and tvSubmit get only a listener, not a field in the activity.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'doClick'");
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The color is resolved against the activity's theme. The title string comes straight from
    // resources.
    target.c333333 = Utils.getColor(res, context.getTheme(), R.color.c333333);
    target.book_title = res.getString(R.string.book_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.llLines = null;
    target.llGuide = null;
    target.tvTime1 = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.edUName = null;
    target.tvLineTitle = null;
    target.tvLineMoney = null;
    target.tvPhoneCode = null;
    target.edContact = null;
    target.novPeole = null;
    target.ivGuidePic = null;
    target.ivLinePic = null;
    target.rlTIme = null;

    // Clearing each listener drops the reference back to the target activity.
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;

    // Nulling target marks the bindings as cleared.
    this.target = null;
  }
}
