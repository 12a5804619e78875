/*
 * Connects EditorCostActitity's annotated fields to views found by id in the source view. Both
 * tvRight3 and llLeft send clicks to the activity's doClick, and the color and title string are
 * loaded from resources. The constructor does all the lookups up front; a view the layout lacks
 * makes the required lookup throw. unbind reverses this by nulling the fields and removing the
 * listeners, and it can run only once.
 */
package com.belmetor.australia.guide.activity.createline.editorcost;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.views.NumOptionView;

public class EditorCostActitity_ViewBinding<T extends EditorCostActitity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can take the click listener off this view.
   */
  private View tvRight3View;

  private View llLeftView;

  @UiThread
  public EditorCostActitity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.edPrice = Utils.findRequiredViewAsType(source, R.id.edPrice, "field 'edPrice'", EditText.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.edContent, "field 'edContent'", EditText.class);
    target.novPeole = Utils.findRequiredViewAsType(source, R.id.novPeole, "field 'novPeole'", NumOptionView.class);
    target.novDay = Utils.findRequiredViewAsType(source, R.id.novDay, "field 'novDay'", NumOptionView.class);
    // One lookup serves both the tvRight3 field and its click listener; the description string is
    // used in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.tvRight3, "field 'tvRight3' and method 'doClick'");
    target.tvRight3 = Utils.castView(view, R.id.tvRight3, "field 'tvRight3'", TextView.class);
    tvRight3View = view;
    // ButterKnife's debouncing listener drops a second click that comes right after the first, so
    // a quick double tap calls doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // llLeft gets only a click handler and no field, so only this binding keeps a reference to it.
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
    // The color is resolved through the activity's theme.
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.guide_create_line_cost_title = res.getString(R.string.guide_create_line_cost_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.edPrice = null;
    target.edContent = null;
    target.novPeole = null;
    target.novDay = null;
    target.tvRight3 = null;

    // The listeners hold the activity as target, so they are removed to stop the views from
    // keeping it alive.
    tvRight3View.setOnClickListener(null);
    tvRight3View = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;

    this.target = null;
  }
}
