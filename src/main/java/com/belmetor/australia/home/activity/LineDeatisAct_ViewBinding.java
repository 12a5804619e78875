/*
 * Connects LineDeatisAct's annotated fields and click handler to views found under source. The
 * constructor looks up each required view by id, wires the three tab rows to target.doClick
 * through debouncing listeners, and resolves the two colors against the context's theme. unbind
 * reverses this: it nulls the view fields, detaches the click listeners and drops the target, so a
 * second call throws.
 */
package com.belmetor.australia.home.activity;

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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.views.MViewPager;
import com.belmetor.australia.views.ObservableScrollView;

public class LineDeatisAct_ViewBinding<T extends LineDeatisAct> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * These three click views are kept only so unbind can remove the listeners set on them.
   */
  private View rlDetailsClickView;

  private View rlNotesClickView;

  private View rlEvaluateClickView;

  @UiThread
  public LineDeatisAct_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is missing or the view is not of the
    // given class.
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.llTopView, "field 'llTopView'", LinearLayout.class);
    target.sv_contentView = Utils.findRequiredViewAsType(source, R.id.sv_contentView, "field 'sv_contentView'", ObservableScrollView.class);
    target.ll_topView = Utils.findRequiredViewAsType(source, R.id.ll_topView, "field 'll_topView'", LinearLayout.class);
    target.ll_fixedView = Utils.findRequiredViewAsType(source, R.id.ll_fixedView, "field 'll_fixedView'", LinearLayout.class);
    target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", MViewPager.class);
    target.ll_vp = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'll_vp'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.rlDetails, "field 'rlDetails' and method 'doClick'");
    target.rlDetails = Utils.castView(view, R.id.rlDetails, "field 'rlDetails'", RelativeLayout.class);
    rlDetailsClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been released
    // on the main thread, so a fast double tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNotes, "field 'rlNotes' and method 'doClick'");
    target.rlNotes = Utils.castView(view, R.id.rlNotes, "field 'rlNotes'", RelativeLayout.class);
    rlNotesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEvaluate, "field 'rlEvaluate' and method 'doClick'");
    target.rlEvaluate = Utils.castView(view, R.id.rlEvaluate, "field 'rlEvaluate'", RelativeLayout.class);
    rlEvaluateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tvDetails, "field 'tvDetails'", TextView.class);
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tvLine1, "field 'tvLine1'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tvLine2, "field 'tvLine2'", TextView.class);
    target.tvEvaluate = Utils.findRequiredViewAsType(source, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tvLine3, "field 'tvLine3'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);

    // Colors are resolved with the view's theme. These int fields are not reset by unbind.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.selected = Utils.getColor(res, theme, R.color.c6875f1);
    target.unSelect = Utils.getColor(res, theme, R.color.c666666);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind reaches this check because the final step clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llTopView = null;
    target.sv_contentView = null;
    target.ll_topView = null;
    target.ll_fixedView = null;
    target.llInfo = null;
    target.vp = null;
    target.ll_vp = null;
    target.rlDetails = null;
    target.rlNotes = null;
    target.rlEvaluate = null;
    target.tvDetails = null;
    target.tvLine1 = null;
    target.tvNotes = null;
    target.tvLine2 = null;
    target.tvEvaluate = null;
    target.tvLine3 = null;
    target.ivIcon = null;

    // Removing the listeners stops the views from keeping target alive through the anonymous
    // listener classes.
    rlDetailsClickView.setOnClickListener(null);
    rlDetailsClickView = null;
    rlNotesClickView.setOnClickListener(null);
    rlNotesClickView = null;
    rlEvaluateClickView.setOnClickListener(null);
    rlEvaluateClickView = null;

    this.target = null;
  }
}
