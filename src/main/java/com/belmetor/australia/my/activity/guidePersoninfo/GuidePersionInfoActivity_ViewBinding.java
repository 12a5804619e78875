/*
 * Connects the annotated fields of GuidePersionInfoActivity to the views under a source view and
 * resolves its back_white drawable. Taps on the voice row and on the back area go to doClick. The
 * constructor keeps these two clickable views in private fields so that unbind() can detach their
 * listeners before it clears every target field. After unbind() has set target to null, a second
 * call throws IllegalStateException.
 */
package com.belmetor.australia.my.activity.guidePersoninfo;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.views.FlowTagLayout;

public class GuidePersionInfoActivity_ViewBinding<T extends GuidePersionInfoActivity> implements Unbinder {
  /**
   * Cleared by unbind(), which is how a repeat call is detected.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from the voice row.
   */
  private View view2131689687;

  /**
   * Kept only so that unbind can remove the click listener from the back area.
   */
  private View view2131689691;

  @UiThread
  public GuidePersionInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the layout lacks the id or holds another view
    // type, so a missing view is caught here rather than at first use.
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tvRight1, "field 'tvRight1'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvUName = Utils.findRequiredViewAsType(source, R.id.tvUName, "field 'tvUName'", TextView.class);
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
    target.tvPopu = Utils.findRequiredViewAsType(source, R.id.tvPopu, "field 'tvPopu'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.tvDeal, "field 'tvDeal'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvCreateRight = Utils.findRequiredViewAsType(source, R.id.tvCreateRight, "field 'tvCreateRight'", TextView.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tvLive = Utils.findRequiredViewAsType(source, R.id.tvLive, "field 'tvLive'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tvHometown, "field 'tvHometown'", TextView.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flowTag, "field 'flowTag'", FlowTagLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // llVodio is both a field and a click source, so the view is found once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.llVodio, "field 'llVodio' and method 'doClick'");
    target.llVodio = Utils.castView(view, R.id.llVodio, "field 'llVodio'", LinearLayout.class);
    view2131689687 = view;
    // The debouncing listener ignores extra taps that arrive before the first has been handled, so
    // one quick double tap starts playback once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tvPlay, "field 'tvPlay'", TextView.class);
    // llLeft is bound only for clicks; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131689691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    // The drawable is resolved with the current theme, once at bind time, before onCreate passes
    // it to ivLeft in initView.
    target.back_white = Utils.getDrawable(res, context.getTheme(), R.mipmap.back_white);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since every reference below is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight1 = null;
    target.tvRight2 = null;
    target.ivBanner = null;
    target.ivIcon = null;
    target.tvUName = null;
    target.tvScore = null;
    target.tvPopu = null;
    target.tvDeal = null;
    target.tvContent = null;
    target.tvCreateRight = null;
    target.tvLanguage = null;
    target.tvLive = null;
    target.tvHometown = null;
    target.flowTag = null;
    target.ivLeft = null;
    target.llVodio = null;
    target.tvPlay = null;

    // Listeners are detached before the references are dropped, so neither view keeps the activity
    // reachable through its click handler.
    view2131689687.setOnClickListener(null);
    view2131689687 = null;
    view2131689691.setOnClickListener(null);
    view2131689691 = null;

    // Clearing target last marks the binding as spent.
    this.target = null;
  }
}
