/*
 * Binds CountryActivity when it is constructed. It finds the title and the two right-hand layouts,
 * routes clicks on llLeft to doClick, and reads one color and one string from the source view's
 * context and theme. unbind clears the view fields and the listener once and throws if called
 * again. It leaves the color and string fields set.
 */
package com.belmetor.australia.guide.activity.city;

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

public class CountryActivity_ViewBinding<T extends CountryActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can remove the listener from llLeft.
   */
  private View view2131296574;

  @UiThread
  public CountryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    // llLeft has no field on the activity and is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Resources come from the source view's context, so the theme applied there decides the color.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Resolved with the theme, so a themed color resource gives the theme's value.
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.phone_code_title = res.getString(R.string.phone_code_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the bindings are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;

    this.target = null;
  }
}
