/*
 * Binds TagListActivity's title, right-side layouts and FlowTagLayout from the root view, routes
 * clicks on llLeft to its doClick, and loads its color and title-string fields from resources. The
 * click view is kept in a field so that unbind can remove its listener. unbind clears the views,
 * the listener and then the target, so it works once and throws on a second call.
 */
package com.belmetor.australia.my.activity.tag;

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
import com.belmetor.australia.views.FlowTagLayout;

public class TagListActivity_ViewBinding<T extends TagListActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can detach the listener set on it.
   */
  private View view2131296574;

  @UiThread
  public TagListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flowTag, "field 'flowTag'", FlowTagLayout.class);
    view2131296574 = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    // The debouncing listener ignores a repeat click that comes before it re-enables itself, so a
    // quick double tap runs doClick once.
    view2131296574.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.c333333 = Utils.getColor(res, context.getTheme(), R.color.c333333);
    target.my_guid_info_tag_title = res.getString(R.string.my_guid_info_tag_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.flowTag = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the activity.
    view2131296574.setOnClickListener(null);
    view2131296574 = null;

    this.target = null;
  }
}
