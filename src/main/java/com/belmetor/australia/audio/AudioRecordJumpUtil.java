package com.belmetor.australia.audio;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the recorder; a finished recording comes back as MainThreadEvent 200029 with its path.
 */
public class AudioRecordJumpUtil {

    public static void startRecordAudio(Context context) {
        context.startActivity(new Intent(context, AudioRecordActivity.class));
    }
}
