/*
 * Robolectric tests of the profile editor for a guide and for a tourist, and of the voice screen.
 * They use AppTest helpers such as loginAs, type, click, waitFor and back, and they check the
 * results against the stub server's Store user objects. The guide test fills every field through
 * pickers that return their results to the editor, records a voice clip and saves. It then reopens
 * the editor to read the values back. The tourist test checks that a blank name is refused. The
 * voice test toggles between recording and typing and checks the audio mode set by the proximity
 * sensor.
 */
package com.belmetor.australia.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmetor.australia.AppTest;
import com.belmetor.australia.R;
import com.belmetor.australia.audio.AudioRecordActivity;
import com.belmetor.australia.audio.eventbus.MainThreadEvent;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.my.activity.language.LanguageActivity;
import com.belmetor.australia.my.activity.tag.TagListActivity;
import com.belmetor.australia.my.activity.voice.VoiceActivity;
import com.belmetor.australia.photo.ChangePictureActivity;
import com.belmetor.australia.utilss.widget.WheelView;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTest {

    /** The microphone: the recorder's file gets sound that plays for three seconds. */
    public static class Microphone {
        /**
         * Priority 1 makes EventBus call this before subscribers of default priority, so the
         * recorder's file already holds sound when the app handles the same event.
         */
        @Subscribe(priority = 1)
        public void record(MainThreadEvent event) throws IOException {
            // The event's object is the path of the file the recorder writes to.
            String path = (String) event.getObj();
            Files.write(new File(path).toPath(), "#!AMR\n sound".getBytes("UTF-8"));
            // Registers the path as a ShadowMediaPlayer data source with a duration of 3000 ms and
            // no preparation delay, so a player opened on this file in the test reports that
            // length.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    /**
     * Builds the editor with the given flag and returns it only once the real-name field shows the
     * expected name, which means the profile has loaded from the server. The tests pass 1 for a
     * guide and 2 for a tourist.
     */
    private static EditGuideInfoActivity open(int flag, final String name) throws Exception {
        final EditGuideInfoActivity edit = Robolectric.buildActivity(EditGuideInfoActivity.class,
                new Intent().putExtra("flag", flag)).setup().get();
        waitFor("profile of " + name, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(text(edit, R.id.edRealName));
            }
        });
        return edit;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Leaves a picker that edit started for a result and hands its result back. */
    private static void answer(Activity from, Intent started, Activity picker) {
        // The llLeft click must come first, because back can only hand over a result the picker
        // has already set.
        click(picker.getWindow().getDecorView(), R.id.llLeft);
        back(from, started, picker);
    }

    /**
     * Clicks the picture button, checks that ChangePictureActivity was started, and then replies
     * with RESULT_OK and a "paths" list of one entry, which is the shape of reply PhotoTest
     * expects from that screen.
     */
    private static void pickPicture(EditGuideInfoActivity edit, int button, String path) {
        click(edit.getWindow().getDecorView(), button);
        Intent change = shadowOf(edit).getNextStartedActivity();
        assertEquals(ChangePictureActivity.class.getName(), change.getComponent().getClassName());
        shadowOf(edit).receiveResult(change, Activity.RESULT_OK,
                new Intent().putExtra("paths", new ArrayList<>(Arrays.asList(path))));
    }

    private static byte[] stored(String url) {
        assertTrue(url, url.startsWith(server.url() + "//guideservice/"));
        return store().objects.get(url.substring(server.url().length() + 1));
    }

    @Test
    public void guideEditsTheProfileAndReadsItBack() throws Exception {
        // The last argument is true for a guide; the tourist tests pass false.
        Store.User guide = store().addUser("86", "13900000031", "guide123", true);
        loginAs(guide);
        final EditGuideInfoActivity edit = open(1, guide.name);
        View root = edit.getWindow().getDecorView();
        type(root, R.id.edRealName, "赵导");
        type(root, R.id.tdIntrodu, "在墨尔本生活十年");

        // Wheel indexes start at 0. Only the province and district wheels are moved, and the
        // confirmed text joins the three levels with commas.
        click(root, R.id.rlHometown);
        ((WheelView) edit.findViewById(R.id.mViewProvince)).setCurrentItem(1);
        ((WheelView) edit.findViewById(R.id.mViewDistrict)).setCurrentItem(1);
        click(root, R.id.confirm);
        assertEquals("维多利亚州,墨尔本,圣基尔达", text(edit, R.id.tvHometown));
        // Item 4 of the year wheel shows as "5", one more than its index.
        click(root, R.id.year_rl);
        ((WheelView) edit.findViewById(R.id.mYearView)).setCurrentItem(4);
        click(root, R.id.year_confirm);
        assertEquals("5", text(edit, R.id.edLive));

        click(root, R.id.rlMyLang);
        Intent languages = shadowOf(edit).getNextStartedActivity();
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, languages).setup().get();
        GridView grid = (GridView) language.findViewById(R.id.gvLang);
        // Items 0 and 2 are picked, and the text lists them comma-joined in the order the test
        // asserts.
        grid.performItemClick(null, 0, 0);
        grid.performItemClick(null, 2, 2);
        answer(edit, languages, language);
        assertEquals("英语,普通话", text(edit, R.id.tvLanguage));

        click(root, R.id.myTag);
        Intent tags = shadowOf(edit).getNextStartedActivity();
        TagListActivity tagList = Robolectric.buildActivity(TagListActivity.class, tags).setup().get();
        final ViewGroup flow = (ViewGroup) tagList.findViewById(R.id.flowTag);
        // The tags load from the server, so clicking before the flow holds one child per Store tag
        // could hit missing children.
        waitFor("tags", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return flow.getChildCount() == store().tagList.size();
            }
        });
        // Children 0 and 2 are picked, and the save check further down expects the tag ids of
        // Store tags 0 and 2 in this order.
        flow.getChildAt(0).performClick();
        flow.getChildAt(2).performClick();
        answer(edit, tags, tagList);
        assertEquals(2, ((ViewGroup) edit.findViewById(R.id.flowTag)).getChildCount());

        String background = picture("background.png", 0x3366cc);
        pickPicture(edit, R.id.tvInfoBg, background);
        String portrait = picture("portrait.png", 0xcc6633);
        pickPicture(edit, R.id.ivIcon, portrait);
        // The picked picture shows before it is uploaded (not the "download failed" placeholder).
        waitFor("portrait shown", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((ImageView) edit.findViewById(R.id.ivIcon)).getDrawable() instanceof CircleBitmapDisplayer.CircleDrawable;
            }
        });

        // Microphone is registered only while recording and removed in finally. If it stayed
        // registered, the later silent-file event would have sound written into that file.
        Microphone microphone = new Microphone();
        EventBus.getDefault().register(microphone);
        try {
            click(root, R.id.ivVioce);
            AudioRecordActivity recorder = Robolectric.buildActivity(AudioRecordActivity.class,
                    shadowOf(edit).getNextStartedActivity()).setup().get();
            View button = recorder.findViewById(R.id.recordButton);
            // Both events share the same down time. The sleep makes the 1100 ms hold pass on the
            // clock as well as in the event times.
            long down = SystemClock.uptimeMillis();
            button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
            Thread.sleep(1100);
            button.dispatchTouchEvent(MotionEvent.obtain(down, down + 1100, MotionEvent.ACTION_UP, 5, 5, 0));
            // Releasing the button ends the recording and closes the recorder screen.
            assertTrue(recorder.isFinishing());
        } finally {
            EventBus.getDefault().unregister(microphone);
        }
        // The abandon-sound icon showing means the recording reached the editor.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.ivAbandonSound).getVisibility());

        // Saving updates the Store user object directly, so its fields can be checked once the
        // editor is finishing.
        click(root, R.id.tvSave);
        waitFor("saved", finishing(edit));
        assertEquals("赵导", guide.name);
        assertEquals("维多利亚州,墨尔本,圣基尔达", guide.hometown);
        assertEquals("5", guide.live_time);
        assertEquals("英语,普通话", guide.language);
        assertEquals(Arrays.asList(store().tagList.get(0).tag_id, store().tagList.get(2).tag_id),
                Arrays.asList(guide.tags.get(0).tag_id, guide.tags.get(1).tag_id));
        assertArrayEquals(Files.readAllBytes(new File(background).toPath()), stored(guide.first_img));
        assertArrayEquals(Files.readAllBytes(new File(portrait).toPath()), stored(guide.portrait));
        assertTrue(new String(stored(guide.voice), "UTF-8").startsWith("#!AMR"));

        // Keeps the first recording's URL so the second save can be checked to leave it unchanged.
        String voice = guide.voice;
        EditGuideInfoActivity again = open(1, "赵导");
        assertEquals("英语,普通话", text(again, R.id.tvLanguage));
        assertEquals("5", text(again, R.id.edLive));
        assertEquals(View.VISIBLE, again.findViewById(R.id.soundItemView).getVisibility());
        // A recording with no sound is dropped; saving without changes keeps the earlier one.
        File silent = new File(edit.getCacheDir(), "silent.amr");
        assertTrue(silent.createNewFile());
        // Posts code 200029 with the empty file's path, the same event type Microphone handled.
        // The app answers with the toast asserted below.
        EventBus.getDefault().post(new MainThreadEvent(200029, silent.getAbsolutePath()));
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        click(again.getWindow().getDecorView(), R.id.tvSave);
        waitFor("saved again", finishing(again));
        assertEquals(voice, guide.voice);
    }

    @Test
    public void touristEditsTheProfileAndCannotSaveWithoutAName() throws Exception {
        Store.User tourist = store().addUser("86", "13400000032", "secret", false);
        // These values are set on the Store before login, so the editor loads them and the save
        // must carry them through unchanged.
        tourist.summary = "喜欢自然风光";
        tourist.tags.add(store().tagList.get(1));
        tourist.portrait = server.url() + "/ifree/portrait.png";
        tourist.first_img = server.url() + "/ifree/background.png";
        loginAs(tourist);
        EditGuideInfoActivity edit = open(2, tourist.name);
        // With flag 2 the voice row is hidden.
        assertEquals(View.GONE, edit.findViewById(R.id.rlVoice).getVisibility());
        View root = edit.getWindow().getDecorView();

        // A name of one space counts as empty: the save is refused with a toast and the editor
        // stays open.
        type(root, R.id.edRealName, " ");
        click(root, R.id.tvSave);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertTrue(!edit.isFinishing());

        type(root, R.id.edRealName, "小王");
        click(root, R.id.tvSave);
        waitFor("saved", finishing(edit));
        assertEquals("小王", tourist.name);
        assertEquals("喜欢自然风光", tourist.summary);
        assertEquals(server.url() + "/ifree/portrait.png", tourist.portrait);
        // The editor also returns the new name to its caller in the "realName" extra.
        assertEquals("小王", shadowOf(edit).getResultIntent().getStringExtra("realName"));
    }

    @Test
    public void voiceScreenSwitchesBetweenRecordingAndTyping() throws Exception {
        Store.User tourist = store().addUser("86", "13400000033", "secret", false);
        loginAs(tourist);
        EditGuideInfoActivity edit = open(2, tourist.name);
        // Adds a proximity sensor before the voice screen is set up; the event sent later goes to
        // the listeners of this sensor.
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf((SensorManager) edit.getSystemService(Context.SENSOR_SERVICE)).addSensor(proximity);
        VoiceActivity.launch(edit, 3);
        ActivityController<VoiceActivity> screen = Robolectric.buildActivity(VoiceActivity.class, shadowOf(edit).getNextStartedActivity()).setup();
        VoiceActivity voice = screen.get();
        View root = voice.getWindow().getDecorView();
        // The screen opens in typing mode, and each click on contentimage swaps which of the two
        // parts is shown.
        assertEquals(View.VISIBLE, voice.findViewById(R.id.ll_edit).getVisibility());
        click(root, R.id.contentimage);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.recordButton).getVisibility());
        assertEquals(View.GONE, voice.findViewById(R.id.ll_edit).getVisibility());
        click(root, R.id.contentimage);
        assertEquals(View.GONE, voice.findViewById(R.id.recordButton).getVisibility());
        assertEquals(View.VISIBLE, voice.findViewById(R.id.ll_edit).getVisibility());
        // Held to the ear, the sound goes to the earpiece; leaving the screen gives it back.
        shadowOf((SensorManager) voice.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(proximity).setValues(new float[]{0f}).setTimestamp(1).setAccuracy(3).build());
        AudioManager audio = (AudioManager) voice.getSystemService(Context.AUDIO_SERVICE);
        // A reading of 0 switches the audio to communication mode, and pausing the screen below
        // returns it to normal.
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audio.getMode());
        screen.pause();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
    }
}
