/*
 * Connects RegistActivity's annotated fields and click handler to the inflated layout and string
 * resources, and reverses this in unbind. The four edit texts are looked up by type. tvSend and
 * tvCode are both stored as fields and given listeners, while tvClear and tvRegist only get
 * listeners. Every listener forwards to target.doClick, which switches on the view id. All ten
 * strings are read once, at bind time, from the source view's resources.
 */
package com.belmetor.australia.login.activity.regist;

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

public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  protected T target;

  /**
   * Views that received listeners, kept so unbind can detach them.
   */
  private View view2131297293;

  private View view2131297132;

  private View view2131297126;

  private View view2131297281;

  @UiThread
  public RegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etUname = Utils.findRequiredViewAsType(source, R.id.etUname, "field 'etUname'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'etPwd'", EditText.class);
    target.etConfirm = Utils.findRequiredViewAsType(source, R.id.etConfirm, "field 'etConfirm'", EditText.class);
    // One lookup serves both the field and the listener; castView then checks that the found view
    // is a TextView.
    view = Utils.findRequiredView(source, R.id.tvSend, "field 'tvSend' and method 'doClick'");
    target.tvSend = Utils.castView(view, R.id.tvSend, "field 'tvSend'", TextView.class);
    view2131297293 = view;
    // Debouncing drops a repeat tap until the main thread has processed the current one, which
    // stops quick taps from firing duplicate code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCode, "field 'tvCode' and method 'doClick'");
    target.tvCode = Utils.castView(view, R.id.tvCode, "field 'tvCode'", TextView.class);
    view2131297132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // tvClear and tvRegist have no field in the activity, so they only get a listener.
    view = Utils.findRequiredView(source, R.id.tvClear, "method 'doClick'");
    view2131297126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegist, "method 'doClick'");
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // unbind never clears these strings, so the activity keeps them after unbinding.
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
    // unbind can run only once; any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etUname = null;
    target.etCode = null;
    target.etPwd = null;
    target.etConfirm = null;
    target.tvSend = null;
    target.tvCode = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
    view2131297132.setOnClickListener(null);
    view2131297132 = null;
    view2131297126.setOnClickListener(null);
    view2131297126 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;

    this.target = null;
  }
}
