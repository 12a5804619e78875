/*
 * Connects a HomeAdapter.PlatHolder to the views of one inflated row and to a set of string
 * resources, and later detaches the views again. The constructor looks up each view under the
 * source view by id and stores it in the holder's package-visible fields, then reads the strings
 * from the source view's Resources. unbind undoes only the view part and may run once; the target
 * reference doubles as the flag that records whether the bindings are still live.
 */
package com.belmetor.australia.home.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.views.FlowTagLayout;

/**
 * The bound fields must stay non-private in PlatHolder, because they are assigned directly here
 * rather than through setters.
 */
public class HomeAdapter$PlatHolder_ViewBinding<T extends HomeAdapter.PlatHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind and is null afterwards, which is what the repeated-unbind
   * check tests.
   */
  protected T target;

  /**
   * Must run on the UI thread because it reads the view hierarchy. Each lookup fails fast with an
   * exception naming the field if the id is absent under source or the view has another type, so a
   * layout that drops or retypes any of these ids breaks row creation instead of leaving a null
   * field.
   */
  @UiThread
  public HomeAdapter$PlatHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.rlTourist = Utils.findRequiredViewAsType(source, R.id.rlTourist, "field 'rlTourist'", RelativeLayout.class);
    target.ivGPic = Utils.findRequiredViewAsType(source, R.id.ivGPic, "field 'ivGPic'", ImageView.class);
    target.tvGTitle = Utils.findRequiredViewAsType(source, R.id.tvGTitle, "field 'tvGTitle'", TextView.class);
    target.tvGScore = Utils.findRequiredViewAsType(source, R.id.tvGScore, "field 'tvGScore'", TextView.class);
    target.tvGPrice = Utils.findRequiredViewAsType(source, R.id.tvGPrice, "field 'tvGPrice'", TextView.class);
    target.tvGOrder = Utils.findRequiredViewAsType(source, R.id.tvGOrder, "field 'tvGOrder'", TextView.class);
    target.tvGUName = Utils.findRequiredViewAsType(source, R.id.tvGUName, "field 'tvGUName'", TextView.class);
    target.tvGLoca = Utils.findRequiredViewAsType(source, R.id.tvGLoca, "field 'tvGLoca'", TextView.class);
    target.rlGuideItems = Utils.findRequiredViewAsType(source, R.id.rlGuideItems, "field 'rlGuideItems'", RelativeLayout.class);
    target.rlLinesItems = Utils.findRequiredViewAsType(source, R.id.rlLinesItems, "field 'rlLinesItems'", RelativeLayout.class);
    target.ivLPic = Utils.findRequiredViewAsType(source, R.id.ivLPic, "field 'ivLPic'", ImageView.class);
    target.tvLTitle = Utils.findRequiredViewAsType(source, R.id.tvLTitle, "field 'tvLTitle'", TextView.class);
    target.tvLLocat = Utils.findRequiredViewAsType(source, R.id.tvLLocat, "field 'tvLLocat'", TextView.class);
    target.tvLPrice = Utils.findRequiredViewAsType(source, R.id.tvLPrice, "field 'tvLPrice'", TextView.class);
    target.tvLCollect = Utils.findRequiredViewAsType(source, R.id.tvLCollect, "field 'tvLCollect'", TextView.class);
    target.tvLVisit = Utils.findRequiredViewAsType(source, R.id.tvLVisit, "field 'tvLVisit'", TextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tvMore, "field 'tvMore'", TextView.class);
    // The holder calls setAdapter on this field in its own constructor, which relies on the field
    // already holding this view.
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flowTag, "field 'flowTag'", FlowTagLayout.class);
    target.llGuide = Utils.findRequiredViewAsType(source, R.id.llGuide, "field 'llGuide'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvUName = Utils.findRequiredViewAsType(source, R.id.tvUName, "field 'tvUName'", TextView.class);
    target.tvLook = Utils.findRequiredViewAsType(source, R.id.tvLook, "field 'tvLook'", TextView.class);
    target.tvStartData = Utils.findRequiredViewAsType(source, R.id.tvStartData, "field 'tvStartData'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tvPeople, "field 'tvPeople'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rlItems = Utils.findRequiredViewAsType(source, R.id.rlItems, "field 'rlItems'", RelativeLayout.class);
    // The strings come from the source view's Resources, so they follow the configuration of the
    // context that inflated the row; they are read once per holder and reused on every bind.
    Resources res = source.getResources();
    target.rmb = res.getString(R.string.rmb);
    target.guide_list_day = res.getString(R.string.guide_list_day);
    target.guide_list_people = res.getString(R.string.guide_list_people);
    target.line_list_item_score = res.getString(R.string.line_list_item_score);
    target.line_list_item_order = res.getString(R.string.line_list_item_order);
    target.require_list_item_look = res.getString(R.string.require_list_item_look);
    target.require_list_date = res.getString(R.string.require_list_date);
    target.require_list_item_day = res.getString(R.string.require_list_item_day);
    target.require_list_item_num = res.getString(R.string.require_list_item_num);
    target.pub_require_adult = res.getString(R.string.pub_require_adult);
    target.pub_require_child = res.getString(R.string.pub_require_child);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlTourist = null;
    target.ivGPic = null;
    target.tvGTitle = null;
    target.tvGScore = null;
    target.tvGPrice = null;
    target.tvGOrder = null;
    target.tvGUName = null;
    target.tvGLoca = null;
    target.rlGuideItems = null;
    target.rlLinesItems = null;
    target.ivLPic = null;
    target.tvLTitle = null;
    target.tvLLocat = null;
    target.tvLPrice = null;
    target.tvLCollect = null;
    target.tvLVisit = null;
    target.tvMore = null;
    target.flowTag = null;
    target.llGuide = null;
    target.ivIcon = null;
    target.tvUName = null;
    target.tvLook = null;
    target.tvStartData = null;
    target.tvDays = null;
    target.tvPeople = null;
    target.tvAddress = null;
    target.rlItems = null;

    // Dropping the reference releases the holder from this binder and arms the check above.
    this.target = null;
  }
}
