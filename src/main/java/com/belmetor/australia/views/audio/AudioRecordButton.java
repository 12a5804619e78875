/*
 * Touch down starts a MediaRecorder that writes AMR-NB from the microphone to a new .amr file
 * named by the current time in the disk cache folder, and relabels the button. Touch up stops and
 * keeps the recording; touch cancel stops and drops it. stop releases the recorder, restores the
 * label, then either hands seconds and path to the listener or deletes the file. A null recorder
 * field means no recording is running.
 */
package com.belmetor.australia.views.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.belmetor.australia.common.AppSDCardManager;
import com.belmetor.australia.utilss.ToastUtils;

import java.io.File;
import java.io.IOException;

/**
 * Hold to record, let go to finish. A recording under a second is dropped; a finished one goes to
 * the listener with its length and file.
 */
public class AudioRecordButton extends Button {

    public interface setAudioFinishRecorderListener {
        void onFinish(float seconds, String filePath);
    }

    private setAudioFinishRecorderListener listener;
    private MediaRecorder recorder;
    private File file;
    private long startTime;

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setAudioFinishRecorderListener(setAudioFinishRecorderListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                start();
                return true;
            case MotionEvent.ACTION_UP:
                stop(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                stop(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void start() {
        // The file name is the start time in milliseconds, so each press writes a new file.
        file = new File(AppSDCardManager.getDiskCacheFile(getContext()), System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(file.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
            setText("松开 结束");
        } catch (IOException | RuntimeException e) {
            // If any setup step throws, the recorder is released and nulled so the touch up that
            // follows finds nothing to stop, and a toast about the record permission is shown.
            recorder.release();
            recorder = null;
            ToastUtils.showToast("无法录音，请检查录音权限");
        }
    }

    private void stop(boolean keep) {
        // A touch up or cancel after a failed start finds no recorder and does nothing.
        if (recorder == null) {
            return;
        }
        // The length is taken before stopping, as float seconds, e.g. 2350 ms gives 2.35.
        float seconds = (System.currentTimeMillis() - startTime) / 1000f;
        try {
            // MediaRecorder.stop throws a RuntimeException when no valid audio was captured, e.g.
            // when stopped right after start; the file is then dropped.
            recorder.stop();
        } catch (RuntimeException e) {
            keep = false;
        }
        recorder.release();
        recorder = null;
        setText("按住 说话");
        // Only a recording still being kept is checked, so a cancel shows no too-short toast; e.g.
        // 0.8 s is dropped with a toast.
        if (keep && seconds < 1) {
            ToastUtils.showToast("录音时间太短");
            keep = false;
        }
        // With no listener the file is deleted as well.
        if (keep && listener != null) {
            listener.onFinish(seconds, file.getAbsolutePath());
        } else {
            file.delete();
        }
    }
}
