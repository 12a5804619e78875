/*
 * Binds a RecommendFirendsActivity to its layout. Five view fields are filled from required
 * lookups. Three views, tvRight3, ivPic and llLeft, get click listeners that all forward to
 * target.doClick. Two colors and two strings are loaded from resources into the target. unbind
 * clears the fields, listeners and target, and throws if called a second time.
 */
package com.belmetor.australia.my.activity.recommend.firends;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

/**
 * 推荐好友
 */
public class RecommendFirendsActivity_ViewBinding<T extends RecommendFirendsActivity> implements Unbinder {
  protected T target;

  /**
   * References to the three clickable views, kept so unbind can detach their listeners.
   */
  private View view2131297287;

  private View view2131296500;

  private View view2131296574;

  @UiThread
  public RecommendFirendsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    // tvRight3 is both a field and a click target, so the view is looked up once, cast into the
    // field, and given a listener. The description names both uses in any lookup error. ivPic
    // below follows the same steps.
    view = Utils.findRequiredView(source, R.id.tvRight3, "field 'tvRight3' and method 'doClick'");
    target.tvRight3 = Utils.castView(view, R.id.tvRight3, "field 'tvRight3'", TextView.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPic, "field 'ivPic' and method 'doClick'");
    target.ivPic = Utils.castView(view, R.id.ivPic, "field 'ivPic'", ImageView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // llLeft has no field in the target; it is held only through view2131296574 so its listener
    // can be removed in unbind.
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
    // Both colors resolve against the context theme.
    Resources.Theme theme = context.getTheme();
    target.c6875f1 = Utils.getColor(res, theme, R.color.c6875f1);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.recommend_firend_title = res.getString(R.string.recommend_firend_title);
    target.recommend_firend_record = res.getString(R.string.recommend_firend_record);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings are already cleared, so a repeated unbind fails loudly
    // instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.tvRight3 = null;
    target.ivPic = null;

    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;

    this.target = null;
  }
}
