/*
 * Binds GuideRequireListActivity's view fields, click handlers and resource fields, and undoes the
 * view part in unbind. The constructor looks up each required view by id in source and routes the
 * clicks of tvCity, tvDate, llLeft, tvHide and llLike to the activity's doClick through debouncing
 * listeners. It then loads three colors and three strings. unbind nulls the six view fields and
 * detaches all five listeners, and may run only once.
 */
package com.belmetor.australia.require.activity.guiderequirelist;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class GuideRequireListActivity_ViewBinding<T extends GuideRequireListActivity> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Each of these five click views is kept only so unbind can remove its listener.
   */
  private View tvCityClickView;

  private View tvDateClickView;

  private View leftClickView;

  private View tvHideClickView;

  private View likeClickView;

  @UiThread
  public GuideRequireListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if the id is missing or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lvCity, "field 'lvCity'", ListView.class);
    // tvCity and tvDate each get one lookup that serves both the field and the click source.
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'doClick'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    // Debouncing drops rapid repeat clicks; the activity's doClick switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'doClick'");
    target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
    tvDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tvLike, "field 'tvLike'", TextView.class);
    // llLeft, tvHide and llLike are bound for clicks only and have no fields in the activity.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    leftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHide, "method 'doClick'");
    tvHideClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLike, "method 'doClick'");
    likeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // Colors are resolved with the source context's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    // selected and unSelect are the activity's highlight and normal text colors; unSelect uses the
    // same color resource as c333333.
    target.selected = Utils.getColor(res, theme, R.color.c818cf4);
    target.unSelect = Utils.getColor(res, theme, R.color.c333333);
    target.require_list_title = res.getString(R.string.require_list_title);
    target.require_list_destinate = res.getString(R.string.require_list_destinate);
    target.require_list_date = res.getString(R.string.require_list_date);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise fail on the nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llCity = null;
    target.lvCity = null;
    target.tvCity = null;
    target.tvDate = null;
    target.tvLike = null;

    // Listeners are detached before each reference is dropped, so no click reaches the activity
    // after unbind.
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    tvDateClickView.setOnClickListener(null);
    tvDateClickView = null;
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    tvHideClickView.setOnClickListener(null);
    tvHideClickView = null;
    likeClickView.setOnClickListener(null);
    likeClickView = null;

    this.target = null;
  }
}
