/*
 * Shows and edits the current user's profile (background image, avatar, name, summary and tags),
 * adding language, hometown, years of residence and a voice clip when flag is 1, or shows another
 * user's profile read-only when isFromOrder is set. onCreate reads the launch extras, then
 * initView loads the profile, and the profile handlers fill the shared fields and path lists.
 * Picker, tag and language screens return through onActivityResult, and recordings arrive through
 * EventBus. Saving runs upload, which checks the input and then chains OSS uploads, the tag post
 * and the final profile post, each step started from the previous step's callback.
 */
package com.belmetor.australia.my.activity.editinfo;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.belmetor.australia.R;
import com.belmetor.australia.common.ServerUris;
import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.aliyun.UploadPicUtils;
import com.belmetor.australia.audio.AudioPlaybackManager;
import com.belmetor.australia.audio.AudioRecordJumpUtil;
import com.belmetor.australia.audio.entity.AudioEntity;
import com.belmetor.australia.audio.eventbus.MainThreadEvent;
import com.belmetor.australia.audio.ui.view.CommonSoundItemView;
import com.belmetor.australia.common.ActivityUtil;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.CityModel;
import com.belmetor.australia.entity.DistrictModel;
import com.belmetor.australia.entity.ProvinceModel;
import com.belmetor.australia.interfaces.my.IEditGuideInfo;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.my.activity.language.LanguageActivity;
import com.belmetor.australia.my.activity.tag.TagListActivity;
import com.belmetor.australia.my.adapter.MyTagAdapter;
import com.belmetor.australia.my.entity.GuideInfoEntity;
import com.belmetor.australia.my.entity.InfoTagsEntity;
import com.belmetor.australia.my.entity.LangEntity;
import com.belmetor.australia.my.entity.TouristInfoEntity;
import com.belmetor.australia.my.entity.UserInfoEntity;
import com.belmetor.australia.my.fragment.myhome.MyFragment;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.photo.ChangePictureActivity;
import com.belmetor.australia.utilss.IUtil;
import com.belmetor.australia.utilss.Logs;
import com.belmetor.australia.utilss.SoftHideKeyBoardUtil;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.XmlParserHandler;
import com.belmetor.australia.utilss.widget.OnWheelChangedListener;
import com.belmetor.australia.utilss.widget.WheelView;
import com.belmetor.australia.utilss.widget.adapters.ArrayWheelAdapter;
import com.belmetor.australia.views.FlowTagLayout;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完善基础信息
 */
public class EditGuideInfoActivity extends BaseActivity implements IEditGuideInfo.IGuideInfoV, OnWheelChangedListener {

