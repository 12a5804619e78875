/*
 * Binds FindActivity: the constructor looks up each required view by id in source and stores it in
 * the activity's fields, wires tvCode, tvSend and tvLogin to the activity's doClick through
 * debouncing listeners, and fills the bound string fields from resources. unbind undoes the view
 * and listener part and may run only once per binding, because it clears target and a second call
 * throws.
 */
package com.belmetor.australia.login.activity.find;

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

public class FindActivity_ViewBinding<T extends FindActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can detach their listeners; tvLogin has no field in the
   * activity, so this is its only reference here.
   */
  private View tvCodeClick;
  private View tvSendClick;
  private View tvLoginClick;

  @UiThread
  public FindActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etUname = Utils.findRequiredViewAsType(source, R.id.etUname, "field 'etUname'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.etConfirm, "field 'etConfirm'", EditText.class);
    // tvCode is both a field and a click target, so it is found once as a View and then cast,
    // keeping one reference for the field and the listener.
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'doClick'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    tvCodeClick = view;
    // DebouncingOnClickListener filters rapid repeated clicks before they reach doClick, so quick
    // double taps do not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'doClick'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    tvSendClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvLogin, "method 'doClick'");
    tvLoginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // Resolved once from source's resources at bind time; the values do not change afterwards.
    Resources res = source.getResources();
    target.strPhone = res.getString(R.string.toast_regigst_phone);
    target.strCode = res.getString(R.string.regist_code);
    target.strWait = res.getString(R.string.toast_regigst_wait);
    target.strSecond = res.getString(R.string.toast_regigst_second);
    target.strRepeat = res.getString(R.string.toast_regigst_repeat);
    target.strCodeSuc = res.getString(R.string.toast_regigst_code_sucess);
    target.regist_code1 = res.getString(R.string.regist_code1);
    target.regist_paw = res.getString(R.string.regist_paw);
    target.regist_paw1 = res.getString(R.string.regist_paw1);
    target.regist_differ = res.getString(R.string.toast_regigst_code_differ);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this check turns a second unbind into a clear failure
    // instead of a call on the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The string fields are left as they are; only views and listeners are released.
    target.etUname = null;
    target.etCode = null;
    target.etPwd = null;
    target.etConfirm = null;
    target.tvCode = null;
    target.tvSend = null;
    target.title_tv = null;

    tvCodeClick.setOnClickListener(null);
    tvCodeClick = null;
    tvSendClick.setOnClickListener(null);
    tvSendClick = null;
    tvLoginClick.setOnClickListener(null);
    tvLoginClick = null;

    this.target = null;
  }
}
