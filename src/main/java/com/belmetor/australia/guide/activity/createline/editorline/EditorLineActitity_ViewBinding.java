/*
 * ButterKnife binder for EditorLineActitity. The constructor looks up tvTitle and tvRight3, wires
 * clicks on tvRight3 and llLeft to target.doClick, and copies two colors and two strings onto the
 * target. unbind reverses only the view part, nulling the fields and removing the listeners, and
 * throws if called again.
 */
package com.belmetor.australia.guide.activity.createline.editorline;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class EditorLineActitity_ViewBinding<T extends EditorLineActitity> implements Unbinder {
  /**
   * Non-null until unbind; null means the bindings were already cleared.
   */
  protected T target;

  private View tvRight3View;

  /**
   * Kept only so unbind can remove its listener; llLeft has no field on the target.
   */
  private View llLeftView;

  @UiThread
  public EditorLineActitity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, naming the field or method in
    // the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight3, "field 'tvRight3' and method 'doClick'");
    target.tvRight3 = Utils.castView(view, R.id.tvRight3, "field 'tvRight3'", TextView.class);
    tvRight3View = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on save reaches
    // doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    // Colors are resolved against the source view's theme.
    target.cEidt = Utils.getColor(res, theme, R.color.c6875f1);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.guide_create_line_edit_title = res.getString(R.string.guide_create_line_edit_title);
    target.guide_create_line_edit_preview = res.getString(R.string.guide_create_line_edit_preview);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvRight3 = null;

    // The colors and strings stay set on the target; only views and listeners are cleared.
    tvRight3View.setOnClickListener(null);
    tvRight3View = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;

    this.target = null;
  }
}
