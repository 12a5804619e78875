/*
 * List adapter for the days of a line being edited. Each GetLineDayEntity row shows its day
 * number, description, location, image grid and a voice-record button. The holder only displays
 * data and hands every user action, with the row position, to EditorLineActitity. Listeners are
 * attached anew on each bind, so they capture the position from the latest bind. Descriptions are
 * edited in a dialog built by clickDes.
 */
package com.belmetor.australia.guide.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;

import com.belmetor.australia.R;
import com.belmetor.australia.adpter.ImageAdapter;
import com.belmetor.australia.common.ActivityUtil;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.guide.activity.createline.editorline.EditorLineActitity;
import com.belmetor.australia.guide.entity.GetLineDayEntity;
import com.belmetor.australia.views.MyGridView;
import com.belmetor.australia.views.audio.AudioRecordButton;

public class EditorLineAdapter extends BaseAbsListAdapter<GetLineDayEntity, EditorLineAdapter.PlatHolder> {


    /**
     * Receives every row action; also serves as the context for the image grid adapter and for
     * closing the keyboard.
     */
    private EditorLineActitity actitity;

    public EditorLineAdapter(Context context, EditorLineActitity actitity) {
        super(context);
        this.actitity = actitity;
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        // Rows are inflated with no parent view.
        return new PlatHolder(View.inflate(context, R.layout.create_line_edit_day, null), this);
    }

    /**
     * Holder for one day row; EditorLineAdapter$PlatHolder_ViewBinding fills its fields, so field
     * names and ids here must match that class.
     */
    class PlatHolder extends BaseViewHolder<GetLineDayEntity> {

        @BindView(R.id.tvDel)
        TextView tvDel;


        @BindView(R.id.tvAddSche)
        TextView tvAddSche;
        @BindView(R.id.tvDays)
        TextView tvDays;
        @BindView(R.id.tvLoc)
        TextView tvLoc;
        @BindView(R.id.tvRight)
        TextView tvRight;
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.myGridView)
        MyGridView myGridView;

        @BindString(R.string.guide_create_line_edit_Days)
        String strDays;

        @BindDrawable(R.mipmap.guide_create_line_location)
        Drawable guide_create_line_location;
        @BindDrawable(R.drawable.guide_create_line_editor_loc)
        Drawable guide_create_line_editor_loc;
        @BindView(R.id.ivVideo)
        ImageView ivVideo;
        @BindString(R.string.toast_add_line_line)
        String strLine;
        @BindView(R.id.btnAudio)
        AudioRecordButton btnAudio;

        public PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);

        }

        @Override
        public void loadDataToView(final int position, GetLineDayEntity data) {
            super.loadDataToView(position, data);


            // With a single day the delete action is hidden, so the list can't be emptied from a
            // row; with two or more days, every row shows it.
            if (1 == getDatas().size()) {
                tvDel.setVisibility(View.GONE);
            } else {
                tvDel.setVisibility(View.VISIBLE);
            }

            //位置
            if (position == getCount() - 1) {
                // Only the last row offers adding a day: with 3 days, only position 2 shows it.
                tvAddSche.setVisibility(View.VISIBLE);
            } else {
                tvAddSche.setVisibility(View.GONE);
            }

            // Day labels count from one: position 0 shows strDays followed by 1.
            tvDays.setText(strDays + (position + 1));
            tvEdit.setText(data.getName());
            // A set location uses the editor background. A null or empty location also clears the
            // text, so a holder that is bound again never keeps an earlier row's location.
            if (null != data.getLocation() && !"".equals(data.getLocation())) {
                tvLoc.setText(data.getLocation());
                tvLoc.setBackground(guide_create_line_editor_loc);
            } else {
                tvLoc.setText("");
                tvLoc.setBackground(guide_create_line_location);
            }

            // A fresh ImageAdapter for this day's paths is set on every bind, carrying the row
            // position.
            ImageAdapter imageAdapter = new ImageAdapter(actitity, data.getPaths(), 123, 9, position);


            myGridView.setAdapter(imageAdapter);
            // A day with a recording shows no record button, as after recording below.
            btnAudio.setVisibility(TextUtils.isEmpty(data.getFilePath()) ? View.VISIBLE : View.GONE);

            //监听录音回调
            btnAudio.setAudioFinishRecorderListener(new AudioRecordButton.setAudioFinishRecorderListener() {
                // When a recording finishes, the button hides at once and the file path is handed
                // to the activity under the position captured at bind time.
                @Override
                public void onFinish(float seconds, String filePath) {

                    btnAudio.setVisibility(View.GONE);
                    actitity.setListAudio(position, filePath);

                }
            });
//描述
            tvEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edits this row's description through the dialog built by clickDes.
                    clickDes(tvEdit, position);

                }
            });

//位置
            tvLoc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Location picking is left to the activity, which receives only the row
                    // position.
                    actitity.setListLoc(position);

                }
            });
//删除
            tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletion is delegated by position; this button is visible only when at least
                    // two days exist.
                    actitity.setDelData(position);

                }
            });
//添加天

            tvAddSche.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Adds a day through the activity; the button is reachable only from the last
                    // row.
                    actitity.setList();

                }
            });


            ivVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }


    }

    /**
     * Shows a dialog prefilled with the current trimmed description, with the cursor at its end.
     * Confirm writes the entered text, untrimmed, both to the row's TextView and to the activity
     * via setListName, then closes the keyboard. Cancel, back or an outside touch only dismiss the
     * dialog, so nothing is stored until confirm.
     */
    private void clickDes(TextView tvEdit, final int position) {
        final Dialog popWindow = new Dialog(context, R.style.Dialog_loading);
        View v = View.inflate(context, R.layout.dialog_et, null);
        final EditText tvDes = (EditText) v.findViewById(R.id.tv_des);
        TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
        TextView tvForget = (TextView) v.findViewById(R.id.tv_cancle);
        final String trim = tvEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(trim)) {
            tvDes.setText(trim);
            tvDes.setSelection(trim.length());
        }

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                String s = tvDes.getText().toString();
                tvEdit.setText(s);
                actitity.setListName(position, s);
                ActivityUtil.closeKey(actitity);
            }
        });


        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        popWindow.setContentView(v);
        popWindow.setCancelable(true);
        popWindow.setCanceledOnTouchOutside(true);
        // The dialog shows unless the context is an Activity that is finishing; a null or
        // non-Activity context passes this check.
        if (null == context || !(context instanceof Activity) || !((Activity) context).isFinishing()) {
            popWindow.show();
        }
    }
}
