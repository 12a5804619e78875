/*
 * Wires MyServiceActivity's views when it is constructed. It finds the two buttons and the text
 * view inside the source view, stores them in the activity's fields, and routes clicks on both
 * buttons to the activity's doClick through debouncing listeners. unbind undoes all of this
 * exactly once; a second call throws.
 */
package com.belmetor.australia.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class MyServiceActivity_ViewBinding<T extends MyServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener from btnImage later.
   */
  private View view2131296314;

  private View view2131296315;

  @UiThread
  public MyServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not found, using the description text in the error message.
    view = Utils.findRequiredView(source, R.id.btnImage, "field 'btnImage' and method 'doClick'");
    target.btnImage = Utils.castView(view, R.id.btnImage, "field 'btnImage'", Button.class);
    view2131296314 = view;
    // The debouncing listener drops rapid repeated clicks before they reach doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnImage1, "field 'btnImage1' and method 'doClick'");
    target.btnImage1 = Utils.castView(view, R.id.btnImage1, "field 'btnImage1'", Button.class);
    view2131296315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvPath = Utils.findRequiredViewAsType(source, R.id.tvPath, "field 'tvPath'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnImage = null;
    target.btnImage1 = null;
    target.tvPath = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131296314.setOnClickListener(null);
    view2131296314 = null;
    view2131296315.setOnClickListener(null);
    view2131296315 = null;

    this.target = null;
  }
}
