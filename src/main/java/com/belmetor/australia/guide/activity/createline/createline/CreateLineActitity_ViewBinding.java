/*
 * Binds CreateLineActitity's views, color and strings from a root view, and routes five clickable
 * views to its doClick. The constructor fills the target's fields and keeps each clickable view in
 * a field of its own. unbind later clears those fields and the click listeners. A second unbind
 * throws, because target is already null.
 */
package com.belmetor.australia.guide.activity.createline.createline;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class CreateLineActitity_ViewBinding<T extends CreateLineActitity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as released.
   */
  protected T target;

  /**
   * Each clickable view is held here so unbind can detach its listener.
   */
  private View view2131296990;

  private View view2131297266;

  private View view2131296961;

  private View view2131297291;

  private View view2131296574;

  @UiThread
  public CreateLineActitity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has a different type, so the layout
    // must contain every bound view.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivName = Utils.findRequiredViewAsType(source, R.id.ivName, "field 'ivName'", ImageView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.ivPrice, "field 'ivPrice'", ImageView.class);
    target.tvNameNum = Utils.findRequiredViewAsType(source, R.id.tvNameNum, "field 'tvNameNum'", TextView.class);
    target.edName = Utils.findRequiredViewAsType(source, R.id.edName, "field 'edName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574 = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to doClick, which
    // branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlPrice, "method 'doClick'");
    view2131296990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDetail, "method 'doClick'");
    view2131296961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'doClick'");
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPublish, "method 'doClick'");
    view2131297266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // The color is resolved with the context theme; the strings come from the same resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.guide_list_route = res.getString(R.string.guide_list_route);
    target.guide_create_line_title1 = res.getString(R.string.guide_create_line_title1);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivName = null;
    target.ivDetail = null;
    target.ivPrice = null;
    target.tvNameNum = null;
    target.edName = null;

    // The listeners are removed so the released views no longer call back into the activity.
    view2131296990.setOnClickListener(null);
    view2131296990 = null;
    view2131297266.setOnClickListener(null);
    view2131297266 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;
    view2131296961.setOnClickListener(null);
    view2131296961 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;

    this.target = null;
  }
}
