/*
 * Binds a DetailsAdapter.PlatHolder to one inflated row: the constructor finds fifteen views by id
 * in the source view and stores them in the holder's fields, then resolves two theme-aware
 * drawables and two strings from the row's context. unbind() later clears the view fields and the
 * reference to the holder. Construction must happen before the holder reads any of these fields,
 * and unbind() may run only once per binding.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;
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
import com.belmetor.australia.views.MyGridView;

public class DetailsAdapter$PlatHolder_ViewBinding<T extends DetailsAdapter.PlatHolder> implements Unbinder {
  /**
   * Holder being filled; it becomes null after unbind(), and that null is also how a second
   * unbind() is detected.
   */
  protected T target;

  @UiThread
  public DetailsAdapter$PlatHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the given class;
    // the quoted field name is used in that error message.
    target.llLineDetail = Utils.findRequiredViewAsType(source, R.id.llLineDetail, "field 'llLineDetail'", LinearLayout.class);
    target.llNotes = Utils.findRequiredViewAsType(source, R.id.llNotes, "field 'llNotes'", LinearLayout.class);
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.llEvaluate, "field 'llEvaluate'", LinearLayout.class);
    // The grid of day images is bound as the project's MyGridView, not a plain GridView, so the
    // layout must use that class.
    target.ivGradView = Utils.findRequiredViewAsType(source, R.id.ivGradView, "field 'ivGradView'", MyGridView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tvCost, "field 'tvCost'", TextView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
    target.rlCommentTop = Utils.findRequiredViewAsType(source, R.id.rlCommentTop, "field 'rlCommentTop'", RelativeLayout.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.tvCommtentNum = Utils.findRequiredViewAsType(source, R.id.tvCommtentNum, "field 'tvCommtentNum'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tvPercent, "field 'tvPercent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCommtentContent = Utils.findRequiredViewAsType(source, R.id.tvCommtentContent, "field 'tvCommtentContent'", TextView.class);

    // The theme is passed to the drawable lookups so that theme attributes inside the drawables
    // resolve against the row's own context.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.line_detail_header_middle = Utils.getDrawable(res, theme, R.drawable.line_detail_header_middle);
    target.line_detail_header_bottom = Utils.getDrawable(res, theme, R.drawable.line_detail_header_bottom);

    // Strings are read once here, so the holder keeps the text of the configuration in effect at
    // bind time.
    target.line_detail_comment_num = res.getString(R.string.line_detail_comment_num);
    target.line_detail_comment_percent = res.getString(R.string.line_detail_comment_percent);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the fifteen view fields are nulled; the drawables and strings keep their values in the
    // holder.
    target.llLineDetail = null;
    target.llNotes = null;
    target.llEvaluate = null;
    target.ivGradView = null;
    target.tvLocation = null;
    target.tvContent = null;
    target.tvDay = null;
    target.tvCost = null;
    target.tvRule = null;
    target.rlCommentTop = null;
    target.ivPic = null;
    target.tvCommtentNum = null;
    target.tvPercent = null;
    target.tvName = null;
    target.tvCommtentContent = null;

    // Dropping the reference releases the holder and arms the double-call check above.
    this.target = null;
  }
}
