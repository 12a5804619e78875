/*
 * Binds an EditorLineAdapter.PlatHolder to its row. The constructor fills the holder's view fields
 * by id, then loads its drawables and strings from the row's resources and theme. unbind later
 * clears the view fields. The row view must come from a layout that contains every referenced id,
 * and unbind may run only once per binding.
 */
package com.belmetor.australia.guide.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmetor.australia.R;
import com.belmetor.australia.views.MyGridView;
import com.belmetor.australia.views.audio.AudioRecordButton;

public class EditorLineAdapter$PlatHolder_ViewBinding<T extends EditorLineAdapter.PlatHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EditorLineAdapter$PlatHolder_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type. Adding a @BindView field to the holder therefore needs both the layout id and a
    // matching line here.
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tvDel, "field 'tvDel'", TextView.class);
    target.tvAddSche = Utils.findRequiredViewAsType(source, R.id.tvAddSche, "field 'tvAddSche'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    target.tvDays = Utils.findRequiredViewAsType(source, R.id.tvDays, "field 'tvDays'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tvLoc, "field 'tvLoc'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tvEdit, "field 'tvEdit'", TextView.class);
    target.myGridView = Utils.findRequiredViewAsType(source, R.id.myGridView, "field 'myGridView'", MyGridView.class);
    target.ivVideo = Utils.findRequiredViewAsType(source, R.id.ivVideo, "field 'ivVideo'", ImageView.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btnAudio, "field 'btnAudio'", AudioRecordButton.class);

    // Drawables are resolved against the context's theme, so themed attributes inside them apply;
    // strings come from plain resources.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.guide_create_line_location = Utils.getDrawable(res, theme, R.mipmap.guide_create_line_location);
    target.guide_create_line_editor_loc = Utils.getDrawable(res, theme, R.drawable.guide_create_line_editor_loc);
    target.strDays = res.getString(R.string.guide_create_line_edit_Days);
    target.strLine = res.getString(R.string.toast_add_line_line);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the target was cleared, throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view references are cleared; the drawables and strings stay on the holder.
    target.tvDel = null;
    target.tvAddSche = null;
    target.tvRight = null;
    target.tvDays = null;
    target.tvLoc = null;
    target.tvEdit = null;
    target.myGridView = null;
    target.ivVideo = null;
    target.btnAudio = null;

    // A null target is what marks this binding as already cleared.
    this.target = null;
  }
}
