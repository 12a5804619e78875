/*
 * Connects SettingActivity's annotated fields and its click handler to the inflated layout, and
 * later undoes that connection. The constructor looks up each required view by id and casts it
 * into the target's field. It attaches a DebouncingOnClickListener to each of the nine clickable
 * views, forwarding clicks to target.doClick, and then loads drawables, a colour and strings from
 * the source view's resources. Each clickable view is also kept in a private field so that unbind
 * can remove its listener. unbind may run only once: it clears the view fields and listeners, then
 * drops the target.
 */
package com.belmetor.australia.my.activity.setting;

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

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Set to null at the end of unbind, which marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Each of these private View fields holds one clickable view, kept only so unbind can detach its
   * listener and release it.
   */
  private View view2131297164;

  private View view2131296498;

  private View view2131296968;

  private View view2131296992;

  private View view2131296409;

  private View view2131296267;

  private View view2131296574;

  private View view2131296951;

  private View view2131296340;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // If the id is missing from the layout or the view has the wrong type, the lookup throws, and
    // the description string names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    // A view that is both a field and a click target is looked up once and then cast, so the field
    // and the listener refer to the same object.
    view2131297164 = Utils.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'doClick'");
    target.tvExit = Utils.castView(view2131297164, R.id.tvExit, "field 'tvExit'", TextView.class);
    // The debouncing listener ignores a second click that arrives before the main thread
    // re-enables clicks, so a fast double tap runs doClick once.
    view2131297164.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvCatch = Utils.findRequiredViewAsType(source, R.id.tvCatch, "field 'tvCatch'", TextView.class);
    view2131296498 = Utils.findRequiredView(source, R.id.ivNoty, "field 'ivNoty' and method 'doClick'");
    target.ivNoty = Utils.castView(view2131296498, R.id.ivNoty, "field 'ivNoty'", ImageView.class);
    view2131296498.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view2131296968 = Utils.findRequiredView(source, R.id.rlGuideTime, "field 'rlGuideTime' and method 'doClick'");
    target.rlGuideTime = Utils.castView(view2131296968, R.id.rlGuideTime, "field 'rlGuideTime'", RelativeLayout.class);
    view2131296968.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view2131296992 = Utils.findRequiredView(source, R.id.rlPwd, "field 'rlPwd' and method 'doClick'");
    target.rlPwd = Utils.castView(view2131296992, R.id.rlPwd, "field 'rlPwd'", RelativeLayout.class);
    view2131296992.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The remaining views only receive clicks, so they are held here but never copied into the
    // target.
    view2131296409 = Utils.findRequiredView(source, R.id.feedback_tv, "method 'doClick'");
    view2131296409.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view2131296267 = Utils.findRequiredView(source, R.id.about_us_rl, "method 'doClick'");
    view2131296267.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view2131296574 = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view2131296951 = Utils.findRequiredView(source, R.id.rlClear, "method 'doClick'");
    view2131296951.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view2131296340 = Utils.findRequiredView(source, R.id.contact_customer_rl, "method 'doClick'");
    view2131296340.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // Drawables and the colour are resolved against the context's theme, so they match how the
    // activity is themed.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.setting_off = Utils.getDrawable(res, theme, R.mipmap.setting_off);
    target.setting_on = Utils.getDrawable(res, theme, R.mipmap.setting_on);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.setting_title = res.getString(R.string.setting_title);
    target.setting_exit_title = res.getString(R.string.setting_exit_title);
    target.setting_exit_content = res.getString(R.string.setting_exit_content);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared; the drawable, colour and string fields keep their values.
    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.tvExit = null;
    target.tvCatch = null;
    target.ivNoty = null;
    target.rlGuideTime = null;
    target.rlPwd = null;

    // Each listener is removed before its view is released, so a late click cannot reach the
    // activity after unbinding.
    view2131297164.setOnClickListener(null);
    view2131297164 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296968.setOnClickListener(null);
    view2131296968 = null;
    view2131296992.setOnClickListener(null);
    view2131296992 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296267.setOnClickListener(null);
    view2131296267 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296951.setOnClickListener(null);
    view2131296951 = null;
    view2131296340.setOnClickListener(null);
    view2131296340 = null;

    // Cleared last, so the null check above catches any repeated call.
    this.target = null;
  }
}
