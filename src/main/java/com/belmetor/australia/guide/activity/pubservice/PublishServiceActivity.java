/*
 * Runs a form screen that either creates a new guide service or edits an existing one, depending
 * on whether a "data" extra arrived. In edit mode it first asks the presenter for the service
 * detail and fills the form in getDetail. On Publish or Save, publish() snapshots and validates
 * the fields. It then either sends the request at once, when an existing image URL already
 * contains "http", or runs a chain of presenter callbacks: STS credentials (getAliyunSts), OSS
 * upload (doUploadIcon), face check (imgface), and finally the publish or edit request, answered
 * in getpublish or getEdit. The loading dialog opened in publish() is closed by the failure
 * branches and the final response.
 */
package com.belmetor.australia.guide.activity.pubservice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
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
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.belmetor.australia.R;
import com.belmetor.australia.common.ServerUris;
import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.aliyun.AliyunSTS;
import com.belmetor.australia.aliyun.UploadPicUtils;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.PubServiceEntity;
import com.belmetor.australia.guide.activity.city.CountryActivity;
import com.belmetor.australia.guide.entity.GuidListEntity;
import com.belmetor.australia.guide.entity.ServiceDetailEntity;
import com.belmetor.australia.guide.list.GuideListActivity;
import com.belmetor.australia.interfaces.guide.IPubService;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.photo.ChangePictureActivity;
import com.belmetor.australia.utilss.CashierInputFilter;
import com.belmetor.australia.utilss.IUtil;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.views.NumOptionView;
import com.belmetor.australia.views.wheel.CustomDatePicker;

import java.util.ArrayList;

/**
 * PublishServiceActivity
 * 发布服务
 */
