/*
 * Binds EditGuideInfoActivity's fields to views in its inflated layout and routes clicks on
 * sixteen views to the activity's single doClick method. The constructor fills each field with a
 * required, type-checked lookup; for views that are both a field and a click target it finds the
 * view once, casts it into the field and attaches a debounced listener, keeping the raw view in a
 * private field. It also resolves one color and one string resource. unbind nulls every bound
 * field, detaches every listener and clears target, after which another call throws.
 */
package com.belmetor.australia.my.activity.editinfo;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.audio.ui.view.CommonSoundItemView;
import com.belmetor.australia.utilss.widget.WheelView;
import com.belmetor.australia.views.FlowTagLayout;

public class EditGuideInfoActivity_ViewBinding<T extends EditGuideInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings have been released.
   */
  protected T target;

  /**
   * Each private View field keeps one click target so unbind can remove its listener; the ones
   * from llLeftView down to yearCancleView are bound for clicks only and have no matching activity
   * field.
   */
  private View ivIconView;

  private View confirmView;

  private View cancleView;

  private View tvAudioView;

  private View ivAbandonSoundView;

  private View tvInfoBgView;

  private View tvSaveView;

  private View llLeftView;

  private View tvPreviewView;

  private View myTagView;

  private View rlMyLangView;

  private View rlHometownView;

  private View ivVioceView;

  private View yearRlView;

  private View yearConfirmView;

  private View yearCancleView;

  @UiThread
  public EditGuideInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click target, so it only has to stay valid until that target's listener is
    // attached and its private field is set.
    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // given class, naming the quoted field in the message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llRight1 = Utils.findRequiredViewAsType(source, R.id.llRight1, "field 'llRight1'", LinearLayout.class);
    target.llRight2 = Utils.findRequiredViewAsType(source, R.id.llRight2, "field 'llRight2'", LinearLayout.class);
    target.flowTag = Utils.findRequiredViewAsType(source, R.id.flowTag, "field 'flowTag'", FlowTagLayout.class);
    target.ivInfoBg = Utils.findRequiredViewAsType(source, R.id.ivInfoBg, "field 'ivInfoBg'", ImageView.class);
    // The description names both the field and the method, so a missing ivIcon is reported for
    // both uses at once.
    view = Utils.findRequiredView(source, R.id.ivIcon, "field 'ivIcon' and method 'doClick'");
    // castView checks the view found above, throwing if ivIcon in the layout is not an ImageView.
    target.ivIcon = Utils.castView(view, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    ivIconView = view;
    // All sixteen listeners call the same target.doClick with the clicked view, so the activity
    // has to tell them apart from the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.edRealName = Utils.findRequiredViewAsType(source, R.id.edRealName, "field 'edRealName'", EditText.class);
    target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tvLanguage, "field 'tvLanguage'", TextView.class);
    target.tdIntrodu = Utils.findRequiredViewAsType(source, R.id.tdIntrodu, "field 'tdIntrodu'", EditText.class);
    target.edLive = Utils.findRequiredViewAsType(source, R.id.edLive, "field 'edLive'", TextView.class);
    target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tvHometown, "field 'tvHometown'", TextView.class);
    // The wheel containers are bound as LinearLayouts; the WheelView children inside them are
    // bound as separate fields below.
    target.wheel_selector = Utils.findRequiredViewAsType(source, R.id.wheel_selector, "field 'wheel_selector'", LinearLayout.class);
    target.wheel_view = Utils.findRequiredViewAsType(source, R.id.wheel_view, "field 'wheel_view'", LinearLayout.class);
    target.mViewProvince = Utils.findRequiredViewAsType(source, R.id.mViewProvince, "field 'mViewProvince'", WheelView.class);
    target.mViewCity = Utils.findRequiredViewAsType(source, R.id.mViewCity, "field 'mViewCity'", WheelView.class);
    target.mViewDistrict = Utils.findRequiredViewAsType(source, R.id.mViewDistrict, "field 'mViewDistrict'", WheelView.class);
    // confirm and cancle follow the same find, cast and listen sequence as ivIcon.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'doClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'doClick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAudio, "field 'tvAudio' and method 'doClick'");
    target.tvAudio = Utils.castView(view, R.id.tvAudio, "field 'tvAudio'", TextView.class);
    tvAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // The lookup fails if the view at this id is not a CommonSoundItemView.
    target.soundItemView = Utils.findRequiredViewAsType(source, R.id.soundItemView, "field 'soundItemView'", CommonSoundItemView.class);
    view = Utils.findRequiredView(source, R.id.ivAbandonSound, "field 'ivAbandonSound' and method 'doClick'");
    target.ivAbandonSound = Utils.castView(view, R.id.ivAbandonSound, "field 'ivAbandonSound'", ImageView.class);
    ivAbandonSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rlVoice, "field 'rlVoice'", RelativeLayout.class);
    target.llBottmo = Utils.findRequiredViewAsType(source, R.id.llBottmo, "field 'llBottmo'", LinearLayout.class);
    target.next_iv = Utils.findRequiredViewAsType(source, R.id.next_iv, "field 'next_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tvInfoBg, "field 'tvInfoBg' and method 'doClick'");
    target.tvInfoBg = Utils.castView(view, R.id.tvInfoBg, "field 'tvInfoBg'", TextView.class);
    tvInfoBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'doClick'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    target.ivRealRight = Utils.findRequiredViewAsType(source, R.id.ivRealRight, "field 'ivRealRight'", ImageView.class);
    target.self_summary = Utils.findRequiredViewAsType(source, R.id.self_summary, "field 'self_summary'", ImageView.class);
    target.year_wheel_selector = Utils.findRequiredViewAsType(source, R.id.year_wheel_selector, "field 'year_wheel_selector'", LinearLayout.class);
    target.mYearView = Utils.findRequiredViewAsType(source, R.id.mYearView, "field 'mYearView'", WheelView.class);
    // From here on the targets are click-only: findRequiredView still throws if the id is missing,
    // but no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPreview, "method 'doClick'");
    tvPreviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myTag, "method 'doClick'");
    myTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyLang, "method 'doClick'");
    rlMyLangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlHometown, "method 'doClick'");
    rlHometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVioce, "method 'doClick'");
    ivVioceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_rl, "method 'doClick'");
    yearRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_confirm, "method 'doClick'");
    yearConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.year_cancle, "method 'doClick'");
    yearCancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    // Resources come from the source view's context, read once after every view is bound.
    Context context = source.getContext();
    Resources res = context.getResources();
    // Utils.getColor receives the theme, so the color is resolved against the context's current
    // theme.
    target.c333333 = Utils.getColor(res, context.getTheme(), R.color.c333333);
    // The string is copied into the field once; a later change of configuration does not update
    // it.
    target.my_guid_info_title = res.getString(R.string.my_guid_info_title);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is cleared at the end, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the layout's views; any later use of
    // them in the activity throws NullPointerException.
    target.tvTitle = null;
    target.llRight1 = null;
    target.llRight2 = null;
    target.flowTag = null;
    target.ivInfoBg = null;
    target.ivIcon = null;
    target.edRealName = null;
    target.tvLanguage = null;
    target.tdIntrodu = null;
    target.edLive = null;
    target.tvHometown = null;
    target.wheel_selector = null;
    target.wheel_view = null;
    target.mViewProvince = null;
    target.mViewCity = null;
    target.mViewDistrict = null;
    target.confirm = null;
    target.cancle = null;
    target.tvAudio = null;
    target.soundItemView = null;
    target.ivAbandonSound = null;
    target.rlVoice = null;
    target.llBottmo = null;
    target.next_iv = null;
    target.tvInfoBg = null;
    target.tvSave = null;
    target.ivRealRight = null;
    target.self_summary = null;
    target.year_wheel_selector = null;
    target.mYearView = null;

    // Each listener captures target, so removing it and dropping the stored view breaks the link
    // from that view back to the activity.
    ivIconView.setOnClickListener(null);
    ivIconView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    tvAudioView.setOnClickListener(null);
    tvAudioView = null;
    ivAbandonSoundView.setOnClickListener(null);
    ivAbandonSoundView = null;
    tvInfoBgView.setOnClickListener(null);
    tvInfoBgView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvPreviewView.setOnClickListener(null);
    tvPreviewView = null;
    myTagView.setOnClickListener(null);
    myTagView = null;
    rlMyLangView.setOnClickListener(null);
    rlMyLangView = null;
    rlHometownView.setOnClickListener(null);
    rlHometownView = null;
    ivVioceView.setOnClickListener(null);
    ivVioceView = null;
    yearRlView.setOnClickListener(null);
    yearRlView = null;
    yearConfirmView.setOnClickListener(null);
    yearConfirmView = null;
    yearCancleView.setOnClickListener(null);
    yearCancleView = null;

    // Cleared last so the guard above rejects any later unbind.
    this.target = null;
  }
}
