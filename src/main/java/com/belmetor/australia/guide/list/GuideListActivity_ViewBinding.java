/*
 * Fills the annotated fields of GuideListActivity from the layout and resources, and routes clicks
 * on tvRight1 and llLeft to its doClick. The constructor does all lookups at once; unbind clears
 * the view fields and the two listeners and then marks itself cleared. Drawables, colour and
 * strings are resolved with the source view's context and theme.
 */
package com.belmetor.australia.guide.list;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.views.NoDataView;

public class GuideListActivity_ViewBinding<T extends GuideListActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can remove their listeners; llLeft has no field in
   * the activity, so this is the only reference to it.
   */
  private View tvRight1View;

  private View llLeftView;

  @UiThread
  public GuideListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type, naming the field in the message.
    target.nodata_root = Utils.findRequiredViewAsType(source, R.id.nodata_root, "field 'nodata_root'", NoDataView.class);
    target.llnoDate = Utils.findRequiredViewAsType(source, R.id.llnoDate, "field 'llnoDate'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rlTop, "field 'rlTop'", RelativeLayout.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", ImageView.class);
    // tvRight1 serves as both a field and a click source, so it is looked up once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvRight1, "field 'tvRight1' and method 'doClick'");
    target.tvRight1 = Utils.castView(view, R.id.tvRight1, "field 'tvRight1'", TextView.class);
    tvRight1View = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so rapid taps call doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvRight2 = Utils.findRequiredViewAsType(source, R.id.tvRight2, "field 'tvRight2'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // llLeft is bound only for its click; the message names the method because no field receives
    // it.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();

    target.guide_list_nodata = Utils.getDrawable(res, theme, R.mipmap.guide_list_nodata);
    target.back_gray = Utils.getDrawable(res, theme, R.mipmap.back_gray);
    target.guide_list_add = Utils.getDrawable(res, theme, R.mipmap.guide_list_add);
    target.guide_list_search = Utils.getDrawable(res, theme, R.mipmap.guide_list_search);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    target.nodata_guide_list = res.getString(R.string.nodata_guide_list);
    target.guide_list_title = res.getString(R.string.guide_list_title);
    target.dialog_needProfile = res.getString(R.string.dialog_needProfile);
  }

  /**
   * A second call throws, because target is set to null at the end of the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.nodata_root = null;
    target.llnoDate = null;
    target.llRight2 = null;
    target.llList = null;
    target.rlTop = null;
    target.ivLeft = null;
    target.tvRight1 = null;
    target.tvRight2 = null;
    target.tvTitle = null;

    // Listeners are cleared so the views stop referring to the activity; the resource fields are
    // not reset.
    tvRight1View.setOnClickListener(null);
    tvRight1View = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;

    this.target = null;
  }
}