public class PublishServiceActivity extends BaseActivity implements IPubService.IPublishV {

    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindColor(R.color.c333333)
    int c333333;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.edPrice)
    EditText edPrice;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvTime2)
    TextView tvTime2;
    @BindView(R.id.edContent)
    EditText edContent;
    @BindView(R.id.tdCost)
    EditText tdCost;
    @BindView(R.id.novPeole)
    NumOptionView novPeole;
    @BindView(R.id.novDay)
    NumOptionView novDay;
    @BindString(R.string.guide_list_service)
    String guide_list_service;
    @BindString(R.string.guide_edit_title)
    String guide_edit_title;
    @BindString(R.string.toast_pubservice_locat)
    String toast_pubservice_locat;
    @BindString(R.string.toast_pubservice_price)
    String toast_pubservice_price;
    @BindString(R.string.toast_pubservice_people)
    String toast_pubservice_people;
    @BindString(R.string.toast_pubservice_time1)
    String toast_pubservice_time1;
    @BindString(R.string.toast_pubservice_time2)
    String toast_pubservice_time2;
    @BindString(R.string.toast_pubservice_time3)
    String toast_pubservice_time3;
    @BindString(R.string.toast_pubservice_day)
    String toast_pubservice_day;
    @BindString(R.string.guide_publish_content)
    String guide_publish_content;
    @BindString(R.string.toast_pubservice_cost)
    String toast_pubservice_cost;
    @BindString(R.string.toast_pubservice_sucess)
    String toast_pubservice_sucess;
    @BindString(R.string.toast_editservice_sucess)
    String toast_editservice_sucess;
    @BindString(R.string.toast_pubservice_sucess1)
    String toast_pubservice_sucess1;
    /**
     * Created in initView after binding; every request goes through it, and replies come back
     * through the IPublishV methods below.
     */
    PublishServiceP presenter;
    /**
     * The first picker writes the start time into tvTime, the second writes the end time into
     * tvTime2.
     */
    private CustomDatePicker customDatePicker1, customDatePicker2;
    /**
     * A non-null value means edit mode. It is read from the "data" extra in getIntents, and its
     * sid goes with both the detail and the edit requests.
     */
    private GuidListEntity.ServiceListBean data;
    /**
     * The image paths handed to the uploader. Index 0 is either the server URL set by getDetail or
     * a local path set by the handler, and publish() tests it for "http" in edit mode.
     */
    private ArrayList<String> pathIcon = new ArrayList<>();
    private ArrayList<String> temppathIcon = new ArrayList<>();
    /**
     * The cover image value sent to the server. It holds a local path after picking and is
     * replaced by the uploaded URL in doUploadIcon; publish() stops while it is empty.
     */
    private String first_img;
    /**
     * These form values are filled by publish() and read later by upload(), after the asynchronous
     * upload chain finishes.
     */
    private String location;
    private String time1;
    private String time2;
    private String content;
    private String cost;
    private int day;
    private int people;
    /**
     * This is 0 both when the price text is empty and when it parses to zero, and publish()
     * rejects either case.
     */
    double douPrice = 0;
    /**
     * Set by doClick just before publish(), so that upload() sends which of the two buttons
     * started the submit.
     */
    private int s_status;
    /**
     * Rebuilt on each successful getAliyunSts with that response's temporary credentials.
     */
    private OSS oss;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // An empty result keeps the old image. Otherwise pathIcon is reduced to the new local
            // path and first_img takes the same path, so the next submit uploads it.
            if (msg.what == 13) {//上传照片
                String result = (String) msg.obj;
                if (!TextUtils.isEmpty(result)) {
                    pathIcon.clear();
                    first_img = result;
                    pathIcon.add(result);
                    ImageLoader.loadPic(ivHeader, pathIcon.get(0));
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getIntents must run before initView, because setDatas decides between create and edit
        // mode from data.
        super.onCreate(savedInstanceState);
        getIntents();
        setContentView(R.layout.publish_service_activity);
        initView();
    }

    private void getIntents() {
        data = (GuidListEntity.ServiceListBean) getIntent().getSerializableExtra("data");
    }

    /**
     * Opens the screen in create mode; the caller gets RESULT_OK under requestcode after a
     * successful publish.
     */
    public static void launch(GuideListActivity mActivity, int requestcode) {
        Intent intent = new Intent(mActivity, PublishServiceActivity.class);
        mActivity.startActivityForResult(intent, requestcode);
    }

    /**
     * Opens the screen in edit mode for the given service; on success the caller gets RESULT_OK
     * under requestcode.
     */
    public static void launch(GuideListActivity mActivity, GuidListEntity.ServiceListBean data, int requestcode) {
        Intent intent = new Intent(mActivity, PublishServiceActivity.class);
        intent.putExtra("data", data);
        mActivity.startActivityForResult(intent, requestcode);
    }

    private void initView() {
        // Binding must come first, because every following line uses bound views, colors or
        // strings.
        ButterKnife.bind(this);
        presenter = new PublishServiceP(this);
        novPeole.setShowNum(1);
        novDay.setShowNum(1);
        novPeole.setLessNum(1);
        novDay.setLessNum(1);
        // publish() parses the price text with Double.parseDouble, so this filter controls what
        // reaches that parse.
        InputFilter[] filters = {new CashierInputFilter()};
        edPrice.setFilters(filters);
        initDatePicker();
        setDatas();

    }

    private void setDatas() {
        // In edit mode the dialog shown here is closed in getDetail when the detail reply arrives.
        if (data != null) {
            tvTitle.setText(guide_edit_title);
            mShowDialog();
            IParams params = new IParams();
            params.put("token", SharePerSetting.getToken());
            params.put("sid", data.getSid());
            presenter.detail(params);
        } else {
            tvTitle.setText(guide_list_service);
        }
        tvTitle.setTextColor(c333333);
    }

    @OnClick({R.id.llLeft, R.id.rlDay, R.id.tvPublish, R.id.tvSave, R.id.rlDay2, R.id.ivHeader, R.id.rlCity})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rlCity:
                CountryActivity.launch(PublishServiceActivity.this,17,-1);
                break;
            case R.id.ivHeader:
                ChangePictureActivity.launch(PublishServiceActivity.this, 13, temppathIcon, 1);
                break;
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvSave:
                s_status = 2;
                publish();
                break;
            case R.id.tvPublish:
                s_status = 1;
                publish();
                break;
            case R.id.rlDay:
                // This sets the initial selection only. The date part does not matter, because the
                // picker handlers keep just the time after the space.
                customDatePicker1.show("2010-01-01 09:00");
                break;
            case R.id.rlDay2:
                customDatePicker2.show("2010-01-01 09:00");
                break;
        }

    }

    /**
     * Sends the final request. The two times are joined with "-", so "09:00" and "18:00" become
     * "09:00-18:00", the form getDetail splits again. With data set, sid is added and the reply
     * goes to getEdit; otherwise it goes to getpublish.
     */
    private void upload() {
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        // s_status   1:发布  2：草稿
        params.put("s_status", s_status);
        params.put("location", location);
        params.put("first_img", first_img);
        params.put("price", douPrice);
        params.put("people", people);
        params.put("day", day);
        params.put("service_content", content);
        params.put("service_price", cost);
        params.put("service_time", time1 + "-" + time2);
        if (data != null) {//edit
            params.put("sid", data.getSid());
            presenter.edit(params);
        } else {//publish
            presenter.publish(params);
        }
    }

    /**
     * First step of the image chain; the credentials come back in getAliyunSts.
     */
    private void uploadIcon() {
        IParams iParams = new IParams();
        iParams.put("token", SharePerSetting.getToken());
        presenter.aliyunSts(iParams);

    }

    /**
     * 上传头像
     */
    private void doUploadIcon(ArrayList<String> pathIcon) {
        // Uses the client built in getAliyunSts. The first returned URL replaces the local path in
        // first_img and is sent for the face check; a null or empty list ends the chain here.
        UploadPicUtils.picUpload(oss, pathIcon, new UploadPicUtils.IPicUploadListener() {
            @Override
            public void uploadFinish(ArrayList<String> fileUrls) {
                if (fileUrls != null && fileUrls.size() != 0) {
                    PublishServiceActivity.this.first_img = fileUrls.get(0);
                    checkImgFace(PublishServiceActivity.this.first_img);
                }
            }

            @Override
            public void uploadFailure() {
                // Upload failure ends the submit: the dialog closes and a fixed message is shown.
                PublishServiceActivity.this.mDismissDialog();
                ToastUtils.showToast("上传失败");
            }
        });
    }

    /**
     * 校验人脸图片
     */
    private void checkImgFace(String first_img) {
        // The reply arrives in imgface, which continues to upload() only on an OK status.
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        params.put("imgUrl", first_img);
        presenter.imgface(params);
    }

    private void publish() {
        // Every field is read before any check, so upload() later sees exactly these values.
        location = tvCity.getText().toString().trim();
        String strPrice = edPrice.getText().toString().trim();
        people = novPeole.getNumCount();
        day = novDay.getNumCount();
        time1 = tvTime.getText().toString().trim();
        time2 = tvTime2.getText().toString().trim();
        content = edContent.getText().toString().trim();
        cost = tdCost.getText().toString().trim();
        // For example, "120.5" becomes 120.5 and empty text becomes 0. The checks below run in a
        // fixed order, and the first failure shows its toast and returns before the dialog opens.
        if (!TextUtils.isEmpty(strPrice))
            douPrice = Double.parseDouble(strPrice);
        else
            douPrice = 0;
        if (TextUtils.isEmpty(location)) {
            ToastUtils.showToast(toast_pubservice_locat);
            return;
        }
        if (0 == douPrice) {
            ToastUtils.showToast(toast_pubservice_price);
            return;
        }
        if (TextUtils.isEmpty(time1)) {
            ToastUtils.showToast(toast_pubservice_time1);
            return;
        }
        if (TextUtils.isEmpty(time2)) {
            ToastUtils.showToast(toast_pubservice_time2);
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(guide_publish_content);
            return;
        }
        if (TextUtils.isEmpty(cost)) {
            ToastUtils.showToast(toast_pubservice_cost);
            return;
        }
        if(TextUtils.isEmpty(first_img)){
            ToastUtils.showToast("请上传背景图");
            return;
        }
        mShowDialog();
        // In edit mode an index 0 value containing "http" is still the server image from
        // getDetail, so upload and face check are skipped. A newly picked local path, or any
        // create-mode submit, goes through the full chain.
        if (data != null) {
            if (!pathIcon.get(0).contains("http")) {
                uploadIcon();
            } else {
                upload();
            }
        } else {
            uploadIcon();
        }


    }

    @Override
    public void getpublish(PubServiceEntity publishDetail) {
        // The dialog is closed first. On OK the caller gets RESULT_OK and the screen closes;
        // otherwise the server message is shown and the form stays open for another try. A null
        // reply only closes the dialog.
        mDismissDialog();
        if (publishDetail != null) {
            if (publishDetail.getStatusCode() == ResponseCode.STATAUS_OK) {
                ToastUtils.showToast(publishDetail.getShowMessage());
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                ToastUtils.showToast(publishDetail.getShowMessage());
            }
        }
    }

    @Override
    public void getDetail(ServiceDetailEntity data) {
        mDismissDialog();
        if (data != null) {
            if (data.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (data.getServiceDetail() != null) {
                    tvCity.setText(data.getServiceDetail().getLocation());
                    edPrice.setText("" + data.getServiceDetail().getPrice());
                    if (data.getServiceDetail().getService_time() != null) {
                        String strTime= data.getServiceDetail().getService_time();
                        // For example, "09:00-18:00" splits into "09:00" for the start and "18:00"
                        // for the end.
                        String[] split = strTime.split("-");
                        if (split.length > 0) {
                            tvTime.setText("" + split[0]);
                            tvTime2.setText("" + split[1]);
                        }
                    }
                    edContent.setText(data.getServiceDetail().getService_content());
                    tdCost.setText(data.getServiceDetail().getService_price());
                    novPeole.setLessNum(1);
                    novDay.setLessNum(1);
                    novPeole.setShowNum(data.getServiceDetail().getPeople());
                    novDay.setShowNum(data.getServiceDetail().getDay());
                    first_img=data.getServiceDetail().getFirst_img();
                    pathIcon.add(data.getServiceDetail().getFirst_img());
                    ImageLoader.loadPic(ivHeader, data.getServiceDetail().getFirst_img());
                }
            } else {
                ToastUtils.showToast(data.getShowMessage());
            }
        }
    }

    @Override
    public void getEdit(BaseEntitiy data) {
        mDismissDialog();
        if (data != null) {
            if (data.getStatusCode() == ResponseCode.STATAUS_OK) {
                ToastUtils.showToast(data.getShowMessage());
                setResult(RESULT_OK, new Intent());
                finish();
            } else {
                ToastUtils.showToast(data.getShowMessage());
            }
        }
    }

    @Override
    public void getAliyunSts(AliyunSTS aliyunSTS) {
        if (aliyunSTS != null) {
            if (aliyunSTS.getStatusCode() == ResponseCode.STATAUS_OK) {

                // The upload client is signed with the temporary key id, secret and security token
                // from this response. After setting 15-second timeouts, at most 5 concurrent
                // requests and 2 retries, it uploads pathIcon at once.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliyunSTS.getAccessKeyId(), aliyunSTS.getAccessKeySecret(), aliyunSTS.getSecurityToken());
                ClientConfiguration conf = new ClientConfiguration();
                conf.setIpWithHeader(ServerUris.OSS_HOST);
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                // Uses the application context rather than the activity.
                oss = new OSSClient(TravelApplication.appContext, ServerUris.URL_OSS, credentialProvider, conf);
                doUploadIcon(pathIcon);

            } else {
                // A non-OK or null credentials reply ends the submit here and closes the dialog.
                mDismissDialog();
                ToastUtils.showToast(aliyunSTS.getShowMessage());
            }
        } else {
            mDismissDialog();
        }
    }

    @Override
    public void imgface(BaseEntitiy data) {
        if (data != null) {
            if (data.getStatusCode() == ResponseCode.STATAUS_OK) {
                upload();
            } else {
                mDismissDialog();
                ToastUtils.showToast(data.getShowMessage());
            }
        } else {
            mDismissDialog();
        }
    }

    private void initDatePicker() {
        // Both pickers span 2010 to 2030 and show only the time. A result such as "2010-01-01
        // 09:30" is cut at the space, so the field shows "09:30".
        customDatePicker1 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvTime.setText(time.split(" ")[1]);

            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        customDatePicker1.showSpecificTime(true);
        customDatePicker1.showSpecificDay(false);
        customDatePicker1.setIsLoop(false);

        customDatePicker2 = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvTime2.setText(time.split(" ")[1]);

            }
        }, "2010-01-01 00:00", "2030-01-01 00:00");
        customDatePicker2.showSpecificTime(true);
        customDatePicker2.showSpecificDay(false);
        customDatePicker2.setIsLoop(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode == RESULT_OK && requestCode == 13){
            IUtil.loading(handler, data, 13);
        }
        else if(resultCode == RESULT_OK && requestCode == 17){
            String country = data.getStringExtra("myCountry");
            tvCity.setText(country);
        }
    }
}
