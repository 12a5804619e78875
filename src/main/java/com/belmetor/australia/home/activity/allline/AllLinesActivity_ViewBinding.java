/*
 * Binds AllLinesActivity's annotated fields and click handler to the inflated layout and its
 * resources. The constructor looks up each required view, casts it and stores it in the target. It
 * then attaches debouncing click listeners to tvLike, tvCity, tvRank and llLeft, and each of them
 * forwards to target.doClick. Last, it resolves the drawables, colours and strings from the source
 * view's context. unbind reverses the view part: it clears the view fields, detaches the listeners
 * and finally drops target, so a second unbind throws.
 */
package com.belmetor.australia.home.activity.allline;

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

/**
 * T is bounded by AllLinesActivity, so an instance of any subclass can be bound through the same
 * field assignments.
 */
public class AllLinesActivity_ViewBinding<T extends AllLinesActivity>
        implements Unbinder {

    /**
     * Cleared at the end of unbind; a null value here is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Views that got a click listener are kept here so unbind can detach it; tvPrice, tvRight1,
     * tvRight2 and tvTitle get no listener and are not kept.
     */
    private View llLeftView; // 返回按钮

    private View tvCityView;

    private View tvRankView;

    private View tvLikeView;

    @UiThread
    public AllLinesActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // TextView, and the quoted text names the field in that error.
        target.tvRight1 = Utils.findRequiredViewAsType(source, R.id.tvRight1, "field 'tvRight1'",
                TextView.class);
        target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'",
                TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'",
                TextView.class);
        // Clickable views are found first and cast afterwards, because the same View reference is
        // needed both for the field and for the listener.
        view = Utils.findRequiredView(source, R.id.tvLike, "field 'tvLike' and method 'doClick'");
        target.tvLike = Utils.castView(view, R.id.tvLike, "field 'tvLike'", TextView.class);
        tvLikeView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before handing the view to
        // target.doClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCity, "field 'tvCity' and method 'doClick'");
        target.tvCity = Utils.castView(view, R.id.tvCity, "field 'tvCity'", TextView.class);
        tvCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRank, "field 'tvRank' and method 'doClick'");
        target.tvRank = Utils.castView(view, R.id.tvRank, "field 'tvRank'", TextView.class);
        tvRankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'",
                TextView.class);
        // llLeft has no field in the activity, only a click handler, so it is found without a
        // cast.
        view =
                Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
        llLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });

        // Resources and theme come from the source view's context, so theme-dependent drawables
        // and colours resolve as they would for the layout itself.
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();

        target.guide_list_search =
                Utils.getDrawable(res, theme, R.mipmap.guide_list_search);
        target.line_list_item_choose_high1 =
                Utils.getDrawable(res, theme, R.mipmap.line_list_item_choose_high1);
        target.line_list_item_choose_high2 =
                Utils.getDrawable(res, theme, R.mipmap.line_list_item_choose_high2);
        target.line_list_item_choose_low1 =
                Utils.getDrawable(res, theme, R.mipmap.line_list_item_choose_low1);
        target.line_list_item_choose_low2 =
                Utils.getDrawable(res, theme, R.mipmap.line_list_item_choose_low2);
        target.line_list_item_price_high1 =
                Utils.getDrawable(res, theme, R.mipmap.line_list_item_price_high1);
        target.line_list_item_price_high2 =
                Utils.getDrawable(res, theme, R.mipmap.line_list_item_price_high2);
        target.line_list_item_price_low1 =
                Utils.getDrawable(res, theme, R.mipmap.line_list_item_price_low1);
        target.line_list_item_price_low2 =
                Utils.getDrawable(res, theme, R.mipmap.line_list_item_price_low2);
        // These colours are set before the constructor returns, which is what lets initView call
        // setAttrib right after ButterKnife.bind.
        target.selected =
                Utils.getColor(res, theme, R.color.c818cf4);
        target.unSelect =
                Utils.getColor(res, theme, R.color.c999999);
        target.c333333 =
                Utils.getColor(res, theme, R.color.c333333);
        // Strings are read without a theme because they do not depend on one.
        target.line_list_title =
                res.getString(R.string.line_list_title);
        target.line_list_top_popular1 =
                res.getString(R.string.line_list_top_popular1);
        target.line_list_top_popular2 =
                res.getString(R.string.line_list_top_popular2);
        target.line_list_top_price1 =
                res.getString(R.string.line_list_top_price1);
        target.line_list_top_price2 =
                res.getString(R.string.line_list_top_price2);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Only view fields are cleared; the drawables, colours and strings stay on the activity.
        target.tvRight1 = null;
        target.tvRight2 = null;
        target.tvTitle = null;
        target.tvLike = null;
        target.tvCity = null;
        target.tvRank = null;
        target.tvPrice = null;

        // The listener is removed before the reference is dropped, so the view no longer calls
        // into the activity.
        tvLikeView.setOnClickListener(null);
        tvLikeView = null;

        tvCityView.setOnClickListener(null);
        tvCityView = null;

        tvRankView.setOnClickListener(null);
        tvRankView = null;

        llLeftView.setOnClickListener(null);
        llLeftView = null;

        this.target = null;
    }

}
