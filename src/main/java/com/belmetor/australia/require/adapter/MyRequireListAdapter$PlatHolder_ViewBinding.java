/*
 * Connects a MyRequireListAdapter.PlatHolder to the views of its row. The constructor finds ten
 * child views of source by id and stores each, cast to the stated type, in the holder's fields. It
 * then copies eight string resources into the holder's string fields. unbind detaches the view
 * fields and drops the target, so each instance can be unbound once; a second call throws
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

public class MyRequireListAdapter$PlatHolder_ViewBinding<T extends MyRequireListAdapter.PlatHolder> implements Unbinder {
  /**
   * This is the holder being bound. It is set in the constructor and nulled by unbind, which is
   * how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public MyRequireListAdapter$PlatHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so the layout must contain all ten ids. The description string names the field
    // in that error.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvSetTime1 = Utils.findRequiredViewAsType(source, R.id.tvSetTime1, "field 'tvSetTime1'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvDay1 = Utils.findRequiredViewAsType(source, R.id.tvDay1, "field 'tvDay1'", TextView.class);
    target.tvPeople1 = Utils.findRequiredViewAsType(source, R.id.tvPeople1, "field 'tvPeople1'", TextView.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    target.tvEidt = Utils.findRequiredViewAsType(source, R.id.tvEidt, "field 'tvEidt'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
    // tvStatus1 is bound as an ImageView, not a TextView.
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tvStatus1, "field 'tvStatus1'", ImageView.class);

    // The strings are read once, from the row view's resources, so they reflect the configuration
    // in effect when binding happens.
    Resources res = source.getResources();
    target.guide_list_publish = res.getString(R.string.guide_list_publish);
    target.guide_list_darft = res.getString(R.string.guide_list_darft);
    target.pub_require_adult = res.getString(R.string.pub_require_adult);
    target.pub_require_child = res.getString(R.string.pub_require_child);
    target.my_require_left = res.getString(R.string.my_require_left);
    target.my_require_left1 = res.getString(R.string.my_require_left1);
    target.guide_list_del = res.getString(R.string.guide_list_del);
    target.publish = res.getString(R.string.publish);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLocation = null;
    target.tvTime = null;
    target.tvSetTime1 = null;
    target.tvStatus = null;
    target.tvDay1 = null;
    target.tvPeople1 = null;
    target.tvLeft = null;
    target.tvEidt = null;
    target.tvDel = null;
    // Only the view references are cleared; the string fields keep the values set in the
    // constructor.
    target.tvStatus1 = null;

    this.target = null;
  }
}
