/*
 * Connects LoginActivity's annotated fields to the views in its layout and routes clicks from six
 * views to its doClick, and unbind undoes this. The constructor looks up each required view by id,
 * casts it where the activity has a matching field, keeps a reference to each clickable view, and
 * fills the two strings from resources. unbind clears the fields and listeners and can run only
 * once.
 */
package com.belmetor.australia.login.activity.login;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These view references exist only so unbind can remove the click listeners; tvForget,
   * ivWeiChat, ivQQ and tvRegist have no field on the activity.
   */
  private View tvLoginView;

  private View tvPhoneCodeView;

  private View tvForgetView;

  private View ivWeiChatView;

  private View ivQQView;

  private View tvRegistView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, with a message naming the field and
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'doClick'");
    target.tvLogin = Utils.castView(view, R.id.tvLogin, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    // The debouncing listener ignores further clicks until its posted reset runs, so a quick
    // double tap calls doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPhoneCode, "field 'tvPhoneCode' and method 'doClick'");
    target.tvPhoneCode = Utils.castView(view, R.id.tvPhoneCode, "field 'tvPhoneCode'", TextView.class);
    tvPhoneCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.etUname = Utils.findRequiredViewAsType(source, R.id.etUname, "field 'etUname'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvForget, "method 'doClick'");
    tvForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivWeiChat, "method 'doClick'");
    ivWeiChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivQQ, "method 'doClick'");
    ivQQView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegist, "method 'doClick'");
    tvRegistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // The strings come from the source view's resources, giving the same values the activity's
    // string annotations name.
    Resources res = source.getResources();
    target.strPhone = res.getString(R.string.toast_regigst_phone);
    target.strPwd = res.getString(R.string.toast_login_pwd);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLogin = null;
    target.tvStatus = null;
    target.tvPhoneCode = null;
    target.etUname = null;
    target.etPwd = null;

    // Listeners are removed so the views no longer reference the activity.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvPhoneCodeView.setOnClickListener(null);
    tvPhoneCodeView = null;
    tvForgetView.setOnClickListener(null);
    tvForgetView = null;
    ivWeiChatView.setOnClickListener(null);
    ivWeiChatView = null;
    ivQQView.setOnClickListener(null);
    ivQQView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;

    this.target = null;
  }
}
