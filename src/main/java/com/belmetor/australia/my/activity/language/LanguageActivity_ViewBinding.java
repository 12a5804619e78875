/*
 * Wires LanguageActivity's annotated members. The constructor looks up four required views by id,
 * attaches a debounced click listener on llLeft that forwards to the activity's doClick, and loads
 * the bound colour and string from the source view's resources. unbind undoes the view and
 * listener assignments and works once: the target reference is cleared at the end, so a second
 * call throws.
 */
package com.belmetor.australia.my.activity.language;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class LanguageActivity_ViewBinding<T extends LanguageActivity> implements Unbinder {
    protected T target;

    private View llLeftView;

    @UiThread
    public LanguageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
        target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
        target.gvLang = Utils.findRequiredViewAsType(source, R.id.gvLang, "field 'gvLang'", GridView.class);
        // llLeft is not stored on the activity; it is kept only here so unbind can detach its
        // listener.
        view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
        llLeftView = view;
        // A debouncing listener drops a repeat click that arrives before the first one has been
        // handled, so doClick does not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doClick(p0);
            }
        });
        Context context = source.getContext();
        Resources res = context.getResources();
        Resources.Theme theme = context.getTheme();
        // The colour is resolved against the context's theme as well as its resources.
        target.c333333 = Utils.getColor(res, theme, R.color.c333333);
        target.my_guid_info_lang_title = res.getString(R.string.my_guid_info_lang_title);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The check makes a repeated unbind fail loudly instead of silently passing over nulls.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTitle = null;
        target.llRight1 = null;
        target.llRight2 = null;
        target.gvLang = null;

        // The colour and string members are plain values, so only views and the listener are
        // cleared.
        llLeftView.setOnClickListener(null);
        llLeftView = null;

        this.target = null;
    }
}
