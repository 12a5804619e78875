/*
 * Binds VoiceActivity's record button, edit layout and contentimage image from the root view, and
 * sends clicks on contentimage and llLeft to its doClick. The two clickable views are kept in
 * fields so that unbind can detach their listeners. unbind then clears the target, and a second
 * call throws.
 */
package com.belmetor.australia.my.activity.voice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.views.audio.AudioRecordButton;

public class VoiceActivity_ViewBinding<T extends VoiceActivity> implements Unbinder {
  protected T target;

  private View view2131296345;

  private View view2131296574;

  @UiThread
  public VoiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.recordButton, "field 'button'", AudioRecordButton.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", RelativeLayout.class);
    // contentimage is looked up once as a plain View so that it serves both as the image field and
    // as a click source.
    view2131296345 = Utils.findRequiredView(source, R.id.contentimage, "field 'image' and method 'doClick'");
    // castView checks the view's type and names the field in its error if the layout holds a
    // different kind of view.
    target.image = Utils.castView(view2131296345, R.id.contentimage, "field 'image'", ImageView.class);
    // Debouncing keeps a quick double tap on the toggle from flipping the state twice.
    view2131296345.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view2131296574 = Utils.findRequiredView(source, R.id.llLeft, "method 'doClick'");
    view2131296574.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.button = null;
    target.ll_edit = null;
    target.image = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296574.setOnClickListener(null);
    view2131296574 = null;

    this.target = null;
  }
}
