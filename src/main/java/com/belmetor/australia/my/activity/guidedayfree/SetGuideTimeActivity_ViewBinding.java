/*
 * Connects SetGuideTimeActivity's annotated fields and click handler to its inflated layout. The
 * constructor looks up each required view by id in source, checks its type and stores it on the
 * target. It attaches a debouncing listener that forwards to target.doClick to each of the nine
 * click rows, and reads the color and two strings from resources. Each click row is also kept in a
 * field of this class so unbind can detach its listener. unbind clears the target's view fields,
 * removes the listeners and drops the target, and a second call throws IllegalStateException. The
 * layout must already be set, because a missing required id makes the lookup throw.
 */
package com.belmetor.australia.my.activity.guidedayfree;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class SetGuideTimeActivity_ViewBinding<T extends SetGuideTimeActivity> implements Unbinder {
  /**
   * Set to null by unbind, which then uses the null to detect a repeated call.
   */
  protected T target;

  /**
   * The view fields keep each click row only so unbind can remove its listener. llRight1 is also
   * stored on the target, and the other rows are not.
   */
  private View view2131296593;

  private View view2131296574;

  private View view2131296598;

  private View view2131296581;

  private View view2131296603;

  private View view2131296608;

  private View view2131296599;

  private View view2131296560;

  private View view2131296595;

  @UiThread
  public SetGuideTimeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // llRight1 is both a field and a click source, so one lookup serves both, and castView checks
    // that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.llRight1, "field 'llRight1' and method 'doClick'");
    target.llRight1 = Utils.castView(view, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    view2131296593 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been let through, so a fast double tap on Complete calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tvRight1, "field 'tvRight1'", TextView.class);
    target.tvSunday = Utils.findRequiredViewAsType(source, R.id.tvSunday, "field 'tvSunday'", TextView.class);
    target.tvMonday = Utils.findRequiredViewAsType(source, R.id.tvMonday, "field 'tvMonday'", TextView.class);
    target.tvTuesday = Utils.findRequiredViewAsType(source, R.id.tvTuesday, "field 'tvTuesday'", TextView.class);
    target.tvWednesday = Utils.findRequiredViewAsType(source, R.id.tvWednesday, "field 'tvWednesday'", TextView.class);
    target.tvThursday = Utils.findRequiredViewAsType(source, R.id.tvThursday, "field 'tvThursday'", TextView.class);
    target.tvFirday = Utils.findRequiredViewAsType(source, R.id.tvFirday, "field 'tvFirday'", TextView.class);
    target.tvSaturday = Utils.findRequiredViewAsType(source, R.id.tvSaturday, "field 'tvSaturday'", TextView.class);
    // llLeft and the weekday rows get only a listener, because the activity uses the weekday
    // TextViews for state and no field exists for these rows.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSunday, "method 'doClick'");
    view2131296598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMonday, "method 'doClick'");
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llTuesday, "method 'doClick'");
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWednesday, "method 'doClick'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llThursday, "method 'doClick'");
    view2131296599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llFirday, "method 'doClick'");
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSaturday, "method 'doClick'");
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Resources are resolved through the source view's context, and the color is read with its
    // theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.c333333 = Utils.getColor(res, context.getTheme(), R.color.c333333);
    target.guide_free_title = res.getString(R.string.guide_free_title);
    target.guide_free_complete = res.getString(R.string.guide_free_complete);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the view fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.tvRight1 = null;
    target.tvSunday = null;
    target.tvMonday = null;
    target.tvTuesday = null;
    target.tvWednesday = null;
    target.tvThursday = null;
    target.tvFirday = null;
    target.tvSaturday = null;

    // Removing the listeners drops their references to the target, because each anonymous listener
    // holds it.
    view2131296593.setOnClickListener(null);
    view2131296593 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296598.setOnClickListener(null);
    view2131296598 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131296599.setOnClickListener(null);
    view2131296599 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296595.setOnClickListener(null);
    view2131296595 = null;

    // Cleared last, so an earlier failure in this method leaves the guard above untripped.
    this.target = null;
  }
}
