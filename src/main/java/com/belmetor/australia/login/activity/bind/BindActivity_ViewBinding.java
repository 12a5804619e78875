/*
 * Connects BindActivity to its layout. The constructor looks up each view by ID, stores it in the
 * activity's field, and sends clicks on the five clickable views to doCLick. It also loads the
 * strings, drawables and color the activity uses. unbind undoes the view part by clearing the
 * activity's view fields and click listeners, and it may run only once per instance.
 */
package com.belmetor.australia.login.activity.bind;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class BindActivity_ViewBinding<T extends BindActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks it to detect a second call.
   */
  protected T target;

  /**
   * Kept here, even for tvDel and llLeft that have no activity field, so unbind can remove their
   * click listeners.
   */
  private View tvBindView;

  private View tvSendView;

  private View tvPhoneCodeView;

  private View tvDelView;

  private View llLeftView;

  @UiThread
  public BindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing from the layout or the view has another
    // type, so a layout mismatch shows up as soon as the activity binds.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvBind, "field 'tvBind' and method 'doCLick'");
    target.tvBind = Utils.castView(view, R.id.tvBind, "field 'tvBind'", TextView.class);
    tvBindView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not trigger
    // doCLick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCLick(p0);
      }
    });
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'doCLick'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCLick(p0);
      }
    });
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPhoneCode, "field 'tvPhoneCode' and method 'doCLick'");
    target.tvPhoneCode = Utils.castView(view, R.id.tvPhoneCode, "field 'tvPhoneCode'", TextView.class);
    tvPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCLick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDel, "method 'doCLick'");
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCLick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doCLick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCLick(p0);
      }
    });
    // Resources come from the source view's context. Its theme is passed in when resolving the
    // drawables and the color.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.bind_ok = Utils.getDrawable(res, theme, R.mipmap.bind_ok);
    target.bind_un = Utils.getDrawable(res, theme, R.mipmap.bind_un);
    target.cf45d5d = Utils.getColor(res, theme, R.color.cf45d5d);
    target.bind_title1 = res.getString(R.string.bind_title1);
    target.bind_title = res.getString(R.string.bind_title);
    target.toastBindPhone = res.getString(R.string.toast_bind_phone);
    target.strWait = res.getString(R.string.toast_regigst_wait);
    target.strSecond = res.getString(R.string.toast_regigst_second);
    target.strRepeat = res.getString(R.string.toast_regigst_repeat);
    target.strCodeSuc = res.getString(R.string.toast_regigst_code_sucess);
    target.regist_code1 = res.getString(R.string.regist_code1);
    target.strCode = res.getString(R.string.regist_code);
    target.toast_regigst_phone = res.getString(R.string.toast_regigst_phone);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here instead of touching the references that were already cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are cleared. The resource fields loaded in the constructor stay set on the
    // activity.
    target.tvTitle = null;
    target.tvBind = null;
    target.llRight2 = null;
    target.llRight1 = null;
    target.tvSend = null;
    target.tvRight2 = null;
    target.tvPhoneCode = null;
    target.etPhone = null;
    target.etCode = null;

    // Listeners are removed before the references are dropped, because the views still hold
    // listeners that point back at target.
    tvBindView.setOnClickListener(null);
    tvBindView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvPhoneCodeView.setOnClickListener(null);
    tvPhoneCodeView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;

    this.target = null;
  }
}