    @BindString(R.string.my_guid_info_title)
    String my_guid_info_title;
    @BindView(R.id.next_iv)
    ImageView next_iv;


    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.ivInfoBg)
    ImageView ivInfoBg;
    @BindView(R.id.edRealName)
    EditText edRealName;
    @BindView(R.id.tdIntrodu)
    EditText tdIntrodu;
    @BindView(R.id.tvLanguage)
    TextView tvLanguage;
    @BindView(R.id.tvHometown)
    TextView tvHometown;
    @BindView(R.id.edLive)
    TextView edLive;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindColor(R.color.c333333)
    int c333333;
    @BindView(R.id.llBottmo)
    LinearLayout llBottmo;
    @BindView(R.id.tvInfoBg)
    TextView tvInfoBg;
    @BindView(R.id.ivRealRight)
    ImageView ivRealRight;
    @BindView(R.id.rlVoice)
    RelativeLayout rlVoice;
    @BindView(R.id.soundItemView)
    CommonSoundItemView soundItemView;
    @BindView(R.id.ivAbandonSound)
    ImageView ivAbandonSound;
    @BindView(R.id.tvAudio)
    TextView tvAudio;
    @BindView(R.id.flowTag)
    FlowTagLayout flowTag;

    /**
     * Created at the end of initView, after the profile requests are started; the profile handlers
     * fill it, and upload's tag-count check reads it.
     */
    private MyTagAdapter adapter;


    private String getAddress;
    /**
     * Built in getAliyunSts from the temporary STS credentials each time a save needs an upload;
     * the three doUpload methods pass it to UploadPicUtils, so they can only run after it is set.
     */
    private OSS oss;
    /**
     * Background reference sent as first_img: the server value from the loaded profile, replaced
     * by the first uploaded path once doUploadBg succeeds, and returned to the caller in the
     * result intent.
     */
    private String first_img;
    /**
     * Avatar reference sent as portrait; set from the loaded profile and overwritten by the first
     * path returned from doUploadIcon.
     */
    private String portrait;


    private String strRealName;
    private String strIntrodu;
    private String strLanguage;
    private String strHometown;
    /**
     * Voice reference sent by preview; set from the guide profile or from the first path
     * doUploadVoice returns.
     */
    private String voice;
    /**
     * Sends the profile, STS, tag and edit requests that this activity builds.
     */
    EditGuidInfoP presenter;
    /**
     * Launch mode from the "flag" extra, default 0: 1 selects the guide profile (guideInfo, extra
     * required fields, preview), any other value the tourist profile (getTourist, submitTourist).
     */
    private int flag;
    ArrayList<String> findList = new ArrayList<String>();
    /**
     * Every writer clears this list before adding, so it holds at most one background entry,
     * either a server reference or a local path; upload treats an entry without "http" as local
     * and sets boolHeader.
     */
    private ArrayList<String> pathHeader = new ArrayList<>();
    /**
     * Single avatar entry, filled the same way as pathHeader; an entry without "http" makes upload
     * set boolIcon.
     */
    private ArrayList<String> pathIcon = new ArrayList<>();
    /**
     * Voice entry: a server reference from the guide profile or a recorded file path from the
     * event handler; abandonSound empties it, which makes upload skip the voice step.
     */
    private ArrayList<String> pathVoice = new ArrayList<>();

    /**
     * Passed as the list argument to ChangePictureActivity for both the background and avatar
     * pickers.
     */
    private ArrayList<String> pathTemp = new ArrayList<>();

    /**
     * Language text from the profile or the language screen, passed to LanguageActivity.launch
     * when the language row is tapped.
     */
    private String myLang;
    private String strLive;
    ArrayList<LangEntity> tempList = new ArrayList<>();
    /**
     * Upload plan computed by upload: boolHeader, boolIcon and boolVoice mark which files are
     * local and must go to OSS, and getAliyunSts and the upload callbacks read them to pick the
     * next step. boolTag is set together with tagChange when the tag screen returns OK.
     */
    private boolean boolHeader = false;
    private boolean boolIcon = false;
    private boolean boolVoice = false;
    private boolean boolTag = false;
    @BindView(R.id.mViewProvince)
    WheelView mViewProvince;
    @BindView(R.id.mViewCity)
    WheelView mViewCity;
    @BindView(R.id.mViewDistrict)
    WheelView mViewDistrict;
    @BindView(R.id.mYearView)
    WheelView mYearView;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.wheel_selector)
    LinearLayout wheel_selector;
    @BindView(R.id.year_wheel_selector)
    LinearLayout year_wheel_selector;
    @BindView(R.id.wheel_view)
    LinearLayout wheel_view;


    /**
     * 所有省
     */
    protected String[] mProvinceDatas;
    /**
     * key - 省 value - 市
     */
    protected Map<String, String[]> mCitisDatasMap = new HashMap<String, String[]>();
    /**
     * key - 市 values - 区
     */
    protected Map<String, String[]> mDistrictDatasMap = new HashMap<String, String[]>();

    /**
     * key - 区 values - 邮编
     */
    protected Map<String, String> mZipcodeDatasMap = new HashMap<String, String>();

    /**
     * 当前省的名称
     */
    protected String mCurrentProviceName;
    /**
     * 当前市的名称
     */
    protected String mCurrentCityName;
    /**
     * 当前区的名称
     */
    protected String mCurrentDistrictName = "";

    /**
     * 当前区的邮政编码
     */
    protected String mCurrentZipCode = "";

    /**
     * Set when tags come back from TagListActivity; makes the upload chain call setTag before the
     * final profile post. It is never reset, so later saves also resend the tags.
     */
    private boolean tagChange = false;

    /**
     * Values built by initYearData; the year wheel's index i maps to yearList[i].
     */
    Integer[] yearList;

    /**
     * From the "isFromOrder" extra; when true the screen is read-only and shows the profile of
     * user_id instead of the editor.
     */
    private boolean isFromOrder = false;
    /**
     * Target user for the read-only view, sent as uid to /getuserinfo; -1 when the extra is
     * missing.
     */
    private int user_id;
    @BindView(R.id.self_summary)
    ImageView self_summary;

    /**
     * Tags being edited: filled from the loaded profile or replaced by the TagListActivity result,
     * sent by setTag and shown through adapter.
     */
    private ArrayList<InfoTagsEntity> myTagList = new ArrayList<>();
    private String voiceUrl;

    /**
     * Binds views, creates the presenter and registers for EventBus before reading the extras, so
     * initView sees flag, isFromOrder and user_id already set; the registration is undone in
     * onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_guid_info_activity);
        ButterKnife.bind(this);
        presenter = new EditGuidInfoP(this);
        SoftHideKeyBoardUtil.assistActivity(this);
        EventBus.getDefault().register(this);

        // A missing extra gives 0, which selects tourist mode.
        flag = getIntent().getIntExtra("flag", 0);

        isFromOrder = getIntent().getBooleanExtra("isFromOrder", false);

        user_id = getIntent().getIntExtra("user_id", -1);

        initView();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate so recording events stop arriving once the
        // activity is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the title bar, then branches: read-only mode hides every edit control and fetches the
     * other user's profile directly, while edit mode shows the loading dialog, requests the guide
     * or tourist profile and prepares the wheels. Both branches end by attaching the tag adapter.
     */
    private void initView() {
        tvTitle.setText(my_guid_info_title);
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);
        if (isFromOrder) {
            tvTitle.setText("游客信息");
            ivRealRight.setVisibility(View.GONE);
            self_summary.setVisibility(View.GONE);
            rlVoice.setVisibility(View.GONE);
            llBottmo.setVisibility(View.GONE);
            tvSave.setVisibility(View.GONE);
            setEditTextNoEdit(edRealName);
            setEditTextNoEdit(tdIntrodu);
            next_iv.setVisibility(View.GONE);
            tvInfoBg.setVisibility(View.GONE);
            //不可编辑

            IParams params = new IParams();
            params.put("uid", user_id);
            params.put("token", SharePerSetting.getToken());
            // Fetches the profile straight through HttpUtil; a failure is ignored and the views
            // keep their layout defaults.
            HttpUtil.doPost("/getuserinfo", params, new UserInfoEntity(), new JsonCallback() {
                @Override
                public void onFailed(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(IEntity response, int id) {
                    UserInfoEntity entity = (UserInfoEntity) response;
                    if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                        ImageLoader.loadSelfBg(ivInfoBg, entity.detail.first_img);
                        ImageLoader.loadPicCircle(ivIcon, entity.detail.portrait);
                        edRealName.setText(entity.userName);
                        tdIntrodu.setText(entity.detail.summary);
                        //处理标签
                        if (entity.detail.tags == null || entity.detail.tags.size() == 0)
                            return;
                        // Reached only when the response has tags; the list is rebuilt with names
                        // and ids and handed to the adapter.
                        myTagList.clear();
                        for (int i = 0; i < entity.detail.tags.size(); i++) {
                            InfoTagsEntity infoTagsEntity = new InfoTagsEntity();
                            infoTagsEntity.setTag_name(entity.detail.tags.get(i).tag_name);
                            infoTagsEntity.setTag_id(entity.detail.tags.get(i).tag_id);
                            myTagList.add(infoTagsEntity);
                        }
                        adapter.onlyAddAll(myTagList);
                    }
                }
            });


        } else {
            IParams params = new IParams();
            params.put("token", SharePerSetting.getToken());

            // The dialog is closed by the profile handlers getGuideInfo and getTourist.
            mShowDialog();
            // Guide mode (flag 1) loads the full guide profile; any other flag hides the voice row
            // and the bottom section and loads the tourist profile.
            if (1 == flag) {
                presenter.guideInfo(params);
            } else {
                rlVoice.setVisibility(View.GONE);
                llBottmo.setVisibility(View.GONE);
                presenter.getTourist(params);
            }

            // The wheels are only prepared in edit mode; read-only mode never opens them.
            setUpListener();

            setUpData();//初始化地区和居住时间选择器

        }
        // Built after both branches, so the adapter exists in every mode.
        adapter = new MyTagAdapter(this);
        flowTag.setAdapter(adapter);


    }

    /**
     * Makes the field display-only without disabling it: the text stays readable, but the field
     * cannot take focus or show a cursor.
     */
    private void setEditTextNoEdit(EditText editText) {
        editText.setCursorVisible(false);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }


    /**
     * Starts the editor from MyFragment for a result; getEditInfo and editTourist put realName and
     * first_img in that result. flag chooses guide (1) or tourist mode.
     */
    public static void launch(MyFragment myFragment, int requestCode, int flag) {
        Intent intent = new Intent(myFragment.getActivity(), EditGuideInfoActivity.class);
        intent.putExtra("flag", flag);
        myFragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the editor without expecting a result; isFromOrder and user_id stay at their
     * defaults, so this always opens edit mode.
     */
    public static void launch(Context context, int flag) {
        Intent intent = new Intent(context, EditGuideInfoActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    /**
     * Handles the guide profile reply: closes the loading dialog, fills the form through setDatas
     * on success, and shows the server message otherwise; a null entity only closes the dialog.
     */
    @Override
    public void getGuideInfo(GuideInfoEntity entity) {
        mDismissDialog();
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (entity.getGuideProfile() != null) {
                    setDatas(entity.getGuideProfile());
                }
            } else {
                ToastUtils.showToast(entity.getShowMessage());
            }
        }
    }

    /**
     * Handles the final guide save: on success it returns realName and first_img with RESULT_OK
     * and closes the screen; on failure the screen stays open and shows the message.
     */
    @Override
    public void getEditInfo(BaseEntitiy entitiy) {
        mDismissDialog();
        if (entitiy != null) {
            if (entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                Logs.e("更改信息成功");
                ToastUtils.showToast(entitiy.getShowMessage());

                Intent intent = new Intent();
                intent.putExtra("realName", strRealName);
                intent.putExtra("first_img", first_img);
                setResult(RESULT_OK, intent);
                finish();

            } else {
                ToastUtils.showToast(entitiy.getShowMessage());
            }
        }
    }

    /**
     * Runs after setTag; on success it continues to the last step of the chain, the guide or
     * tourist profile post chosen by flag. On failure the message is shown and the chain stops.
     */
    @Override
    public void getSetTag(BaseEntitiy entitiy) {

        if (entitiy != null) {
            if (entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                Logs.e("上传标签成功，现在更改信息");

                if (1 == flag){
                    preview();
                }else {
                    submitTourist();
                }
            } else {
                ToastUtils.showToast(entitiy.getShowMessage());
            }
        }
    }

    /**
     * Builds the OSS client from the STS reply, then starts only the first pending upload, in the
     * fixed order background, avatar, voice; each upload's callback starts the next one. If none
     * of the three flags is set nothing starts, but upload only asks for STS when at least one is.
     */
    @Override
    public void getAliyunSts(AliyunSTS entitiy) {
        if (entitiy != null) {
            if (entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                // The credentials are the temporary key id, secret and security token from the STS
                // reply.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(entitiy.getAccessKeyId(), entitiy.getAccessKeySecret(), entitiy.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setIpWithHeader(ServerUris.OSS_HOST);
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // Socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试2次

                oss = new OSSClient(TravelApplication.appContext, ServerUris.URL_OSS, credentialProvider, conf);

                if (boolHeader) {
                    //需要上传背景图
                    Logs.e("需要上传背景图");
                    uploadBg();//背景
                } else if (boolIcon) {
                    //不需要上传背景图,需要上传头像
                    Logs.e("不需要上传背景图，需要上传头像");
                    uploadIcon();//头像
                } else if (boolVoice) {
                    //不需要上传背景图,不需要上传头像,需要上传录音
                    Logs.e("不需要上传背景图，不需要上传头像，需要上传录音");
                    uploadVoice();
                }

            } else {
                ToastUtils.showToast(entitiy.getShowMessage());
            }
        }
    }

    /**
     * Tourist counterpart of getGuideInfo; fills the form through setTouristDatas.
     */
    @Override
    public void getTourist(TouristInfoEntity entity) {
        mDismissDialog();
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (entity.getUserProfile() != null) {
                  setTouristDatas(entity.getUserProfile());
                }
            } else {
                ToastUtils.showToast(entity.getShowMessage());
            }
        }
    }

    /**
     * Tourist counterpart of getEditInfo: on success it returns realName and first_img with
     * RESULT_OK and finishes.
     */
    @Override
    public void editTourist(BaseEntitiy entitiy) {
        mDismissDialog();
        if (entitiy != null) {
            if (entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
                Logs.e("更改信息成功");
                ToastUtils.showToast(entitiy.getShowMessage());

                Intent intent = new Intent();
                intent.putExtra("realName", strRealName);
                intent.putExtra("first_img", first_img);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                ToastUtils.showToast(entitiy.getShowMessage());
            }
        }

    }

    /**
     * Each wrapper hands its own path list to the matching upload; all three need oss to be set
     * first.
     */
    private void uploadBg() {
        doUploadBg(pathHeader);
    }

    private void uploadIcon() {
        doUploadIcon(pathIcon);
    }

    private void uploadVoice() {
        doUploadVoice(pathVoice);
    }

    /**
     * Uploads the background and stores the first returned path in first_img, then picks the next
     * step: avatar if boolIcon, else voice if boolVoice, else setTag if the tags changed, else the
     * profile post. Example: a new background, with the avatar and voice already on the server and
     * the tags unchanged, goes straight to preview or submitTourist. A null or empty result
     * returns without starting any next step.
     */
    private void doUploadBg(final ArrayList<String> pathLocalList) {

        UploadPicUtils.picUpload(oss, pathLocalList, new UploadPicUtils.IPicUploadListener() {
            @Override
            public void uploadFinish(ArrayList<String> pathOssList) {
                if (pathOssList == null || pathOssList.size() == 0)
                    return;
                first_img = pathOssList.get(0);

                if (boolIcon) {
                    Logs.e("上传背景图成功,现在上传头像");
                    uploadIcon();//头像
                } else if (!boolIcon && boolVoice) {
                    Logs.e("上传背景图成功，不需要上传头像,现在上传录音");
                    uploadVoice();
                } else if (!boolIcon && !boolVoice && tagChange) {
                    Logs.e("上传背景图成功，不需要上传头像,不需要上传录音，现在上传标签");
                    setTag();
                } else if (!boolIcon && !boolVoice && !boolTag) {
                    Logs.e("上传背景图成功,不需要上传录音，不需要上传标签，现在提交个人信息");

                    if (1 == flag){
                        preview();
                    }else {
                        submitTourist();
                    }
                }
            }

            // A failure closes the dialog and stops the chain; the next save starts again from
            // upload, and local paths are still marked for upload.
            @Override
            public void uploadFailure() {
                mDismissDialog();
                ToastUtils.showToast("上传失败");
            }
        });

    }

    /**
     * Same chaining one step later: stores portrait, then goes to voice, tags or the profile post.
     */
    private void doUploadIcon(final ArrayList<String> pathLocalList) {

        UploadPicUtils.picUpload(oss, pathLocalList, new UploadPicUtils.IPicUploadListener() {
            @Override
            public void uploadFinish(ArrayList<String> pathOssList) {
                if (pathOssList == null || pathOssList.size() == 0)
                    return;
                portrait = pathOssList.get(0);


                if (boolVoice) {
                    Logs.e("上传头像成功,现在上传录音");
                    uploadVoice();
                } else if (!boolVoice && tagChange) {
                    Logs.e("上传头像成功,不需要上传录音，现在上传标签");

                    setTag();
                } else if (!boolVoice && !boolTag) {
                    Logs.e("上传头像成功,不需要上传录音，不需要上传标签，现在提交个人信息");

                    if (1 == flag){
                        preview();
                    }else {
                        submitTourist();
                    }
                }
            }

            @Override
            public void uploadFailure() {
                mDismissDialog();
                ToastUtils.showToast("上传失败");
            }
        });
    }

    /**
     * Last upload in the chain: stores voice, then calls setTag when the tags changed, and
     * otherwise posts the profile directly.
     */
    private void doUploadVoice(final ArrayList<String> pathLocalList) {

        UploadPicUtils.picUpload(oss, pathLocalList, new UploadPicUtils.IPicUploadListener() {
            @Override
            public void uploadFinish(ArrayList<String> pathOssList) {
                if (pathOssList == null || pathOssList.size() == 0)
                    return;
                voice = pathOssList.get(0);
                if (tagChange) {
                    Logs.e("上传录音成功,现在上传标签");
                    setTag();
                } else if (!tagChange && !boolTag) {
                    Logs.e("上传录音成功,不需要上传标签，现在更改信息");

                    if (1 == flag){
                        preview();
                    }else {
                        submitTourist();
                    }
                }
            }

            @Override
            public void uploadFailure() {
                mDismissDialog();
                ToastUtils.showToast("上传失败");
            }
        });
    }

    /**
     * Routes every bound click; the pickers use request codes 10 (background), 11 (avatar), 12
     * (tags) and 14 (language), which onActivityResult matches. ivInfoBg and tvLanguage have no
     * case and fall to default.
     */
    @OnClick({R.id.ivInfoBg, R.id.tvInfoBg, R.id.ivIcon, R.id.tvSave, R.id.tvLanguage, R.id.rlHometown, R.id.confirm, R.id.cancle, R.id.ivAbandonSound, R.id.ivVioce, R.id.llLeft,R.id.myTag,R.id.rlMyLang,R.id.year_rl,R.id.year_cancle,R.id.year_confirm})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.tvInfoBg://背景图

                // Read-only mode ignores picker taps, so another user's images cannot be replaced.
                if (!isFromOrder) {
                    ChangePictureActivity.launch(this, 10, pathTemp, 1);
                }

                break;
            case R.id.ivIcon://头像
                if (!isFromOrder)
                    ChangePictureActivity.launch(this, 11, pathTemp, 1);
                break;
            case R.id.tvSave://保存
                upload();
                break;
            case R.id.rlHometown: //家乡
                ActivityUtil.closeKeyboard(this);
                showSelector();
                break;
            case R.id.rlMyLang://语言
                LanguageActivity.launch(this, myLang, 14);
                break;
            case R.id.confirm://选择地址
                showSelectedResult();
                break;
            case R.id.cancle://选择地址取消
                disMissSelector();
                break;
            case R.id.ivVioce://录音
                AudioRecordJumpUtil.startRecordAudio(this);
                break;
            case R.id.ivAbandonSound://放弃录音
                abandonSound();
                break;
            case R.id.llLeft:
                finish();
                break;
            case R.id.myTag:

              // The tag screen receives the current list and returns the edited one under request
              // code 12.
              if (!isFromOrder){
                  TagListActivity.launch(this, myTagList, 12);
              }

                break;

            // Cancel keeps whatever value onChanged has already written to edLive.
            case R.id.year_cancle://取消
                dismissYearSelector();
                break;
            // Confirm only hides the panel, because edLive is already updated by onChanged as the
            // wheel turns.
            case R.id.year_confirm://确定居住时间
                dismissYearSelector();
                break;
            case R.id.year_rl://居住时间
                ActivityUtil.closeKeyboard(this);
                showYearSelector();
                break;
            default:
                break;


        }
    }

    /**
     * Reads and trims the inputs, checks the required fields in order and stops at the first
     * missing one with a toast; guide mode (flag 1) also requires language, hometown and years.
     * Background and avatar are required, and voice is optional.
     */
    private void upload() {

        strRealName = edRealName.getText().toString().trim();
        strIntrodu = tdIntrodu.getText().toString().trim();
        strLanguage = tvLanguage.getText().toString().trim();
        strHometown = tvHometown.getText().toString().trim();
        strLive = edLive.getText().toString().trim();

        if (TextUtils.isEmpty(strRealName)) {
            ToastUtils.showToast("请输入真实姓名");
            return;
        } else if (TextUtils.isEmpty(strIntrodu)) {
            ToastUtils.showToast("请添加个人简介");
            return;
        } else if (adapter.getCount() == 0) {
            ToastUtils.showToast("请设置我的标签");
            return;
        } else if (1 == flag) {


            if (TextUtils.isEmpty(strLanguage)) {
                ToastUtils.showToast("请填写语言能力");
                return;
            } else if (TextUtils.isEmpty(strHometown)) {
                ToastUtils.showToast("请选择家乡");
                return;
            } else if (TextUtils.isEmpty(strLive)) {
                ToastUtils.showToast("请填写居住时间");
                return;
            }
        }

        // Example: the background entry is a gallery path, the avatar contains "http" and there is
        // no voice, so boolHeader is true and boolIcon and boolVoice are false; STS is fetched and
        // the chain begins with uploadBg.
        if (pathHeader == null || pathHeader.size() == 0) {
            ToastUtils.showToast("请添加背景图");
            return;
        } else if (!pathHeader.get(0).contains("http")) {
            boolHeader = true;
        } else {
            boolHeader = false;
        }

        if (pathIcon == null || pathIcon.size() == 0) {
            ToastUtils.showToast("请添加头像");
            return;
        } else if (!pathIcon.get(0).contains("http")) {
            boolIcon = true;
        } else {
            boolIcon = false;

        }


        if (pathVoice == null || pathVoice.size() == 0) {
            boolVoice = false;
        } else if (!pathVoice.get(0).contains("http")) {
            boolVoice = true;
        } else {
            boolVoice = false;
        }

        // The dialog stays up through the whole chain; getEditInfo, editTourist or an upload
        // failure dismisses it.
        mShowDialog();
        // With no files to upload, STS is skipped and the chain starts at setTag or the profile
        // post.
        if (!boolHeader && !boolIcon && !boolVoice) {
            if (tagChange) {
                //不需要上传背景图,不需要上传头像,不需要上传录音, 需要上传标签
                setTag();
            } else {
                //都不需要上传

                if (1 == flag){
                    preview();
                }else {
                    submitTourist();
                }
            }
        } else {
            //先获取STS,然后在回调里顺序处理上传
            IParams params = new IParams();
            params.put("token", SharePerSetting.getToken());
            presenter.aliyunSts(params);
        }
    }

    /**
     * 设置标签
     */
    private void setTag() {
        // Serializes myTagList as an array of objects with tag_id and tag_name; a null or empty
        // list sends an empty array. getSetTag then continues to the profile post. A JSONException
        // skips the request and leaves the chain stopped.
        JSONArray array = new JSONArray();
        try {
            if (!(myTagList == null || myTagList.size() == 0)) {
                for (int i = 0; i < myTagList.size(); i++) {
                    JSONObject data = new JSONObject();
                    data.put("tag_id", myTagList.get(i).getTag_id());
                    data.put("tag_name", myTagList.get(i).getTag_name());

                    array.put(data);
                }
            }
            IParams params = new IParams();
            params.put("token", SharePerSetting.getToken());
            params.put("tags", array);
            presenter.setTag(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Final guide post: sends the trimmed inputs captured by upload, so it must run after upload,
     * together with the server or uploaded references in portrait, first_img and voice.
     */
    private void preview() {

        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        params.put("true_name", strRealName);
        params.put("portrait", portrait);
        params.put("first_img", first_img);
        params.put("voice", voice);
        params.put("summary", strIntrodu);
        params.put("language", strLanguage);
        params.put("live_time", strLive);
        params.put("hometown", strHometown);
        presenter.editInfo(params);
    }

    /**
     * The tourist post carries only name, avatar, background and summary; the name goes under
     * user_name rather than true_name.
     */
    private void submitTourist() {

        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        params.put("user_name", strRealName);
        params.put("portrait", portrait);
        params.put("first_img", first_img);
        params.put("summary", strIntrodu);

        presenter.editTourist(params);
    }

    /**
     * Copies the guide profile into fields and views. Background and avatar fill both the
     * reference and the single-entry path list, so upload sees them as already on the server; the
     * tags are rebuilt, and the voice row shows the player only when a voice reference exists.
     */
    private void setDatas(GuideInfoEntity.GuideProfileBean entity) {
        if (!TextUtils.isEmpty(entity.getFirst_img())) {
            first_img = entity.getFirst_img();
            pathHeader.clear();
            pathHeader.add(entity.getFirst_img());
            //加载背景图
            ImageLoader.loadSelfBg(ivInfoBg, entity.getFirst_img());
        }

        if (!TextUtils.isEmpty(entity.getPortrait())) {
            portrait = entity.getPortrait();
            pathIcon.clear();
            pathIcon.add(entity.getPortrait());
            //加载头像
            ImageLoader.loadPicCircle(ivIcon, entity.getPortrait());
        }
        edRealName.setText(entity.getTrue_name());
        edRealName.setSingleLine(true);
        // Moves the cursor after the loaded name.
        edRealName.setSelection(edRealName.getText().length());
        tdIntrodu.setText(entity.getSummary());
        //处理标签
        if (entity.getTags() != null && entity.getTags().size() != 0) {
            myTagList.clear();
            for (int i = 0; i < entity.getTags().size(); i++) {
                InfoTagsEntity infoTagsEntity = new InfoTagsEntity();
                infoTagsEntity.setId(entity.getTags().get(i).getId());
                infoTagsEntity.setTag_name(entity.getTags().get(i).getTag_name());
                infoTagsEntity.setTag_id(entity.getTags().get(i).getTag_id());
                myTagList.add(infoTagsEntity);
            }
            adapter.onlyAddAll(myTagList);
        }
        tvLanguage.setText(entity.getLanguage());
        myLang = entity.getLanguage();
        edLive.setText(entity.getLive_time());
        tvHometown.setText(entity.getHometown());

        if (!TextUtils.isEmpty(entity.getVoice())) {
            pathVoice.add(entity.getVoice());
            voice = entity.getVoice();
            soundItemView.setAudioUrl(entity.getVoice());
        }

        // For a server clip the abandon button stays hidden; it only appears after a new
        // recording.
        if (TextUtils.isEmpty(entity.getVoice())) {
            soundItemView.setVisibility(View.GONE);
            ivAbandonSound.setVisibility(View.GONE);
            tvAudio.setVisibility(View.VISIBLE);
        } else {
            soundItemView.setVisibility(View.VISIBLE);
            ivAbandonSound.setVisibility(View.GONE);
            tvAudio.setVisibility(View.GONE);
        }
    }



    /**
     * Tourist version of setDatas without language, hometown, years or voice; an empty tag list
     * returns early and leaves the previous tags in place.
     */
    private void setTouristDatas(TouristInfoEntity.UserProfileBean entity) {
        if (!TextUtils.isEmpty(entity.getFirst_img())) {
            first_img = entity.getFirst_img();
            pathHeader.clear();
            pathHeader.add(entity.getFirst_img());
            //加载背景图
            ImageLoader.loadSelfBg(ivInfoBg, entity.getFirst_img());
        }

        if (!TextUtils.isEmpty(entity.getPortrait())) {
            portrait = entity.getPortrait();
            pathIcon.clear();
            pathIcon.add(entity.getPortrait());
            //加载头像
            ImageLoader.loadPicCircle(ivIcon, entity.getPortrait());
        }
        edRealName.setText(entity.getUser_name());
        tdIntrodu.setText(entity.getSummary());
        //处理标签
        if (entity.getTags() == null || entity.getTags().size() == 0)
            return;
        myTagList.clear();
        for (int i = 0; i < entity.getTags().size(); i++) {
            InfoTagsEntity infoTagsEntity = new InfoTagsEntity();
            infoTagsEntity.setId(entity.getTags().get(i).getId());
            infoTagsEntity.setTag_name(entity.getTags().get(i).getTag_name());
            infoTagsEntity.setTag_id(entity.getTags().get(i).getTag_id());
            myTagList.add(infoTagsEntity);
        }
        adapter.onlyAddAll(myTagList);

    }

    /**
     * Registers this activity on all four wheels; onChanged tells them apart by reference.
     */
    private void setUpListener() {
        // 添加change事件
        mViewProvince.addChangingListener(this);
        // 添加change事件
        mViewCity.addChangingListener(this);
        // 添加change事件
        mViewDistrict.addChangingListener(this);
        //居住时间
        // 添加change事件
        mYearView.addChangingListener(this);

    }

    /**
     * Sets up initial data
     */
    private void setUpData() {
        //加载地域数据
        initProvinceDatas();
        //初始化居住时间
        initYearData();
        // Installs yearList on the year wheel while keeping its current index.
        updateYearList();

        // The province wheel lists mProvinceDatas; updateCities and updateAreas then fill the
        // other two wheels, so all three start on index 0.
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, mProvinceDatas));
        // 设置可见条目数量
        mViewProvince.setVisibleItems(5);
        mViewCity.setVisibleItems(5);
        mViewDistrict.setVisibleItems(5);
        updateCities();
        updateAreas();
    }

    /**
     * Cascades the selection: a province change rebuilds the cities (and through them the
     * districts), a city change rebuilds the districts, a district change records its name and zip
     * code, and the year wheel writes its value straight into edLive. Example: year index 4 gives
     * yearList[4] = 5, shown as "5".
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[newValue];
            mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
        } else if (wheel == mYearView) {
            int value = yearList[newValue];
            edLive.setText("" + value);

        }
    }


    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        // Reads the city at the city wheel's index from the current province's list, then shows
        // that city's districts with index 0 selected; a city without districts gets a single
        // blank entry for the wheel.
        int pCurrent = mViewCity.getCurrentItem();
        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];
        String[] areas = mDistrictDatasMap.get(mCurrentCityName);

        if (areas == null) {
            areas = new String[]{""};
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(TravelApplication.getInstance(), areas));
        mViewDistrict.setCurrentItem(0);
        mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityName)[0];
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        // Takes the province at the wheel index and shows its cities, using a blank entry if there
        // are none. It resets the city wheel to 0 and calls updateAreas so the districts follow.
        int pCurrent = mViewProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrent];
        String[] cities = mCitisDatasMap.get(mCurrentProviceName);
        if (cities == null) {
            cities = new String[]{""};
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(TravelApplication.getInstance(), cities));
        mViewCity.setCurrentItem(0);
        updateAreas();
    }


    private void showSelector() {
        wheel_selector.setVisibility(View.VISIBLE);
        wheel_view.setVisibility(View.VISIBLE);
    }

    private void showYearSelector() {
        year_wheel_selector.setVisibility(View.VISIBLE);
    }

    private void dismissYearSelector() {
        year_wheel_selector.setVisibility(View.GONE);
    }


    /**
     * The selector becomes INVISIBLE while wheel_view becomes GONE; showSelector makes both
     * visible again.
     */
    private void disMissSelector() {
        wheel_selector.setVisibility(View.INVISIBLE);
        wheel_view.setVisibility(View.GONE);
    }

    /**
     * Writes the three current names joined by commas into tvHometown, which upload sends as
     * hometown. Example: province A, city B and district C give "A,B,C", while getAddress holds
     * "ABC".
     */
    private void showSelectedResult() {
        wheel_selector.setVisibility(View.INVISIBLE);
        wheel_view.setVisibility(View.GONE);

        tvHometown.setText(mCurrentProviceName + "," + mCurrentCityName + "," + mCurrentDistrictName);
        getAddress = mCurrentProviceName + mCurrentCityName + mCurrentDistrictName;
    }

    /**
     * 解析省市区的XML数据
     */

    protected void initProvinceDatas() {
        // Parses the asset province_data.xml with SAX into ProvinceModel lists, takes the defaults
        // from the first province, city and district, and builds the name arrays and maps that the
        // wheels read. Any Throwable during parsing or building is caught and printed.
        List<ProvinceModel> provinceList = null;
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            // 创建一个解析xml的工厂对象
            SAXParserFactory spf = SAXParserFactory.newInstance();
            // 解析xml
            SAXParser parser = spf.newSAXParser();
            XmlParserHandler handler = new XmlParserHandler();
            parser.parse(input, handler);
            input.close();
            // 获取解析出来的数据
            provinceList = handler.getDataList();
            // 初始化默认选中的省、市、区
            if (provinceList != null && !provinceList.isEmpty()) {
                mCurrentProviceName = provinceList.get(0).getName();
                List<CityModel> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    mCurrentCityName = cityList.get(0).getName();
                    List<DistrictModel> districtList = cityList.get(0).getDistrictList();

                    mCurrentDistrictName = districtList.get(0).getName();
                    mCurrentZipCode = districtList.get(0).getZipcode();
                }
            }
            // Each province maps to its city names, each city to its district names, and each
            // district name to its zip code. The maps are keyed by name, so a repeated city or
            // district name keeps only its last entry.
            mProvinceDatas = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++) {
                // 遍历所有省的数据
                mProvinceDatas[i] = provinceList.get(i).getName();
                List<CityModel> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j = 0; j < cityList.size(); j++) {
                    // 遍历省下面的所有市的数据
                    cityNames[j] = cityList.get(j).getName();
                    List<DistrictModel> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    DistrictModel[] distrinctArray = new DistrictModel[districtList.size()];
                    for (int k = 0; k < districtList.size(); k++) {
                        // 遍历市下面所有区/县的数据
                        DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        // 区/县对于的邮编，保存到mZipcodeDatasMap
                        mZipcodeDatasMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        distrinctArray[k] = districtModel;
                        distrinctNameArray[k] = districtModel.getName();
                    }
                    // 市-区/县的数据，保存到mDistrictDatasMap
                    mDistrictDatasMap.put(cityNames[j], distrinctNameArray);
                }
                // 省-市的数据，保存到mCitisDatasMap
                mCitisDatasMap.put(provinceList.get(i).getName(), cityNames);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化居住时间的可选值，从1到100
     */
    public void initYearData() {
        // Index i holds i + 1, so index 0 is 1 and index 99 is 100.
        yearList = new Integer[100];
        for (int i = 0; i < 100; i++) {
            yearList[i] = (i + 1);
        }
    }

    /**
     * Replaces the adapter but restores the previous index, so the selection survives.
     */
    public void updateYearList() {
        int pCurrent = mYearView.getCurrentItem();
        mYearView.setViewAdapter(new ArrayWheelAdapter<Integer>(TravelApplication.getInstance(), yearList));
        mYearView.setCurrentItem(pCurrent);
    }




    /**
     * Handles only RESULT_OK returns: 10 and 11 pass the picker data to IUtil.loading together
     * with the Handler, 12 replaces the tags and marks them for sending, and 14 updates the
     * language. Code 123 matches an empty branch, and any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode==RESULT_OK&&requestCode==123){
        }else if (resultCode == RESULT_OK && requestCode == 10) {//背景图
            IUtil.loading(handler, data, 10);
        } else if (resultCode == RESULT_OK && requestCode == 11) {//头像
            IUtil.loading(handler, data, 11);
        } else if (resultCode == RESULT_OK && requestCode == 12) {//标签

            // Both flags make the next save resend the tags, even if the same list came back.
            tagChange = true;
            boolTag = true;
            myTagList.clear();
            myTagList = (ArrayList<InfoTagsEntity>) data.getSerializableExtra("myTagList");

            // A null result keeps the tags currently shown; setTag treats a null list as empty.
            if (myTagList == null)
                return;
            adapter.clear();
            adapter.onlyAddAll(myTagList);
        } else if (resultCode == RESULT_OK && requestCode == 14) {//语言
            // An empty language result leaves tvLanguage unchanged, while myLang takes the empty
            // value.
            tempList.clear();
            myLang = data.getStringExtra("myLangList");
            if (!TextUtils.isEmpty(myLang)) {
                tvLanguage.setText(myLang);
            }

        }
    }

    /**
     * Clears the player and empties pathVoice, so the next upload sets boolVoice false and skips
     * the voice upload; the record prompt tvAudio shows again.
     */
    private void abandonSound() {
        soundItemView.clearData();
        soundItemView.setVisibility(View.GONE);
        ivAbandonSound.setVisibility(View.GONE);
        tvAudio.setVisibility(View.VISIBLE);
        pathVoice.clear();

    }

    /**
     * Runs on the main thread; only events with code 200029 that carry a String file path are
     * handled, and all other events are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainThreadEvent event) {
        if (event.getWhat() == 200029) {
            Object obj = event.getObj();
            if (obj != null && obj instanceof String) {
                String soundPath = (String) obj;
                AudioEntity audioEntity = new AudioEntity();
                audioEntity.setUrl(soundPath);

                int duration = AudioPlaybackManager.getDuration(soundPath);
                // A duration of zero or less is reported as missing permission, and the recorded
                // file is deleted; the earlier recording stays.
                if (duration <= 0) {
                    Logs.e("duration <= 0");
                    ToastUtils.showToast("无权限");
                    File file = new File(soundPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    return;
                }
                // A valid recording replaces any earlier voice entry; its local path lacks "http",
                // so upload will send it to OSS.
                pathVoice.clear();
                pathVoice.add(soundPath);

                soundItemView.setAudioUrl("");
                // The duration is divided by 1000 with integer division, so 12500 becomes 12.
                audioEntity.setDuration(duration / 1000);
                soundItemView.setSoundData(audioEntity);
                soundItemView.setVisibility(View.VISIBLE);
                ivAbandonSound.setVisibility(View.VISIBLE);
                tvAudio.setVisibility(View.INVISIBLE);
                Logs.e("soundPath:" + soundPath);

            }

        }
    }

    /**
     * Receives the chosen image for code 10 (background) or 11 (avatar) as a String path in
     * msg.obj. A non-empty path replaces the single list entry and is previewed, and upload later
     * marks it as local when it lacks "http"; an empty path changes nothing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 10: //背景
                    String bgPath = (String) msg.obj;
                    if (!TextUtils.isEmpty(bgPath)) {
                        pathHeader.clear();
                        pathHeader.add(bgPath);
                        ImageLoader.loadPic(ivInfoBg, pathHeader.get(0));
                    }
                    break;
                case 11: // 头像
                    String iconPath = (String) msg.obj;
                    if (!TextUtils.isEmpty(iconPath)) {
                        pathIcon.clear();
                        pathIcon.add(iconPath);
                        //加载头像
                        ImageLoader.loadPicCircle(ivIcon, pathIcon.get(0));
                    }
                    break;
                default:
                    break;
            }
        }
    };


}
