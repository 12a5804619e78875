/*
 * Connects the annotated fields of FeedbackActivity to views and resources found under a source
 * view, and sends clicks on three views to its doClick. The constructor fills the target fields
 * and keeps each clickable view in a private field, so that unbind() can detach their listeners
 * and clear every reference. unbind() may run once; a second call throws because target is already
 * null by then.
 */
package com.belmetor.australia.my.activity.feedback;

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

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  /**
   * Set to null by unbind(), which marks the binding as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131689672;

  private View view2131689680;

  private View view2131689695;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    // tvPhoneCode is both a bound field and a click source, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tvPhoneCode, "field 'tvPhoneCode' and method 'doClick'");
    target.tvPhoneCode = Utils.castView(view, R.id.tvPhoneCode, "field 'tvPhoneCode'", TextView.class);
    view2131689695 = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the first click has been
    // handled on the main thread, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.edUName = Utils.findRequiredViewAsType(source, R.id.edUName, "field 'edUName'", EditText.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.edContact, "field 'edContact'", EditText.class);
    target.edDetail = Utils.findRequiredViewAsType(source, R.id.edDetail, "field 'edDetail'", EditText.class);
    // llLeft has no field in the activity, so the view is kept only for its listener.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131689672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "method 'doClick'");
    view2131689680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The colour and strings are resolved once, at bind time, from the context and theme of the
    // source view.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.c333333 = Utils.getColor(res, context.getTheme(), R.color.c333333);
    target.pub_require_contact_name1 = res.getString(R.string.pub_require_contact_name1);
    target.pub_require_contact_phone1 = res.getString(R.string.pub_require_contact_phone1);
    target.please_input_content = res.getString(R.string.please_input_content);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.tvPhoneCode = null;
    target.edUName = null;
    target.edContact = null;
    target.edDetail = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity.
    view2131689695.setOnClickListener(null);
    view2131689695 = null;
    view2131689672.setOnClickListener(null);
    view2131689672 = null;
    view2131689680.setOnClickListener(null);
    view2131689680 = null;

    this.target = null;
  }
}
