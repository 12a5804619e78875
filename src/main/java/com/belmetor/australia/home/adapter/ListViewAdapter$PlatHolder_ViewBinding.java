/*
 * Binds a ListViewAdapter.PlatHolder to the six views of its row by id, and clears them again on
 * unbind, which may run only once.
 */
package com.belmetor.australia.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class ListViewAdapter$PlatHolder_ViewBinding<T extends ListViewAdapter.PlatHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ListViewAdapter$PlatHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the view has
    // another type.
    target.rlListBg = Utils.findRequiredViewAsType(source, R.id.rlListBg, "field 'rlListBg'", RelativeLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvLocat = Utils.findRequiredViewAsType(source, R.id.tvLocat, "field 'tvLocat'", TextView.class);
    target.tvWatch = Utils.findRequiredViewAsType(source, R.id.tvWatch, "field 'tvWatch'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.ivBg, "field 'ivBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlListBg = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvLocat = null;
    target.tvWatch = null;
    target.ivBg = null;

    // Clearing the reference makes any later unbind fail the check above.
    this.target = null;
  }
}
