/*
 * Hosts a screen for editing a route made of day entries plus a header image, and returns the
 * edited lists to the caller. launch passes both lists in as extras; onCreate reads them and
 * builds the header view and the list adapter; setListData validates them and returns them under
 * different extra keys. The adapter calls back into the public set* and dialog methods to change
 * entries, while onActivityResult merges results from the picture picker (request 6 for the
 * header, 123 for day pictures) and from the country picker (17). New local day pictures go
 * through an STS-token fetch and an upload before their URLs replace that day's paths. A proximity
 * sensor, registered only between onResume and onPause, switches voice playback between earpiece
 * and speaker.
 */
package com.belmetor.australia.guide.activity.createline.editorline;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.belmetor.australia.R;
import com.belmetor.australia.common.ServerUris;
import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.aliyun.UploadPicUtils;
import com.belmetor.australia.common.ActivityUtil;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.activity.city.CountryActivity;
import com.belmetor.australia.guide.adapter.EditorLineAdapter;
import com.belmetor.australia.guide.entity.GetLineDayEntity;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.photo.ChangePictureActivity;
import com.belmetor.australia.utilss.PermissUtil;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.views.audio.MediaManager;

import java.lang.reflect.Method;
import java.util.ArrayList;

import okhttp3.Call;

/**
 * Implements View.OnClickListener for the two header controls and SensorEventListener for the
 * proximity sensor; the top-bar buttons reach doClick through the generated binding instead.
 */
public class EditorLineActitity extends BaseActivity implements View.OnClickListener, SensorEventListener {

    @BindView(R.id.tvRight3)
    TextView tvRight3;

