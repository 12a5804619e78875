/*
 * Binds the views, click handlers and resources that MyRequireListActivity declares with
 * ButterKnife annotations, and later releases them. The constructor looks up each required view in
 * source, which fails if a view is absent or of the wrong type. It then sets the activity's fields
 * and routes clicks on tvRight1 and llLeft to the activity's doClick. unbind reverses the view
 * bindings and may run only once.
 */
package com.belmetor.australia.require.activity.myRequireList;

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
import com.belmetor.australia.views.NoDataView;

public class MyRequireListActivity_ViewBinding<T extends MyRequireListActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the tvRight1 view so unbind can detach its click listener; view2131296574 does the
     * same for llLeft.
     */
    private View view2131297285;

    private View view2131296574;

    @UiThread
    public MyRequireListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
        target.llnoDate = Utils.findRequiredViewAsType(source, R.id.llnoDate, "field 'llnoDate'", LinearLayout.class);
        target.nodata_root = Utils.findRequiredViewAsType(source, R.id.nodata_root, "field 'nodata_root'", NoDataView.class);
        view = Utils.findRequiredView(source, R.id.tvRight1, "field 'tvRight1' and method 'doClick'");
        target.tvRight1 = Utils.castView(view, R.id.tvRight1, "field 'tvRight1'", TextView.class);
        view2131297285 = view;
        // ButterKnife's debouncing listener suppresses clicks that arrive in quick succession
        // before handing one on to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        // llLeft has no field on the activity; it is looked up only so the click handler can be
        // attached.
        view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
        view2131296574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });

        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // Drawables and the color resolve against the source view's context resources and theme.
        target.guide_list_nodata = Utils.getDrawable(res, theme, R.mipmap.guide_list_nodata);
        target.guide_list_add = Utils.getDrawable(res, theme, R.mipmap.guide_list_add);
        target.c333333 = Utils.getColor(res, theme, R.color.c333333);
        target.my_require_list = res.getString(R.string.my_require_list);
        target.nodata_guide_list = res.getString(R.string.nodata_customer_list);
        target.dialog_needProfile = res.getString(R.string.dialog_needProfile);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.llList = null;
        target.llnoDate = null;
        target.nodata_root = null;
        target.tvRight1 = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131297285.setOnClickListener(null);
        view2131297285 = null;
        view2131296574.setOnClickListener(null);
        view2131296574 = null;

        this.target = null;
    }
}
