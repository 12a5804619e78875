/*
 * A static holder of one player: playSound releases any current player before building a new one,
 * so starting a sound stops the one before. paused is set only by pause and cleared by resume and
 * release, so resume restarts only a player this class paused, never one that has finished.
 */
package com.belmetor.australia.views.audio;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * Plays one recording at a time.
 */
public class MediaManager {

    private static MediaPlayer player;
    private static boolean paused;

    public static void playSound(String path, MediaPlayer.OnCompletionListener onCompletion) {
        // Releasing first also clears paused, so the new sound does not inherit the old pause.
        release();
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnCompletionListener(onCompletion);
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
        } catch (Exception e) {
            // When the path can't be set, prepared or started, the player is released and left
            // null, and the completion listener is not called.
            e.printStackTrace();
            release();
        }
    }

    public static void pause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            paused = true;
        }
    }

    public static void resume() {
        if (player != null && paused) {
            player.start();
            paused = false;
        }
    }

    public static void release() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }
}
