/*
 * Wires a ShowCalendarActivity's title text and two right-side layouts from the given root view,
 * and fills its color and title-string fields from resources through Butter Knife's Utils helpers.
 * unbind clears the view fields and drops the target, so it works once and a second call throws.
 */
package com.belmetor.australia.my.activity.showdayfree;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class ShowCalendarActivity_ViewBinding<T extends ShowCalendarActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ShowCalendarActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);

    Context context = source.getContext();
    Resources res = context.getResources();
    // The color is resolved against the context's theme, so themed color resources take effect.
    // unbind leaves the color and string fields set because they hold no view references.
    target.c333333 = Utils.getColor(res, context.getTheme(), R.color.c333333);
    target.setting_title = res.getString(R.string.setting_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This guard makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;

    this.target = null;
  }
}
