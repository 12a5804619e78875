/*
 * Connects an AllGuidesActivity to its layout for ButterKnife. The constructor looks up each bound
 * view by id in source and assigns it to the target's field. For clickable ids it also attaches a
 * DebouncingOnClickListener that forwards to target.doClick. It then loads the bound drawables,
 * colours and strings from the context's resources and theme. unbind reverses the view part by
 * clearing the fields and click listeners, and it may run only once per binding.
 */
package com.belmetor.australia.home.activity.allguides;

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

public class AllGuidesActivity_ViewBinding<T extends AllGuidesActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from each of the five clickable views:
   * tvLike, tvCity, tvRank, llLeft and tvHide.
   */
  private View view2131297210;

  private View view2131297125;

  private View view2131297268;

  private View view2131296574;

  private View view2131297182;

  @UiThread
  public AllGuidesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the layout lacks the id or the view has another type, and
    // the description string names the field in that error.
    target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tvRight1, "field 'tvRight1'", TextView.class);
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // tvLike is both a field and a click target, so it is found once, cast, stored in the
    // activity, and given the forwarding listener.
    view = Utils.findRequiredView(source, R.id.tvLike, "field 'tvLike' and method 'doClick'");
    target.tvLike = Utils.castView(view, R.id.tvLike, "field 'tvLike'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'doClick'");
    target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
    view2131297125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRank, "field 'tvRank' and method 'doClick'");
    target.tvRank = Utils.castView(view, R.id.tvRank, "field 'tvRank'", TextView.class);
    view2131297268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.llChoose, "field 'llChoose'", LinearLayout.class);
    target.lvChoose = Utils.findRequiredViewAsType(source, R.id.lvChoose, "field 'lvChoose'", ListView.class);
    // llLeft and tvHide have no field in the activity, so they are held only here, for their
    // listeners.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHide, "method 'doClick'");
    view2131297182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // The resource fields depend only on source's context, not on its views, and unbind does not
    // clear them.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.guide_list_search = Utils.getDrawable(res, theme, R.mipmap.guide_list_search);
    target.line_list_item_choose_high1 = Utils.getDrawable(res, theme, R.mipmap.line_list_item_choose_high1);
    target.line_list_item_choose_high2 = Utils.getDrawable(res, theme, R.mipmap.line_list_item_choose_high2);
    target.line_list_item_choose_low1 = Utils.getDrawable(res, theme, R.mipmap.line_list_item_choose_low1);
    target.line_list_item_choose_low2 = Utils.getDrawable(res, theme, R.mipmap.line_list_item_choose_low2);
    target.line_list_item_price_high1 = Utils.getDrawable(res, theme, R.mipmap.line_list_item_price_high1);
    target.line_list_item_price_high2 = Utils.getDrawable(res, theme, R.mipmap.line_list_item_price_high2);
    target.line_list_item_price_low1 = Utils.getDrawable(res, theme, R.mipmap.line_list_item_price_low1);
    target.line_list_item_price_low2 = Utils.getDrawable(res, theme, R.mipmap.line_list_item_price_low2);
    target.selected = Utils.getColor(res, theme, R.color.c818cf4);
    target.unSelect = Utils.getColor(res, theme, R.color.c999999);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.guide_list_title1 = res.getString(R.string.guide_list_title1);
    target.line_list_top_popular3 = res.getString(R.string.line_list_top_popular3);
    target.line_list_top_popular4 = res.getString(R.string.line_list_top_popular4);
    target.line_list_top_price1 = res.getString(R.string.line_list_top_price1);
    target.line_list_top_price2 = res.getString(R.string.line_list_top_price2);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRight1 = null;
    target.tvRight2 = null;
    target.tvTitle = null;
    target.tvLike = null;
    target.tvCity = null;
    target.tvRank = null;
    target.llChoose = null;
    target.lvChoose = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;
    view2131297268.setOnClickListener(null);
    view2131297268 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131297182.setOnClickListener(null);
    view2131297182 = null;

    this.target = null;
  }
}
