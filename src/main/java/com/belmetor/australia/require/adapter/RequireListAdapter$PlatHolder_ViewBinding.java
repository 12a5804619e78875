/*
 * Connects a RequireListAdapter.PlatHolder to its row views. The constructor finds seven required
 * child views by id, stores them in the holder, and copies seven string resources from the row
 * view's Resources. unbind clears the view fields and the target, so a second unbind throws
 * IllegalStateException.
 */
package com.belmetor.australia.require.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class RequireListAdapter$PlatHolder_ViewBinding<T extends RequireListAdapter.PlatHolder> implements Unbinder {
  /**
   * This is the holder being bound. It is nulled by unbind, and that null is the check against a
   * repeated unbind.
   */
  protected T target;

  @UiThread
  public RequireListAdapter$PlatHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, so
    // require_list_item must contain all seven ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvUName = Utils.findRequiredViewAsType(source, R.id.tvUName, "field 'tvUName'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvStartData = Utils.findRequiredViewAsType(source, R.id.tvStartData, "field 'tvStartData'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);

    // The strings are resolved once per binding, from the resources of the row view.
    Resources res = source.getResources();
    target.require_list_item_look = res.getString(R.string.require_list_item_look);
    target.require_list_date = res.getString(R.string.require_list_date);
    target.require_list_item_day = res.getString(R.string.require_list_item_day);
    target.require_list_item_num = res.getString(R.string.require_list_item_num);
    target.pub_require_adult = res.getString(R.string.pub_require_adult);
    target.pub_require_child = res.getString(R.string.pub_require_child);
    target.guide_list_day = res.getString(R.string.guide_list_day);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivIcon = null;
    target.tvUName = null;
    target.tvLook = null;
    target.tvStartData = null;
    target.tvDays = null;
    target.tvPeople = null;
    // The string fields are not cleared; only the view references and the target are released.
    target.tvAddress = null;

    this.target = null;
  }
}
