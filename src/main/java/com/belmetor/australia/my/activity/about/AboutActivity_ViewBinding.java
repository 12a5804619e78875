/*
 * Wires AboutActivity to its inflated layout. The constructor looks up the title and the two
 * right-hand slots by id, attaches a debounced click listener on llLeft that forwards to doClick,
 * and resolves the color against the context's theme; unbind undoes all of this.
 */
package com.belmetor.australia.my.activity.about;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View llLeftView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type, with the
    // quoted description in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    Context context = source.getContext();
    target.c333333 = Utils.getColor(context.getResources(), context.getTheme(), R.color.c333333);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;

    // The listener captures target, so detaching it stops a retained llLeft view from keeping the
    // activity reachable.
    llLeftView.setOnClickListener(null);
    llLeftView = null;

    this.target = null;
  }
}
