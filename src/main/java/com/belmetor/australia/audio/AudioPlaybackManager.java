package com.belmetor.australia.audio;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Facts about a recording.
 */
public class AudioPlaybackManager {

    /**
     * The recording's length in milliseconds, or -1 when it can't be read.
     */
    public static int getDuration(String path) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
            return player.getDuration();
        } catch (IOException | RuntimeException e) {
            return -1;
        } finally {
            player.release();
        }
    }
}
