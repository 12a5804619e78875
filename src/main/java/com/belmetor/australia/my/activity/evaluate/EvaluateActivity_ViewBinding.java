/*
 * Binds EvaluateActivity's annotated fields and click handler to the views of the layout passed as
 * source, and undoes that binding in unbind. The constructor looks up each view by id, casts it to
 * the field's type and stores it on the target. It attaches a debouncing click listener that
 * forwards to the target's doClick for the seven clickable ids. It also resolves the bound
 * drawables, colors and strings from the source view's resources. The clickable views are kept in
 * this object so unbind can later detach their listeners, and unbind may be called only once.
 */
package com.belmetor.australia.my.activity.evaluate;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;

public class EvaluateActivity_ViewBinding<T extends EvaluateActivity> implements Unbinder {
  /**
   * The activity being populated. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * The seven View fields here keep the clickable views so their listeners can be removed in
   * unbind. This includes llLeft, which has no field on the target.
   */
  private View tvRight3View;

  private View tvClick1View;

  private View tvClick2View;

  private View tvClick3View;

  private View tvClick4View;

  private View tvClick5View;

  private View llLeftView;

  @UiThread
  public EvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The findRequired lookups throw if the id is absent from source, or, for the typed ones, if
    // the view is not of the requested class. A layout missing any of these ids therefore fails
    // here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    // Shared temporary for views that need both a field and a click listener. Each is found once,
    // cast for the field, kept for unbind, then given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tvRight3, "field 'tvRight3' and method 'doClick'");
    target.tvRight3 = Utils.castView(view, R.id.tvRight3, "field 'tvRight3'", TextView.class);
    tvRight3View = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous debounced click is still
    // being dispatched, which cuts down duplicate submits from rapid taps on publish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClick1, "field 'tvClick1' and method 'doClick'");
    target.tvClick1 = Utils.castView(view, R.id.tvClick1, "field 'tvClick1'", TextView.class);
    tvClick1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClick2, "field 'tvClick2' and method 'doClick'");
    target.tvClick2 = Utils.castView(view, R.id.tvClick2, "field 'tvClick2'", TextView.class);
    tvClick2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClick3, "field 'tvClick3' and method 'doClick'");
    target.tvClick3 = Utils.castView(view, R.id.tvClick3, "field 'tvClick3'", TextView.class);
    tvClick3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClick4, "field 'tvClick4' and method 'doClick'");
    target.tvClick4 = Utils.castView(view, R.id.tvClick4, "field 'tvClick4'", TextView.class);
    tvClick4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvClick5, "field 'tvClick5' and method 'doClick'");
    target.tvClick5 = Utils.castView(view, R.id.tvClick5, "field 'tvClick5'", TextView.class);
    tvClick5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tditContent = Utils.findRequiredViewAsType(source, R.id.tditContent, "field 'tditContent'", EditText.class);
    // llLeft is looked up only to attach the back-click listener, since the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // Resources come from the source view's context, and drawables and colors are resolved against
    // that context's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.evaluate_unselect = Utils.getDrawable(res, context.getTheme(), R.mipmap.evaluate_unselect);
    target.evaluate_select = Utils.getDrawable(res, context.getTheme(), R.mipmap.evaluate_select);
    target.c6875f1 = Utils.getColor(res, context.getTheme(), R.color.c6875f1);
    target.c333333 = Utils.getColor(res, context.getTheme(), R.color.c333333);
    target.evaluate_title = res.getString(R.string.evaluate_title);
    target.evaluate_pub = res.getString(R.string.evaluate_pub);
    target.evaluate_eva1 = res.getString(R.string.evaluate_eva1);
    target.evaluate_eva2 = res.getString(R.string.evaluate_eva2);
    target.evaluate_eva3 = res.getString(R.string.evaluate_eva3);
    target.evaluate_eva4 = res.getString(R.string.evaluate_eva4);
    target.evaluate_eva5 = res.getString(R.string.evaluate_eva5);
    target.toast_evaluate_content = res.getString(R.string.toast_evaluate_content);
    target.toast_evaluate_score = res.getString(R.string.toast_evaluate_score);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target was cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the view fields are nulled. The resolved strings, drawables and colors stay on the
    // activity.
    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.tvRight3 = null;
    target.tvClick1 = null;
    target.tvClick2 = null;
    target.tvClick3 = null;
    target.tvClick4 = null;
    target.tvClick5 = null;
    target.tvText = null;
    target.tditContent = null;

    // Detaching the listeners drops the anonymous listeners' references to the target, so the
    // views no longer reach the activity through them.
    tvRight3View.setOnClickListener(null);
    tvRight3View = null;
    tvClick1View.setOnClickListener(null);
    tvClick1View = null;
    tvClick2View.setOnClickListener(null);
    tvClick2View = null;
    tvClick3View.setOnClickListener(null);
    tvClick3View = null;
    tvClick4View.setOnClickListener(null);
    tvClick4View = null;
    tvClick5View.setOnClickListener(null);
    tvClick5View = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;

    this.target = null;
  }
}