    private EditorLineAdapter adapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    private LayoutInflater mInflater;
    /**
     * Replaced by the intent extra in onCreate, edited in place by the set* methods, and sent back
     * as the result by setListData.
     */
    private ArrayList<GetLineDayEntity> listData = new ArrayList<>();
    /**
     * Header image paths, of which only index 0 is shown; null or empty means no header, which
     * blocks saving.
     */
    private ArrayList<String> pathHeader = new ArrayList<>();
    private TextView tvHeader;
    private ImageView ivHeader;
    private View headView;
    private ImageView ivDelHeader;
    /**
     * Index of the day whose pictures are being picked; set from the request 123 result and read
     * again when the upload finishes.
     */
    private int pos;
    private ImageView ivHeader1;
    private AudioManager audioManager;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
        }
    };

    @BindString(R.string.guide_create_line_edit_title)
    String guide_create_line_edit_title;
    @BindString(R.string.guide_create_line_edit_preview)
    String guide_create_line_edit_preview;

    @BindColor(R.color.c6875f1)
    int cEidt;
    @BindColor(R.color.c333333)
    int c333333;

    /**
     * Extras go out under listData1 and pathHeader1, while the result comes back under listData
     * and pathHeader, so the caller reads different keys than it writes.
     */
    public static void launch(Activity act, ArrayList<GetLineDayEntity> listData, ArrayList<String> pathHeader, int requestCode) {
        Intent i = new Intent(act, EditorLineActitity.class);
        i.putExtra("listData1", listData);
        i.putExtra("pathHeader1", pathHeader);
        act.startActivityForResult(i, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_line_edit_activity);
        // Asks for storage and audio permissions under request code 1; denied() shows a toast for
        // that code.
        PermissUtil.needPermission(this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.MOUNT_UNMOUNT_FILESYSTEMS, Manifest.permission.RECORD_AUDIO});
        // initView calls size() on this list, so the caller must pass a non-null list.
        listData = (ArrayList<GetLineDayEntity>) getIntent().getSerializableExtra("listData1");
        pathHeader = getIntent().getStringArrayListExtra("pathHeader1");
        // The header view must exist before initView, which sets its children's visibility and
        // hands it to initFreshLayout.
        initHView();
        initView();
        initRecord();
    }

    private void initHView() {
        //headview
        headView = View.inflate(getActivity(), R.layout.create_line_edit_header, null);
        tvHeader = (TextView) headView.findViewById(R.id.tvHeader);
        ivHeader = (ImageView) headView.findViewById(R.id.ivHeader);
        ivHeader1 = (ImageView) headView.findViewById(R.id.ivHeader1);
        ivDelHeader = (ImageView) headView.findViewById(R.id.ivDelHeader);
        ivDelHeader.setVisibility(View.GONE);
        tvHeader.setOnClickListener(this);
        ivDelHeader.setOnClickListener(this);
    }

    private void initView() {
        // Binding happens here, so tvTitle, tvRight3 and the bound strings and colors can be used
        // only from this point on.
        ButterKnife.bind(this);
        mInflater = LayoutInflater.from(this);
        tvTitle.setText(guide_create_line_edit_title);
        tvRight3.setText("保存");
        tvRight3.setVisibility(View.VISIBLE);
        tvTitle.setTextColor(c333333);
        // An empty list gets one blank day with an empty paths list, so at least one day is always
        // shown; that day still fails validation until it is filled.
        if (listData.size() == 0) {
            ArrayList<String> list = new ArrayList<>();
            GetLineDayEntity day = new GetLineDayEntity();
            day.setPaths(list);
            listData.add(day);
        }
        // There are two header states: with no image, the add prompt (tvHeader, ivHeader1) shows
        // and delete is hidden; with an image, ivHeader shows the first path and delete is
        // visible. onClick and onActivityResult toggle the same four views.
        if (pathHeader == null || pathHeader.size() == 0) {
            ivHeader.setVisibility(View.GONE);
            ivHeader1.setVisibility(View.VISIBLE);
            tvHeader.setVisibility(View.VISIBLE);
            ivDelHeader.setVisibility(View.GONE);
        } else {
            tvHeader.setVisibility(View.GONE);
            ivDelHeader.setVisibility(View.VISIBLE);
            ivHeader.setVisibility(View.VISIBLE);
            ivHeader1.setVisibility(View.GONE);
            ImageLoader.loadPic(ivHeader, pathHeader.get(0));
        }

        adapter = new EditorLineAdapter(this, this);
        adapter.addItems(listData);

        initFreshLayout(null, null, this, adapter, headView);
        // Pull-to-refresh is turned off; the list changes only through local edits.
        mSwipeLayout.setEnabled(false);
        mListView.setDividerHeight(0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvHeader:
                // Opens the picture picker with request code 6 and the current header paths; the
                // chosen paths return in onActivityResult.
                ChangePictureActivity.launch(this, 6, pathHeader, 1, this.pos);
                break;
            case R.id.ivDelHeader:
                // Clears the list in place rather than nulling it, so setListData sees size 0 and
                // refuses to save.
                pathHeader.clear();
                ivHeader.setVisibility(View.GONE);
                ivHeader1.setVisibility(View.VISIBLE);
                tvHeader.setVisibility(View.VISIBLE);
                ivDelHeader.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.llLeft, R.id.tvRight3})
    public void doClick(View view) {
        // Back in the top bar leaves without a result, while the save button goes through
        // validation.
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvRight3:
                setListData();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // System back also runs validation; when it passes, setListData has already set the result
        // and finished before the default back handling runs.
        setListData();
        super.onBackPressed();
    }

    /**
     * Checks run in order: a header image is present, at least one day exists, then every day has
     * a location, a name and at least one picture. The first failing check shows a toast and the
     * screen stays open. Only a fully valid state sets RESULT_OK and finishes. Example: with two
     * days where the second has no picture, incomplete becomes true and nothing is returned.
     */
    private void setListData() {
        if (pathHeader == null || pathHeader.size() == 0) {
            ToastUtils.showToast("请输入线路背景图");
        } else {
            if (listData.size() == 0) {
                ToastUtils.showToast("请输入线路详情");
            } else {
                boolean incomplete = false;
                for (int i = 0; i < listData.size(); i++) {
                    if (TextUtils.isEmpty(listData.get(i).getLocation())) {
                        incomplete = true;
                    }
                    if (TextUtils.isEmpty(listData.get(i).getName())) {
                        incomplete = true;
                    }
                    if (listData.get(i).getPaths() == null || listData.get(i).getPaths().size() == 0) {
                        incomplete = true;
                    }
                }
                if (incomplete) {
                    ToastUtils.showToast("线路详情还有未完善的哦！请完善后再上传");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("listData", listData);
                    intent.putStringArrayListExtra("pathHeader", pathHeader);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        }
    }


    public void setListLoc(int pos) {
        // The location is not typed here; the country picker is launched with request 17 and pos,
        // and the chosen value is stored in onActivityResult.
        CountryActivity.launch(this, 17, pos);
    }

    public void setListName(int pos, String name) {
        // pos must be a valid index into listData; inputTitleDialog is the caller shown.
        listData.get(pos).setName(name);
    }

    //录音
    public void setListAudio(int pos, String audio) {
        listData.get(pos).setFilePath(audio);
    }

    //新增
    public void setList() {
        // Adds the blank day to both listData and the adapter, keeping their indexes aligned so a
        // later pos addresses the same day in each.
        ArrayList<String> list = new ArrayList<>();
        GetLineDayEntity day = new GetLineDayEntity();
        day.setPaths(list);
        listData.add(day);
        adapter.addItem(day);
    }


    public void setDelData(int pos) {

        // Removes from listData, then refills the adapter from it, so adapter positions match
        // listData again after the shift.
        listData.remove(pos);
        adapter.clearItems();
        adapter.addItems(listData);
    }

    /**
     * Prefills the input with the trimmed current text. Only the positive button writes, updating
     * both the TextView and the day's name with the text untrimmed; cancel only hides the
     * keyboard.
     */
    public void inputTitleDialog(final int pos, final TextView tvEdit) {
        final String trim = tvEdit.getText().toString().trim();
        final EditText inputServer = new EditText(this);
        inputServer.setFocusable(true);
        inputServer.setText(trim);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("添加线路描述").setView(
                inputServer);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ActivityUtil.closeKey(EditorLineActitity.this);
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String text = inputServer.getText().toString();
                tvEdit.setText(text);
                setListName(pos, text);
                ActivityUtil.closeKey(EditorLineActitity.this);
            }
        });
        builder.show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch requires RESULT_OK; other results and unknown request codes are ignored.
        // data is read without a null check.
        if (resultCode == RESULT_OK && requestCode == 123) {
            // pos defaults to 0 when absent. It is stored in the field because upPics reads it
            // only after the asynchronous upload.
            int position = data.getIntExtra("pos", 0);
            this.pos = position;
            ArrayList<String> paths = data.getStringArrayListExtra("paths");
            // A null or empty selection leaves the day's pictures unchanged.
            if (paths != null && paths.size() != 0) {
                classify(paths);
            }
        } else if (resultCode == RESULT_OK && requestCode == 6) {
            pathHeader = data.getStringArrayListExtra("paths");
            // The views are updated only when at least one path came back.
            if (pathHeader != null && pathHeader.size() != 0) {
                ivHeader.setVisibility(View.VISIBLE);
                ivHeader1.setVisibility(View.GONE);
                tvHeader.setVisibility(View.GONE);
                ivDelHeader.setVisibility(View.VISIBLE);
                ImageLoader.loadPic(ivHeader, pathHeader.get(0));
            }
        } else if (resultCode == RESULT_OK && requestCode == 17) {
            String location = data.getStringExtra("myCountry");
            // This local pos shadows the field. The location is written both to listData and to
            // the adapter's item at that index before the list is redrawn.
            int pos = data.getIntExtra("pos", 0);
            listData.get(pos).setLocation(location);
            ((GetLineDayEntity) adapter.getDatas().get(pos)).setLocation(location);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Splits paths by whether they contain "http": those count as already uploaded, the rest as
     * local files. Example: a local file path and a path starting with http give one entry in each
     * list, and only the local file is uploaded. When every path contains http, nothing runs, so
     * the day's paths stay as they were.
     */
    private void classify(ArrayList<String> paths) {
        ArrayList<String> notUploadPath = new ArrayList<>();//未上传
        final ArrayList<String> uploadedPath = new ArrayList<>();//已上传
        for (int i = 0; i < paths.size(); i++) {
            if (!paths.get(i).contains("http")) {
                notUploadPath.add(paths.get(i));
            } else {
                uploadedPath.add(paths.get(i));
            }
        }
        if (notUploadPath.size() != 0) {
            upPics(notUploadPath, uploadedPath);
        }
    }

    /**
     * Fetches temporary STS credentials from /stsaliyun using the stored token, builds an OSS
     * client with them, uploads the local files, then sets the day's paths to the already-uploaded
     * URLs followed by the new ones. The progress dialog shown here is dismissed on every exit:
     * request failure, bad status, upload finish and upload failure.
     */
    private void upPics(final ArrayList<String> notUploadPath, final ArrayList<String> uploadedPath) {
        mShowDialog();
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        HttpUtil.doPost("/stsaliyun", params, new AliyunSTS(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                mDismissDialog();
            }

            @Override
            public void onResponse(final IEntity data, int id) {
                AliyunSTS list = (AliyunSTS) data;
                // A null entity or a non-OK status ends the upload here; a message is shown only
                // when the entity exists.
                if (list != null && list.getStatusCode() == ResponseCode.STATAUS_OK) {
                    OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(list.getAccessKeyId(),
                            list.getAccessKeySecret(), list.getSecurityToken());
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setIpWithHeader(ServerUris.OSS_HOST);
                    conf.setConnectionTimeout(15 * 1000); // 连接超时
                    conf.setSocketTimeout(15 * 1000); // socket超时
                    conf.setMaxConcurrentRequest(5); // 最大并发请求数
                    conf.setMaxErrorRetry(2); // 失败后最大重试次数
                    OSSClient oss = new OSSClient(TravelApplication.appContext,
                            ServerUris.URL_OSS, credentialProvider, conf);
                    UploadPicUtils.picUpload(oss, notUploadPath, new UploadPicUtils.IPicUploadListener() {
                        @Override
                        public void uploadFinish(ArrayList<String> access) {
                            mDismissDialog();
                            ArrayList<String> paths = new ArrayList<String>();
                            paths.addAll(uploadedPath);
                            paths.addAll(access);
                            listData.get(pos).setPaths(paths);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    adapter.clearItems();
                                    adapter.addItems(listData);
                                }
                            });
                        }

                        @Override
                        public void uploadFailure() {
                            mDismissDialog();
                            ToastUtils.showToast("图片上传失败,请重新拍照上传");
                        }
                    });
                } else {
                    mDismissDialog();
                    if (list != null) {
                        ToastUtils.showToast(list.getShowMessage());
                    }
                }
            }
        });
    }

    private void initRecord() {
        // Must run in onCreate, because onResume registers with mSensorManager and mSensor.
        // getDefaultSensor returns null on devices without a proximity sensor.
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    @Override
    public void grant(int requestCode) {
        super.grant(requestCode);
    }

    @Override
    public void denied(int requestCode) {
        // Only request code 1, the permission request from onCreate, gets a toast; every code is
        // then passed to the base class.
        switch (requestCode) {
            case 1:
                ToastUtils.showToast("请打开录音权限和文件存储读取权限");
                break;
        }
        super.denied(requestCode);
    }

    @Override
    protected void onResume() {
        // The listener is registered only while the screen is in front, and onPause unregisters
        // it.
        mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
        MediaManager.resume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        mSensorManager.unregisterListener(this);
        // Gives the output back to the speaker, as moving away from the sensor does.
        setSpeakerphoneOn(true);
        MediaManager.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaManager.release();
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // With a wired headset nothing changes. Otherwise a reading of exactly 0.0 counts as near
        // and routes to the earpiece, and any other distance routes to the speaker. Example: a
        // sensor that reports 0 when covered and its maximum range when clear gives the earpiece
        // on cover and the speaker on release.
        float[] values = event.values;
        if (values != null && event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
            if (audioManager.isWiredHeadsetOn()) {
                //插着耳机时不切换
            } else {
                if (values[0] == 0.0) {// 贴近手机
                    setSpeakerphoneOn(false);
                } else {// 远离手机
                    setSpeakerphoneOn(true);
                }
            }
        }
    }

    //通过这方法强行转换 来进行扬声器和微机切换
    //扬声器就是 免提状态
    //微机就是听筒状态
    private void setSpeakerphoneOn(boolean on) {
        // true turns the speaker on in MODE_NORMAL with the microphone unmuted. false turns the
        // speaker off, calls AudioSystem.setForceUse(0, 0) through reflection, then switches to
        // MODE_IN_CALL. Any error is caught and only printed, leaving routing as far as it got.
        try {
            // 使用扬声器播放，或者微机播放 分别对应 真 和 假
            setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
            // The reflective lookup runs on both branches, so if the class or method cannot be
            // found, the speaker is not switched on either.
            Class<?> audioSystemClass = Class
                    .forName("android.media.AudioSystem");
            Method setForceUse = audioSystemClass.getMethod(
                    "setForceUse", int.class, int.class);
            if (on) {
                audioManager.setMicrophoneMute(false);//取消麦克风静音
                audioManager.setSpeakerphoneOn(true);//使用扬声器
                audioManager.setMode(AudioManager.MODE_NORMAL); //设置路由模式
            } else {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(AudioManager.MODE_NORMAL); //设置路由模式
                setForceUse.invoke(null, 0, 0);
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
