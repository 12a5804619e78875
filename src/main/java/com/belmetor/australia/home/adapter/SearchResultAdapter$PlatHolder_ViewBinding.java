/*
 * Attaches a PlatHolder to its row layout. The constructor looks up sixteen views by id inside the
 * given source view, casts each one to its expected widget type and stores it on the holder. It
 * then reads four string resources into the holder's string fields. unbind reverses only the view
 * half: it nulls the view fields and drops the holder reference, so a second call throws. The
 * holder's loadDataToView depends on these fields, so this binding must be built before any row is
 * filled.
 */
package com.belmetor.australia.home.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class SearchResultAdapter$PlatHolder_ViewBinding<T extends SearchResultAdapter.PlatHolder> implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that null marks the binding as already
   * released.
   */
  protected T target;

  @UiThread
  public SearchResultAdapter$PlatHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rlGuide, "field 'rlGuide'", RelativeLayout.class);
    target.rlLines = Utils.findRequiredViewAsType(source, R.id.rlLines, "field 'rlLines'", RelativeLayout.class);
    target.ivGPic = Utils.findRequiredViewAsType(source, R.id.ivGPic, "field 'ivGPic'", ImageView.class);
    target.tvGTitle = Utils.findRequiredViewAsType(source, R.id.tvGTitle, "field 'tvGTitle'", TextView.class);
    target.tvGScore = Utils.findRequiredViewAsType(source, R.id.tvGScore, "field 'tvGScore'", TextView.class);
    target.tvGPrice = Utils.findRequiredViewAsType(source, R.id.tvGPrice, "field 'tvGPrice'", TextView.class);
    target.tvGOrder = Utils.findRequiredViewAsType(source, R.id.tvGOrder, "field 'tvGOrder'", TextView.class);
    target.tvGUName = Utils.findRequiredViewAsType(source, R.id.tvGUName, "field 'tvGUName'", TextView.class);
    target.tvGLoca = Utils.findRequiredViewAsType(source, R.id.tvGLoca, "field 'tvGLoca'", TextView.class);
    target.ivGIcon = Utils.findRequiredViewAsType(source, R.id.ivGIcon, "field 'ivGIcon'", ImageView.class);
    target.ivLPic = Utils.findRequiredViewAsType(source, R.id.ivLPic, "field 'ivLPic'", ImageView.class);
    target.tvLTitle = Utils.findRequiredViewAsType(source, R.id.tvLTitle, "field 'tvLTitle'", TextView.class);
    target.tvLLocat = Utils.findRequiredViewAsType(source, R.id.tvLLocat, "field 'tvLLocat'", TextView.class);
    target.tvLPrice = Utils.findRequiredViewAsType(source, R.id.tvLPrice, "field 'tvLPrice'", TextView.class);
    target.tvLCollect = Utils.findRequiredViewAsType(source, R.id.tvLCollect, "field 'tvLCollect'", TextView.class);
    target.tvLVisit = Utils.findRequiredViewAsType(source, R.id.tvLVisit, "field 'tvLVisit'", TextView.class);

    // Strings are resolved once per holder from the source view's resources, so they follow the
    // configuration in effect when the row was inflated.
    Resources res = source.getResources();
    target.rmb = res.getString(R.string.rmb);
    target.guide_list_day = res.getString(R.string.guide_list_day);
    target.line_list_item_score = res.getString(R.string.line_list_item_score);
    target.line_list_item_order = res.getString(R.string.line_list_item_order);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the target reference is already gone after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are cleared; the four string fields keep their values.
    target.rlGuide = null;
    target.rlLines = null;
    target.ivGPic = null;
    target.tvGTitle = null;
    target.tvGScore = null;
    target.tvGPrice = null;
    target.tvGOrder = null;
    target.tvGUName = null;
    target.tvGLoca = null;
    target.ivGIcon = null;
    target.ivLPic = null;
    target.tvLTitle = null;
    target.tvLLocat = null;
    target.tvLPrice = null;
    target.tvLCollect = null;
    target.tvLVisit = null;

    // Dropping the reference makes any later unbind call hit the guard above.
    this.target = null;
  }
}
