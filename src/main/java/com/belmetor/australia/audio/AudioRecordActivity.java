/*
 * Records a voice note with a press-and-hold button, posts the file's path as a MainThreadEvent
 * and then closes. Callers get the path by subscribing to that event, not through an activity
 * result. The back control at llLeft closes without posting anything.
 */
package com.belmetor.australia.audio;

import android.os.Bundle;
import android.view.View;

import com.belmetor.australia.R;
import com.belmetor.australia.audio.eventbus.MainThreadEvent;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.views.audio.AudioRecordButton;

import org.greenrobot.eventbus.EventBus;

/**
 * The recorder: hold the button to speak; the recording is posted as MainThreadEvent 200029 and
 * the screen closes.
 */
public class AudioRecordActivity extends BaseActivity {

    /**
     * The what code that subscribers compare with getWhat() to tell a finished recording from
     * other events.
     */
    public static final int RECORD_FINISHED = 200029;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.audio_record_activity);
        AudioRecordButton button = (AudioRecordButton) findViewById(R.id.recordButton);
        button.setAudioFinishRecorderListener(new AudioRecordButton.setAudioFinishRecorderListener() {
            @Override
            public void onFinish(float seconds, String filePath) {
                // The length in seconds is dropped, so a subscriber gets only the path.
                EventBus.getDefault().post(new MainThreadEvent(RECORD_FINISHED, filePath));
                finish();
            }
        });
        findViewById(R.id.llLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
