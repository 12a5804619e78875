/*
 * Binds an OrderListActivity to its layout. The constructor fills the activity's title, side
 * panel, tab indicator and pager fields from source, sends llLeft clicks to the activity's
 * doClick, and copies one color and six strings from resources. unbind nulls those view fields,
 * removes the click listener and drops the activity, and it throws if run twice.
 */
package com.belmetor.australia.my.activity.orderlist;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.widget.pageidc.TabPageIndicator;

public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener, since the activity has no llLeft field.
   */
  private View llLeftView;

  @UiThread
  public OrderListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class makes the lookup throw, naming the quoted field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    target.mTabPageIndicator = Utils.findRequiredViewAsType(source, R.id.tpi_my_title, "field 'mTabPageIndicator'", TabPageIndicator.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_my_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // The color and strings are read once here, so the activity holds bind-time values.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.title = res.getString(R.string.my_order_title);
    target.prepay = res.getString(R.string.my_order_title_prepay);
    target.evaluate = res.getString(R.string.my_order_title_preevaluate);
    target.preComplete = res.getString(R.string.my_order_title_precomplete);
    target.retire = res.getString(R.string.my_order_title_retire);
    target.all = res.getString(R.string.my_order_title_all);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.mTabPageIndicator = null;
    target.vpContent = null;

    // The listener is removed so the view stops calling into the activity after unbind.
    llLeftView.setOnClickListener(null);
    llLeftView = null;

    this.target = null;
  }
}
