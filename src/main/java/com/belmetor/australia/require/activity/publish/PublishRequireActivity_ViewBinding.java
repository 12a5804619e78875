/*
 * Connects PublishRequireActivity to its layout and resources, and later undoes that link. The
 * constructor looks up every annotated view in source, assigns it to the activity's field, and
 * wires each clickable view to the activity's doClick; it then resolves the drawables, color and
 * strings from the context's resources and theme. Each clickable view is also kept in a field of
 * this class so unbind() can remove its listener. unbind() nulls the activity's view fields,
 * detaches the listeners and may succeed only once.
 */
package com.belmetor.australia.require.activity.publish;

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
import com.belmetor.australia.views.FlowTagLayout;
import com.belmetor.australia.views.NumOptionView;

public class PublishRequireActivity_ViewBinding<T extends PublishRequireActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; unbind() sets it to null and uses that to detect a second
   * call.
   */
  protected T target;

  /**
   * Views that carry click listeners, held only so unbind() can detach them.
   */
  private View view2131296574;

  private View view2131296950;

  private View view2131296998;

  private View view2131296644;

  private View view2131296499;

  private View view2131297253;

  private View view2131297291;

  private View view2131297244;

  @UiThread
  public PublishRequireActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view missing from source makes the lookup throw with the field named in the message, so a
    // layout that drops an id fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tvTime1, "field 'tvTime1'", TextView.class);
    target.novPeole = Utils.findRequiredViewAsType(source, R.id.novPeole, "field 'novPeole'", NumOptionView.class);
    target.novChild = Utils.findRequiredViewAsType(source, R.id.novChild, "field 'novChild'", NumOptionView.class);
    // tvPhoneCode is both a field and a click target, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, R.id.tvPhoneCode, "field 'tvPhoneCode' and method 'doClick'");
    target.tvPhoneCode = Utils.castView(view, R.id.tvPhoneCode, "field 'tvPhoneCode'", TextView.class);
    view2131297253 = view;
    // The debouncing listener ignores clicks that arrive before the re-enable it posts after a
    // click has run, so a quick double tap calls doClick once; the flag is shared by all such
    // listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPartner, "field 'tvPartner' and method 'doClick'");
    target.tvPartner = Utils.castView(view, R.id.tvPartner, "field 'tvPartner'", TextView.class);
    view2131297244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flowTag, "field 'flowTag'", FlowTagLayout.class);
    target.edUName = Utils.findRequiredViewAsType(source, R.id.edUName, "field 'edUName'", EditText.class);
    target.edContact = Utils.findRequiredViewAsType(source, R.id.edContact, "field 'edContact'", EditText.class);
    target.edDetail = Utils.findRequiredViewAsType(source, R.id.edDetail, "field 'edDetail'", EditText.class);
    // llLeft and the views after it are click targets only, with no matching field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCity, "method 'doClick'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlTIme, "method 'doClick'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myTag, "method 'doClick'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPbulish, "method 'doClick'");
    view2131296499 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'doClick'");
    view2131297291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });

    // Resources are resolved with the source view's context and theme, so themed drawables and
    // colors match the screen.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.setting_off = Utils.getDrawable(res, theme, R.mipmap.setting_off);
    target.setting_on = Utils.getDrawable(res, theme, R.mipmap.setting_on);
    target.c333333 = Utils.getColor(res, theme, R.color.c333333);
    // These strings are in place before onCreate reads pub_require_title or pub_require_title1,
    // because ButterKnife.bind runs first there.
    target.pub_require_title = res.getString(R.string.pub_require_title);
    target.pub_require_title1 = res.getString(R.string.pub_require_title1);
    target.pub_require_address1 = res.getString(R.string.pub_require_address1);
    target.pub_require_start = res.getString(R.string.pub_require_start);
    target.pub_require_end = res.getString(R.string.pub_require_end);
    target.pub_require_contact_name1 = res.getString(R.string.pub_require_contact_name1);
    target.pub_require_contact_phone1 = res.getString(R.string.pub_require_contact_phone1);
    target.pub_require_tag = res.getString(R.string.pub_require_tag);
    target.pub_require_remark = res.getString(R.string.pub_require_remark);
  }

  /**
   * Must succeed at most once; a second call throws IllegalStateException because target is
   * already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.tvCity = null;
    target.tvTime1 = null;
    target.novPeole = null;
    target.novChild = null;
    target.tvPhoneCode = null;
    target.tvPartner = null;
    target.flowTag = null;
    target.edUName = null;
    target.edContact = null;
    target.edDetail = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity after unbinding.
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297244.setOnClickListener(null);
    view2131297244 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296499.setOnClickListener(null);
    view2131296499 = null;
    view2131297291.setOnClickListener(null);
    view2131297291 = null;

    this.target = null;
  }
}
