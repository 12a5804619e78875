/*
 * Wires one order-list row to its OrderListAdapter.PlatHolder. The constructor finds nine views by
 * id in the inflated row and stores them on the holder. It then resolves nine drawables and two
 * colors through the row's context, so the holder can restyle itself on each bind. unbind clears
 * the view fields and drops the holder reference. It must run at most once, because a second call
 * finds the reference null and throws.
 */
package com.belmetor.australia.my.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class OrderListAdapter$PlatHolder_ViewBinding<T extends OrderListAdapter.PlatHolder> implements Unbinder {
  /**
   * Holder being populated; it stays set until unbind, and a null value afterwards is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public OrderListAdapter$PlatHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row layout or the view is not of the given
    // class; the quoted field name goes into that error message.
    target.ivFlage = Utils.findRequiredViewAsType(source, R.id.ivFlage, "field 'ivFlage'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTitele = Utils.findRequiredViewAsType(source, R.id.tvTitele, "field 'tvTitele'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvOrderRight1 = Utils.findRequiredViewAsType(source, R.id.tvOrderRight1, "field 'tvOrderRight1'", TextView.class);
    target.tvOrderRight2 = Utils.findRequiredViewAsType(source, R.id.tvOrderRight2, "field 'tvOrderRight2'", TextView.class);
    target.llOrderList = Utils.findRequiredViewAsType(source, R.id.llOrderList, "field 'llOrderList'", LinearLayout.class);

    // Drawables and colors are resolved against the row's own context and theme, so
    // theme-dependent resources match what the row displays.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.my_order_item_guide = Utils.getDrawable(res, theme, R.mipmap.my_order_item_guide);
    target.my_order_item_line = Utils.getDrawable(res, theme, R.mipmap.my_order_item_line);
    target.my_order_item_prepay = Utils.getDrawable(res, theme, R.mipmap.my_order_item_prepay);
    target.my_order_item_retire = Utils.getDrawable(res, theme, R.mipmap.my_order_item_retire);
    target.my_order_item_del = Utils.getDrawable(res, theme, R.mipmap.my_order_item_del);
    target.my_order_item_evaluate = Utils.getDrawable(res, theme, R.mipmap.my_order_item_evaluate);
    target.my_order_item_agree_refund = Utils.getDrawable(res, theme, R.mipmap.agree_refund);
    target.my_order_item_al_comment = Utils.getDrawable(res, theme, R.mipmap.al_comment);
    target.my_order_item_order_completed = Utils.getDrawable(res, theme, R.mipmap.order_completed);
    target.ceb3f3f = Utils.getColor(res, theme, R.color.ceb3f3f);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the nine view fields are cleared here; the drawable and color fields keep their values.
    target.ivFlage = null;
    target.tvStatus = null;
    target.tvTitele = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvDate = null;
    target.tvOrderRight1 = null;
    target.tvOrderRight2 = null;
    target.llOrderList = null;

    // Dropping the reference last makes any later unbind fail at the null check above.
    this.target = null;
  }
}
