/*
 * Binding for GuideListAdapter.PlatHolder that binds no views, only two string resources, read
 * from a Context when the binding is constructed. unbind() only drops the holder reference.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;

import com.belmetor.australia.R;

public class GuideListAdapter$PlatHolder_ViewBinding<T extends GuideListAdapter.PlatHolder> implements Unbinder {
  protected T target;

  @Deprecated
  @UiThread
  public GuideListAdapter$PlatHolder_ViewBinding(T target, View source) {
    // Delegates to the Context constructor, using the view only for its context.
    this(target, source.getContext());
  }

  @UiThread
  public GuideListAdapter$PlatHolder_ViewBinding(T target, Context context) {
    this.target = target;

    Resources res = context.getResources();
    target.rmb = res.getString(R.string.rmb);
    target.guide_list_day = res.getString(R.string.guide_list_day);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here; the holder's two strings are never cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;
  }
}
