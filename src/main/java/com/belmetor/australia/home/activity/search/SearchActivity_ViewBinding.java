/*
 * ButterKnife binding for SearchActivity. The constructor assigns the seven @BindView fields from
 * the source view and sends tvCancle clicks through a debouncing listener to doClick. unbind nulls
 * those fields and detaches that listener, and it throws if the bindings were already cleared.
 */
package com.belmetor.australia.home.activity.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.views.FlowTagLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View tvCancleView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.historySearch = Utils.findRequiredViewAsType(source, R.id.historySearch, "field 'historySearch'", FlowTagLayout.class);
    target.hotSearch = Utils.findRequiredViewAsType(source, R.id.hotSearch, "field 'hotSearch'", FlowTagLayout.class);
    target.findClear = Utils.findRequiredViewAsType(source, R.id.findClear, "field 'findClear'", TextView.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    target.edText = Utils.findRequiredViewAsType(source, R.id.edText, "field 'edText'", EditText.class);
    // tvCancle is both a field and a click target, so it is found once as a View and cast, and the
    // same instance is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tvCancle, "field 'tvCancle' and method 'doClick'");
    target.tvCancle = Utils.castView(view, R.id.tvCancle, "field 'tvCancle'", TextView.class);
    tvCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historySearch = null;
    target.hotSearch = null;
    target.findClear = null;
    target.rl1 = null;
    target.rl3 = null;
    target.edText = null;
    target.tvCancle = null;

    tvCancleView.setOnClickListener(null);
    tvCancleView = null;
  }
}
