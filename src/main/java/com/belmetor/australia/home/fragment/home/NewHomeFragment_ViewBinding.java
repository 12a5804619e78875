/*
 * Connects NewHomeFragment's layout to its fields. The constructor looks up each required view
 * under source and stores it in the target's field. For nine views it also attaches a click
 * listener that calls target.doClick. It then loads a drawable, colours and strings from resources
 * into target fields. unbind undoes the view side: it nulls the view fields, detaches the nine
 * listeners and drops target. A second unbind throws.
 */
package com.belmetor.australia.home.fragment.home;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class NewHomeFragment_ViewBinding<T extends NewHomeFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind, so null here means the bindings are
   * already gone.
   */
  protected T target;

  /**
   * Each of these nine fields keeps one clickable view so that unbind can remove its listener.
   * Views that are only stored on target need no such field.
   */
  private View view2131297209;

  private View view2131297285;

  private View view2131297269;

  private View view2131297270;

  private View view2131297271;

  private View view2131297273;

  private View view2131297274;

  private View view2131297182;

  private View view2131297275;

  @UiThread
  public NewHomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType fails at once, with the quoted description in its
    // message, if the id is missing from source or the view has another type.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.llTitle, "field 'llTitle'", LinearLayout.class);
    target.llLeft = Utils.findRequiredViewAsType(source, R.id.llLeft, "field 'llLeft'", LinearLayout.class);
    target.llListView = Utils.findRequiredViewAsType(source, R.id.llListView, "field 'llListView'", LinearLayout.class);
    // The local `view` is reused for each clickable view: find it, cast it into target's field,
    // keep it in its own field, then attach the listener. The copy must be kept before the next
    // lookup overwrites the local.
    view = Utils.findRequiredView(source, R.id.tvLeft, "field 'tvLeft' and method 'doClick'");
    target.tvLeft = Utils.castView(view, R.id.tvLeft, "field 'tvLeft'", TextView.class);
    view2131297209 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. Because every one of these listeners calls the same target.doClick, that method has
    // to tell the views apart by the View it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRight1, "field 'tvRight1' and method 'doClick'");
    target.tvRight1 = Utils.castView(view, R.id.tvRight1, "field 'tvRight1'", TextView.class);
    view2131297285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.llCity = Utils.findRequiredViewAsType(source, R.id.llCity, "field 'llCity'", LinearLayout.class);
    target.lvCity = Utils.findRequiredViewAsType(source, R.id.lvCity, "field 'lvCity'", ListView.class);
    target.rlRank = Utils.findRequiredViewAsType(source, R.id.rlRank, "field 'rlRank'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvRank0, "field 'tvRank0' and method 'doClick'");
    target.tvRank0 = Utils.castView(view, R.id.tvRank0, "field 'tvRank0'", TextView.class);
    view2131297269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRank1, "field 'tvRank1' and method 'doClick'");
    target.tvRank1 = Utils.castView(view, R.id.tvRank1, "field 'tvRank1'", TextView.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRank2, "field 'tvRank2' and method 'doClick'");
    target.tvRank2 = Utils.castView(view, R.id.tvRank2, "field 'tvRank2'", TextView.class);
    view2131297271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvRank2_line = Utils.findRequiredViewAsType(source, R.id.tvRank2_line, "field 'tvRank2_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvRank3, "field 'tvRank3' and method 'doClick'");
    target.tvRank3 = Utils.castView(view, R.id.tvRank3, "field 'tvRank3'", TextView.class);
    view2131297273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRank4, "field 'tvRank4' and method 'doClick'");
    target.tvRank4 = Utils.castView(view, R.id.tvRank4, "field 'tvRank4'", TextView.class);
    view2131297274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // tvHide has no field on target, so the lookup only serves to attach the click listener.
    // tvRankHide below is handled the same way.
    view = Utils.findRequiredView(source, R.id.tvHide, "method 'doClick'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRankHide, "method 'doClick'");
    view2131297275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Colours and the drawable are resolved with the context's theme so that themed resources
    // resolve correctly. These values are read once here and are not refreshed later.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.home_new_choose_shape = Utils.getDrawable(res, theme, R.drawable.home_new_choose_shape);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.cfffef3 = Utils.getColor(res, theme, R.color.cfffef3);
    // selected and unSelect are loaded from different colours, but unSelect uses the same colour
    // as c333333, so these two fields always hold equal values.
    target.selected = Utils.getColor(res, theme, R.color.c818cf4);
    target.unSelect = Utils.getColor(res, theme, R.color.c333333);
    target.cffffff = Utils.getColor(res, theme, R.color.cffffff);
    target.cf3f3f3 = Utils.getColor(res, theme, R.color.cf3f3f3);
    target.c6d74fa = Utils.getColor(res, theme, R.color.c6d74fa);
    target.c000000 = Utils.getColor(res, theme, R.color.c000000);
    // Strings are read with plain getString, without the theme. Like the colours, they are left
    // set on target after unbind.
    target.require_list_destinate = res.getString(R.string.require_list_destinate);
    target.require_list_date = res.getString(R.string.require_list_date);
    target.require_list_like = res.getString(R.string.require_list_like);
    target.require_list_like1 = res.getString(R.string.require_list_like1);
    target.require_list_destinate1 = res.getString(R.string.require_list_destinate1);
    target.home_tourist_guide_score = res.getString(R.string.home_tourist_guide_score);
    target.home_tourist_guide_orders = res.getString(R.string.home_tourist_guide_orders);
    target.home_tourist_guide_pricedesc = res.getString(R.string.home_tourist_guide_pricedesc);
    target.home_tourist_guide_priceasc = res.getString(R.string.home_tourist_guide_priceasc);
    target.home_tourist_line_comment = res.getString(R.string.home_tourist_line_comment);
    target.home_tourist_line_favorite = res.getString(R.string.home_tourist_line_favorite);
    target.home_limit = res.getString(R.string.home_limit);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind, or one after target was cleared, fails here instead of calling methods on
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are cleared, so the fragment keeps no references to this layout's
    // views. The resource values loaded in the constructor stay in place.
    target.llTitle = null;
    target.llLeft = null;
    target.llListView = null;
    target.tvLeft = null;
    target.tvTitle = null;
    target.tvRight1 = null;
    target.llCity = null;
    target.lvCity = null;
    target.rlRank = null;
    target.tvRank0 = null;
    target.tvRank1 = null;
    target.tvRank2 = null;
    target.tvRank2_line = null;
    target.tvRank3 = null;
    target.tvRank4 = null;

    // Each kept view is non-null here because the constructor sets all nine. Its listener is
    // removed before the field is dropped, so that view no longer calls into target.
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297285.setOnClickListener(null);
    view2131297285 = null;
    view2131297269.setOnClickListener(null);
    view2131297269 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;
    view2131297271.setOnClickListener(null);
    view2131297271 = null;
    view2131297273.setOnClickListener(null);
    view2131297273 = null;
    view2131297274.setOnClickListener(null);
    view2131297274 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;
    view2131297275.setOnClickListener(null);
    view2131297275 = null;

    // Clearing target last is what makes a second call hit the check above.
    this.target = null;
  }
}
