/*
 * Binds a GuideListAdapter.PlatHolder to its row. The constructor looks up the eleven view fields
 * by id in the row view and copies eight label strings from its resources. unbind drops the view
 * references again. The row must come from a layout holding every listed id, and unbind works only
 * once per binding.
 */
package com.belmetor.australia.guide.adapter;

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

public class GuideListAdapter$PlatHolder_ViewBinding<T extends GuideListAdapter.PlatHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GuideListAdapter$PlatHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name, so
    // each holder view field needs a matching id in the layout.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.ivStatus, "field 'ivStatus'", ImageView.class);
    target.tvFlage = Utils.findRequiredViewAsType(source, R.id.tvFlage, "field 'tvFlage'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
    target.tvEidt = Utils.findRequiredViewAsType(source, R.id.tvEidt, "field 'tvEidt'", TextView.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);

    // Only strings are read here, so the view's plain resources are enough and no theme is needed.
    Resources res = source.getResources();
    target.guide_list_guide = res.getString(R.string.guide_list_guide);
    target.guide_list_line = res.getString(R.string.guide_list_line);
    target.guide_list_publish = res.getString(R.string.guide_list_publish);
    target.guide_list_darft = res.getString(R.string.guide_list_darft);
    target.guide_list_del = res.getString(R.string.guide_list_del);
    target.publish = res.getString(R.string.publish);
    target.rmb = res.getString(R.string.rmb);
    target.guide_list_day = res.getString(R.string.guide_list_day);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, which catches code that keeps using a holder after it was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are cleared; the strings stay on the holder.
    target.ivIcon = null;
    target.ivStatus = null;
    target.tvFlage = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvAddress = null;
    target.tvDel = null;
    target.tvEidt = null;
    target.llLeft = null;

    // A null target is what marks the binding as already cleared.
    this.target = null;
  }
}
