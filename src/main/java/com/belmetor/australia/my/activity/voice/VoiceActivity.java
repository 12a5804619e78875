/*
 * Screen that switches between a text-edit area and a record button, and routes audio between
 * earpiece and speaker using the proximity sensor. state tracks which one is shown; tapping
 * contentimage flips it through getChange, and a granted request with code 3 also switches to
 * recording. While the activity is resumed the sensor listener is registered and drives
 * setSpeakerphoneOn. onPause unregisters it, forces the speaker on and pauses MediaManager, and
 * onDestroy releases MediaManager.
 */
package com.belmetor.australia.my.activity.voice;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.utilss.IUtil;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.views.audio.AudioRecordButton;
import com.belmetor.australia.views.audio.MediaManager;

import java.lang.reflect.Method;

public class VoiceActivity extends BaseActivity implements SensorEventListener{

    /**
     * 1 means the edit area is showing and 0 the record button. getChange and grant keep
     * visibility and the toggle icon in step with it.
     */
    private int state=1;
    @BindView(R.id.recordButton)
    AudioRecordButton button;
    @BindView(R.id.contentimage)
    ImageView image;
    @BindView(R.id.ll_edit)
    RelativeLayout ll_edit;
    private AudioManager audioManager;
    private Sensor mSensor;
    private SensorManager mSensorManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_acitivty);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initRecord();
     button.setAudioFinishRecorderListener(new AudioRecordButton.setAudioFinishRecorderListener() {
         @Override
         public void onFinish(float seconds, String filePath) {

         }
     });

    }

    public static void launch(EditGuideInfoActivity ativity,  int requestCode) {
        Intent intent = new Intent(ativity, VoiceActivity.class);
        ativity.startActivityForResult(intent, requestCode);
    }

    /**
     * 录音初始化：音频管理器和传感器
     */
    private void initRecord() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        //注册传感器
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // The sensor is only looked up here. Registration happens in onResume and removal in
        // onPause, so the sensor follows the activity's visible lifetime.
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    @Override
    public void grant(int requestcode) {
        // Request code 3 is the only one this screen reacts to. When it is granted, the screen
        // makes the same switch to recording as case 1 of getChange.
        if(requestcode==3){
            state=0;
            button.setVisibility(View.VISIBLE);
            ll_edit.setVisibility(View.GONE);
            IUtil.closeKeyboard(this);
            image.setImageResource(R.mipmap.keybord);
        }
        super.grant(requestcode);
    }

    @Override
    public void denied(int requestcode) {
        if(requestcode==3){
            ToastUtils.showToast("请打开录音权限和文件存储读取权限");
        }
        super.denied(requestcode);
    }

    /**
     * 输入键盘和录音键盘的切换效果
     */
    private void getChange() {
        switch (state) {
            case 0:
                state=1;
                button.setVisibility(View.GONE);
                ll_edit.setVisibility(View.VISIBLE);
                image.setImageResource(R.mipmap.voice);
                break;
            case 1:
                //检查权限
                if(TravelUtils.isLogin(VoiceActivity.this)) {
                    state=0;
                    button.setVisibility(View.VISIBLE);
                    ll_edit.setVisibility(View.GONE);
                    IUtil.closeKeyboard(this);
                    image.setImageResource(R.mipmap.keybord);
                }
                break;
        }
    }



    @Override
    protected void onResume() {
        // Listens at the normal rate while the activity is visible. This pairs with the unregister
        // call in onPause.
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        MediaManager.resume();

        super.onResume();
    }

    @Override
    protected void onPause() {
        mSensorManager.unregisterListener(this);
        // Gives the output back to the speaker, as moving away from the sensor does.
        setSpeakerphoneOn(true);
        //正在播放的时候，退出模式
        MediaManager.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // MediaManager is released after super.onDestroy, as the activity's last step.
        MediaManager.release();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        float[] values = event.values;
        // The null check and the sensor-type check ensure that only proximity readings change the
        // routing.
        if (values != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            //经过测试，当手贴近距离感应器的时候its[0]返回值为0.0，当手离开时返回1.0
            if (!audioManager.isWiredHeadsetOn()) {
                // Routing is left alone while a wired headset is plugged in. Only a reading of
                // exactly 0.0 sends sound to the earpiece; any other value, such as 1.0, restores
                // the speaker.
                if (values[0] == 0.0) {////贴近手机
                    setSpeakerphoneOn(false);

                } else {////离开手机

                    setSpeakerphoneOn(true);
                }
            }
        }
    }


    private void setSpeakerphoneOn(boolean on) {
        try {
            // In both branches the volume keys control the voice-call stream.
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

            // AudioSystem is reached by reflection. If the lookup fails, neither branch runs and
            // the exception is only printed.
            Class<?> audioSystemClass = Class.forName("android.media.AudioSystem");
            Method setForceUse = audioSystemClass.getMethod("setForceUse", int.class, int.class);
            if (on) { // 外放
                audioManager.setMicrophoneMute(false);
                audioManager.setSpeakerphoneOn(true);
                audioManager.setMode(AudioManager.MODE_NORMAL);
            } else {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL);
                // The forced-use call is made after the mode returns to normal and before it
                // switches to in-communication, with speakerphone already off.
                setForceUse.invoke(null, 0, 0);
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.contentimage,R.id.llLeft})
    public void doClick(View view){
        switch (view.getId()){
            case R.id.contentimage:
                getChange();

                break;
            case R.id.llLeft:
                backMyLang();
                finish();
                break;
        }
    }

    /**
     * 系统退出监听
     */
    @Override
    public void onBackPressed() {
        backMyLang();
        super.onBackPressed();
    }

    private void backMyLang() {


    }

    private void getKey() {

    }
}
