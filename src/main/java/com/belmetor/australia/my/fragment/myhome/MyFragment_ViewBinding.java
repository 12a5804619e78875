/*
 * Binds the views and string resources of MyFragment's layout into the fragment's fields and sends
 * every click to the fragment's single doClick(View) handler, using the Butter Knife library. The
 * constructor looks up each view by id in the source view, casts it, assigns it, and installs a
 * click listener where one is bound; it then reads seven strings from the source view's resources.
 * unbind() later nulls the view fields and detaches each listener, so it must run once, after the
 * constructor and before the views are discarded.
 */
package com.belmetor.australia.my.fragment.myhome;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * The fragment whose fields this binding fills; unbind() sets it to null, and that null marks
   * the binding as already released.
   */
  protected T target;

  /**
   * Each View field below holds one clickable view, kept only so that unbind() can remove its
   * listener; four of them are also stored as typed fields on the target, and the other nine exist
   * only here.
   */
  private View ivIconView;

  private View tvIndentView;

  private View rlUnCompleteView;

  private View rlEvaluateView;

  private View rlProjectView;

  private View ivLoginView;

  private View rlPrePayView;

  private View rlRetireView;

  private View rlAllView;

  private View rlTravelView;

  private View rlGuideRequireView;

  private View rlSettingView;

  private View rlRecommendView;

  /**
   * Needs the fragment and the root view of its inflated layout; any id that is absent or of the
   * wrong class stops construction with an exception instead of leaving a null field behind.
   */
  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the description string goes
    // into that error; castView then checks that the view is an ImageView before assigning it.
    view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'doClick'");
    target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // A DebouncingOnClickListener drops repeated clicks that arrive before the earlier click has
    // been handled; each of the 13 listeners in this constructor forwards the clicked view to the
    // same target.doClick, which has to tell them apart by the view or its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // These views are bound as fields only: they get no listener, so unbind() nulls them but has
    // nothing to detach.
    target.tvInfoBg = Utils.findRequiredViewAsType(source, R.id.tvInfoBg, "field 'tvInfoBg'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tvRealName, "field 'tvRealName'", TextView.class);
    target.rlIsLogin = Utils.findRequiredViewAsType(source, R.id.rlIsLogin, "field 'rlIsLogin'", RelativeLayout.class);
    target.rlNoLogin = Utils.findRequiredViewAsType(source, R.id.rlNoLogin, "field 'rlNoLogin'", RelativeLayout.class);
    target.tvPrepay = Utils.findRequiredViewAsType(source, R.id.tvPrepay, "field 'tvPrepay'", TextView.class);
    target.tvPreComment = Utils.findRequiredViewAsType(source, R.id.tvPreComment, "field 'tvPreComment'", TextView.class);
    target.tvRetire = Utils.findRequiredViewAsType(source, R.id.tvRetire, "field 'tvRetire'", TextView.class);
    target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tvAllOrder, "field 'tvAllOrder'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tvBalance, "field 'tvBalance'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tvCoupon, "field 'tvCoupon'", TextView.class);
    target.tvRedEvelope = Utils.findRequiredViewAsType(source, R.id.tvRedEvelope, "field 'tvRedEvelope'", TextView.class);
    target.tvPayReward = Utils.findRequiredViewAsType(source, R.id.tvPayReward, "field 'tvPayReward'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tvProject, "field 'tvProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvIndent, "field 'tvIndent' and method 'doClick'");
    target.tvIndent = Utils.castView(view, R.id.tvIndent, "field 'tvIndent'", TextView.class);
    tvIndentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUnComplete, "field 'rlUnComplete' and method 'doClick'");
    target.rlUnComplete = Utils.castView(view, R.id.rlUnComplete, "field 'rlUnComplete'", RelativeLayout.class);
    rlUnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlEvaluate, "field 'rlEvaluate' and method 'doClick'");
    target.rlEvaluate = Utils.castView(view, R.id.rlEvaluate, "field 'rlEvaluate'", RelativeLayout.class);
    rlEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Bound only for clicks: there is no matching field on the target, so the fragment reaches
    // this view only through the View passed to doClick.
    view = Utils.findRequiredView(source, R.id.rlProject, "method 'doClick'");
    rlProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLogin, "method 'doClick'");
    ivLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrePay, "method 'doClick'");
    rlPrePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRetire, "method 'doClick'");
    rlRetireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAll, "method 'doClick'");
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTravel, "method 'doClick'");
    rlTravelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlGuideRequire, "method 'doClick'");
    rlGuideRequireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSetting, "method 'doClick'");
    rlSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRecommend, "method 'doClick'");
    rlRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The strings come from the source view's Resources, so they follow that view's current locale
    // and configuration at the moment of binding.
    Resources res = source.getResources();
    target.my_my_travel = res.getString(R.string.my_my_travel);
    target.my_my_pro = res.getString(R.string.my_my_pro);
    target.dialog_indent1 = res.getString(R.string.dialog_indent1);
    target.dialog_indent2 = res.getString(R.string.dialog_indent2);
    target.dialog_indent3 = res.getString(R.string.dialog_indent3);
    target.my_indent_guide = res.getString(R.string.my_indent_guide);
    target.my_indent_tourist = res.getString(R.string.my_indent_tourist);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind() fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 17 view fields set in the constructor are cleared; the seven string fields keep their
    // values.
    target.ivIcon = null;
    target.tvInfoBg = null;
    target.tvRealName = null;
    target.rlIsLogin = null;
    target.rlNoLogin = null;
    target.tvPrepay = null;
    target.tvPreComment = null;
    target.tvRetire = null;
    target.tvAllOrder = null;
    target.tvBalance = null;
    target.tvCoupon = null;
    target.tvRedEvelope = null;
    target.tvPayReward = null;
    target.tvProject = null;
    target.tvIndent = null;
    target.rlUnComplete = null;
    target.rlEvaluate = null;

    // Each listener is removed before its reference is dropped, so a click arriving after unbind()
    // cannot reach a fragment whose view fields are now null.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    tvIndentView.setOnClickListener(null);
    tvIndentView = null;
    rlUnCompleteView.setOnClickListener(null);
    rlUnCompleteView = null;
    rlEvaluateView.setOnClickListener(null);
    rlEvaluateView = null;
    rlProjectView.setOnClickListener(null);
    rlProjectView = null;
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    rlPrePayView.setOnClickListener(null);
    rlPrePayView = null;
    rlRetireView.setOnClickListener(null);
    rlRetireView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    rlTravelView.setOnClickListener(null);
    rlTravelView = null;
    rlGuideRequireView.setOnClickListener(null);
    rlGuideRequireView = null;
    rlSettingView.setOnClickListener(null);
    rlSettingView = null;
    rlRecommendView.setOnClickListener(null);
    rlRecommendView = null;

    // Clearing target last is what makes a repeated unbind() fail the null check above.
    this.target = null;
  }
}
