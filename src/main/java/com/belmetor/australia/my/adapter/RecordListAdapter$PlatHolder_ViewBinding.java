/*
 * Binds the three text views of a recommend-record row onto RecordListAdapter.PlatHolder by id,
 * throwing if any is missing or of another type. unbind clears them and the holder reference, so
 * calling it twice throws.
 */
package com.belmetor.australia.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class RecordListAdapter$PlatHolder_ViewBinding<T extends RecordListAdapter.PlatHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecordListAdapter$PlatHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvDes = null;
    target.tvPhone = null;

    this.target = null;
  }
}
