/*
 * A text label that plays a voice note through MediaManager when tapped and does nothing while it
 * holds no address. setSoundData shows the length from an AudioEntity. setAudioUrl shows a label
 * without a length. clearData empties both the text and the address.
 */
package com.belmetor.australia.audio.ui.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.audio.entity.AudioEntity;
import com.belmetor.australia.views.audio.MediaManager;

/**
 * A voice note to listen to: tap to play it; it shows its length when known.
 */
public class CommonSoundItemView extends TextView implements View.OnClickListener {

    /**
     * null means nothing to play, and onClick checks for it.
     */
    private String url;

    public CommonSoundItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundResource(R.drawable.sound_item_bg);
        setOnClickListener(this);
        // Starts empty, so a tap before any data is set plays nothing.
        clearData();
    }

    public void setSoundData(AudioEntity entity) {
        url = entity.getUrl();
        // The length goes after the label, followed by a double quote; a duration of 12 shows as ▶
        // 语音 12".
        setText("▶ 语音 " + entity.getDuration() + "\"");
    }

    /**
     * Makes a recording on the server playable; "" forgets it.
     */
    public void setAudioUrl(String url) {
        // null and "" both become null, so the view goes blank and ignores taps.
        this.url = TextUtils.isEmpty(url) ? null : url;
        setText(this.url == null ? "" : "▶ 语音");
    }

    public void clearData() {
        url = null;
        setText("");
    }

    @Override
    public void onClick(View v) {
        if (url != null) {
            MediaManager.playSound(url, new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The player is released each time a note finishes.
                    MediaManager.release();
                }
            });
        }
    }
}
