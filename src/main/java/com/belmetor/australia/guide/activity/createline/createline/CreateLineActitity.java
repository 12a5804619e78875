/*
 * Runs the screen where a guide creates a new route or edits an existing one. The screen collects
 * a title, per-day line entries with images, a background image and cost/booking data, then
 * publishes or saves them. When a route arrives in the "data" extra, the screen switches to edit
 * mode and loads it through presenter.detail; getDetail then fills listData, costData and
 * pathHeader. The line details come back from their sub-screen through onActivityResult with
 * request code 5, and the cost data with code 7. On publish or save, judgeFactor validates the
 * input. It then either submits at once or fetches STS credentials; getAliyunSts uploads the local
 * images, the doUpload callbacks advance the shared counters, and setCreateObjict or setEditObject
 * sends the request. A successful response ends the screen with RESULT_OK.
 */
package com.belmetor.australia.guide.activity.createline.createline;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.belmetor.australia.guide.activity.createline.editorcost.EditorCostActitity;
import com.belmetor.australia.guide.activity.createline.editorline.EditorLineActitity;
import com.belmetor.australia.guide.entity.CreateLineDetailEntity;
import com.belmetor.australia.guide.entity.CreateLineEntity;
import com.belmetor.australia.guide.entity.EditorCostEntity;
import com.belmetor.australia.guide.entity.GetLineDayEntity;
import com.belmetor.australia.guide.entity.GuidListEntity;
import com.belmetor.australia.guide.entity.LinesEditorEntity;
import com.belmetor.australia.guide.list.GuideListActivity;
import com.belmetor.australia.interfaces.guide.ICreateLine;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 创建线路
 */
public class CreateLineActitity extends BaseActivity implements ICreateLine.ICreateLineV {

    @BindView(R.id.tvTitle)
    TextView  tvTitle;
    @BindColor(R.color.c333333)
    int       c333333;
    @BindView(R.id.ivName)
    ImageView ivName;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.ivPrice)
    ImageView ivPrice;
    @BindView(R.id.tvNameNum)
    TextView  tvNameNum;
    @BindView(R.id.edName)
    EditText  edName;
    /**
     * Route passed in by the caller; null means create mode, and setEditObject reads its sid.
     */
    private GuidListEntity.ServiceListBean data;

    CreateLineP            presenter;
    /**
     * Each entry's paths mix local file paths and uploaded URLs; a path that does not contain
     * "http" is treated as not yet uploaded.
     */
    ArrayList<GetLineDayEntity> listData    = new ArrayList<>();//详情线路数据
    /**
     * Index 0 decides whether the background still needs uploading and, when no new upload is
     * given, becomes first_img.
     */
    ArrayList<String>       pathHeader  = new ArrayList<>();//详情背景
    EditorCostEntity costData  = new EditorCostEntity();    //费用及预约
    /**
     * Tells the shared doUpload callback which kind of upload finished; uploadBg switches it to 2.
     */
    private int                       flagePic    = 1;//1多张带进度,2背景图
    /**
     * Lets only the first finished background upload build and send the request; getAliyunSts
     * resets it to true on each attempt.
     */
    private boolean                   statusBg    = true;//防止多次进入
    /**
     * Created only in getAliyunSts, so doUpload may run only after the STS response.
     */
    private OSS                       oss;
    /**
     * Captured in judgeFactor and read later when the request is built after the asynchronous
     * uploads.
     */
    private String                    strTitle;
    private int  s_status = 1; //发布状态（1发布，2保存）
    /**
     * Number of line-image batches finished so far; the next finished batch that finds it equal to
     * the expected last index triggers the background step.
     */
    private int  pages    = 0;//当前上传的下标
    /**
     * Counted in getAliyunSts in edit mode; doUpload uses pagesNum - 1 as the last expected
     * completion index.
     */
    private int  pagesNum = 0;//存在本地路径的图片集合个数
    /**
     * Set once any line in the edit loop has a local image, and not cleared again during that
     * loop.
     */
    private boolean pagesFlag = false;
    private boolean changePic = true;

    @BindString(R.string.guide_create_line_title1)
    String guide_create_line_title1;
    @BindString(R.string.guide_list_route)
    String guide_list_route;
    /**
     * 1 = create, 2 = edit, chosen in initView from whether data was passed.
     */
    private int flageSta =1 ;   //创建还是编辑

    private List<LinesEditorEntity> listLines = new ArrayList<>();   //上传参数（线路详情）

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_line_activity);
        // The extra is absent when the screen is started through the two-argument launch, leaving
        // data null.
        data  = (GuidListEntity.ServiceListBean) getIntent().getSerializableExtra("data");
        initView();
    }

    /**
     * 创建线路
     * @param mContext  上下文
     */
    public static void launch(GuideListActivity mContext,int code) {
        // Started for a result so the list screen learns, through RESULT_OK, that a route was
        // published or saved.
        Intent intent = new Intent(mContext, CreateLineActitity.class);
        mContext.startActivityForResult(intent,code);
    }

    /**
     * Passing the route makes initView enter edit mode.
     */
    public static void launch(GuideListActivity mContext, GuidListEntity.ServiceListBean data, int code) {
        Intent intent = new Intent(mContext, CreateLineActitity.class);
        intent.putExtra("data", data);
        mContext.startActivityForResult(intent, code);
    }

    private void initView() {
        // Must run before any view, color or string field is touched, because binding fills them.
        ButterKnife.bind(this);
        presenter = new CreateLineP(this);
        tvTitle.setText(guide_list_route);
        tvNameNum.setText("0/30");

        // The progress dialog shown here is dismissed in getDetail when the detail response
        // arrives.
        if (data != null) {//编辑
            flageSta = 2;
            tvTitle.setText(guide_create_line_title1);
            mShowDialog();

            IParams params = new IParams();
            params.put("token", SharePerSetting.getToken());
            params.put("sid", data.getSid());
            presenter.detail(params);

        } else {//创建
            flageSta = 1;
            tvTitle.setText(guide_list_route);
        }

        tvTitle.setTextColor(c333333);

        // Keeps the character counter and the name completion icon in step with the title text.
        edName.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Remembers the latest text so afterTextChanged can read its length.
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter only shows the current length against 30. The layout's maxLength,
                // not this watcher, caps the input.
                tvNameNum.setText("" + temp.length() + "/30");

                // The name icon shows as complete as soon as any character is present.
                if (temp.length() > 0) {
                    ivName.setBackgroundResource(R.mipmap.guide_create_line_yi);
                } else {
                    ivName.setBackgroundResource(R.mipmap.guide_create_line_un);
                }
            }
        });
    }

    @Override
    public void getpublish(CreateLineEntity data) {
        mDismissDialog();
        if (data != null) {
            if (data.getStatusCode() == ResponseCode.STATAUS_OK) {
                ToastUtils.showToast(data.getShowMessage());
                setResult(RESULT_OK, new Intent());
                finish();
            }
        }
    }

    @Override
    public void getAliyunSts(AliyunSTS data) {
        if (data == null) {
            mDismissDialog();
            return;
        }
        if (data.getStatusCode() == ResponseCode.STATAUS_OK) {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(
                    data.getAccessKeyId(),
                    data.getAccessKeySecret(),
                    data.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setIpWithHeader(ServerUris.OSS_HOST);
            // 15-second connect and socket timeouts, up to 5 parallel requests and 2 retries per
            // failed request.
            conf.setConnectionTimeout(15 * 1000);
            conf.setSocketTimeout(15 * 1000);
            conf.setMaxConcurrentRequest(5);
            conf.setMaxErrorRetry(2);
            oss = new OSSClient(TravelApplication.appContext, ServerUris.URL_OSS, credentialProvider, conf);

            // Resets the upload bookkeeping so a retry after a failure starts counting from zero.
            flagePic = 1;
            pagesNum = 0;
            pages = 0;
            pagesFlag = false;
            statusBg = true;
            for (int i = 0; i < listData.size(); i++) {

                // In create mode this loop uploads no line images; when the background is local,
                // uploadBg may start once per line, and statusBg lets only the first finished one
                // submit.
                if (1 == flageSta) {//创建
                    if (!pathHeader.get(0).contains("" + "http")) {
                        //不带上传进度
                        uploadBg();
                    }
                } else if (2 == flageSta) {//编辑
                    // Collects this line's local images so that only those are uploaded; the
                    // callback then replaces the line's paths with the returned list.
                    ArrayList<String> mList = new ArrayList<>();
                    changePic = true;
                    for (int k = 0; k < listData.get(i).getPaths().size(); k++) {
                        if (!listData.get(i).getPaths().get(k).contains("" + "http")) {
                            pagesFlag = true;
                            mList.add(listData.get(i).getPaths().get(k));
                        }
                    }
                    if (pagesFlag) {
                        pagesNum++;
                    }
                    if (mList.size() != 0) {
                        changePic = false;
                        doUpload(mList, i);
                    } else {
                        // Reached when no line so far has a local image: for example, an edit that
                        // changed only the background goes straight to uploadBg, and its callback
                        // calls setEditObject with the new URL.
                        if (!pagesFlag) {//背景图不带http则需要上传
                            if (!pathHeader.get(0).contains("" + "http")) {
                                uploadBg();
                            }
                        }
                    }
                }
            }
        } else {
            // With a non-OK response nothing is uploaded; the server message is shown instead.
            mDismissDialog();
            ToastUtils.showToast(data.getShowMessage());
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
    public void getDetail(CreateLineDetailEntity data) {
        mDismissDialog();
        if (data != null) {
            if (data.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (data.getLineDetail() != null) {
                    edName.setText(data.getLineDetail().getTitle());
                    //费用
                    costData.setPrice(data.getLineDetail().getPrice());
                    costData.setContent(data.getLineDetail().getService_price());
                    costData.setDays(data.getLineDetail().getDay());
                    costData.setPeople(data.getLineDetail().getPeople());
                    // Cost is marked complete whenever the route detail loads, without checking
                    // its fields.
                    ivPrice.setBackgroundResource(R.mipmap.guide_create_line_yi);
                    //详情
                    if (data.getLineDetail().getLines() != null
                            && data.getLineDetail().getLines().size() != 0) {
                        List<CreateLineDetailEntity.LineDetailBean.LinesBean> linesBeanList = data.getLineDetail().getLines();
                        ivDetail.setBackgroundResource(R.mipmap.guide_create_line_yi);
                        for (int i = 0; i < linesBeanList.size(); i++) {
                            CreateLineDetailEntity.LineDetailBean.LinesBean bean = linesBeanList.get(i);
                            // line_content becomes name, voice becomes filePath and imgs becomes
                            // paths; setEditObject writes them back under the same keys, along
                            // with lid.
                            GetLineDayEntity lineDay = new GetLineDayEntity();
                            lineDay.setLid(bean.getLid());
                            lineDay.setName(bean.getLine_content());
                            lineDay.setFilePath(bean.getVoice());
                            lineDay.setLocation(bean.getLocation());
                            lineDay.setPaths(bean.getImgs());
                            listData.add(lineDay);
                        }
                    }
                    //背景图
                    pathHeader.add(data.getLineDetail().getFirst_img());
                }
            } else {
                ToastUtils.showToast(data.getShowMessage());
            }
        }
    }

    @OnClick({R.id.llLeft, R.id.tvPublish, R.id.rlDetail, R.id.tvSave, R.id.rlPrice})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.llLeft://返回
                this.finish();
                break;
            case R.id.tvPublish://发布
                // Publish and save share one path and differ only in the s_status value that
                // reaches the request.
                s_status = 1;
                judgeFactor();
                break;
            case R.id.tvSave://保存
                s_status = 2;
                judgeFactor();
                break;
            case R.id.rlDetail://路线详情

                // Request code 5 must match the branch in onActivityResult that reads the line
                // details back.
                EditorLineActitity.launch(CreateLineActitity.this, listData, pathHeader, 5);
                break;
            case R.id.rlPrice://费用及预约

                // Request code 7 must match the cost branch in onActivityResult.
                EditorCostActitity.launch(CreateLineActitity.this, costData, 7);
                break;
        }
    }

    /**
     * 判断数据因子是否完整
     */
    private void judgeFactor() {
        strTitle = edName.getText().toString().trim();
        if (TextUtils.isEmpty(strTitle)) {
            ToastUtils.showToast("请输入线路标题");
            return;
        }

        if (pathHeader == null || pathHeader.size() == 0) {
            ToastUtils.showToast("请输入线路背景图");
            return;
        }

        if(listData == null){
            ToastUtils.showToast("请输入线路详情");
            return;
        }

        if(listData.size() == 0){
            ToastUtils.showToast("请输入线路详情");
            return;
        }

        boolean flagDetail = false;
        // Any entry missing a location, a name or at least one image blocks submission.
        for (int i = 0; i < listData.size(); i++) {
            if (!TextUtils.isEmpty(listData.get(i).getLocation()) && !TextUtils.isEmpty(listData.get(i).getName())
                    && listData.get(i).getPaths() != null && listData.get(i).getPaths().size() != 0) {
            } else {
                flagDetail = true;
            }
        }
        if (flagDetail) {
            ToastUtils.showToast("线路详情还有未完善的哦！请完善后再上传");
            return;
        }

        if (costData == null) {
            ToastUtils.showToast("费用及预约还有未完善的哦！请完善后再上传");
            return;
        } else {

            // A price of 0.0 is rejected; the next checks reject zero or negative days and people.
            if (costData.getPrice() <= 0f) {
                ToastUtils.showToast("费用必须大于0哦！");
                return;
            }

            if (TextUtils.isEmpty(costData.getContent())) {
                ToastUtils.showToast("请输入费用包含内容");
                return;
            }

            if (costData.getDays() <= 0) {
                ToastUtils.showToast("预订天数至少大于1哦");
                return;
            }
            if (costData.getPeople() <= 0) {
                ToastUtils.showToast("最多可接待人数至少大于1哦");
                return;
            }
        }

        // Create mode always goes through STS and the upload path.
        if (1 == flageSta) {//创建
            uploadData();
        } else if (2 == flageSta) {//编辑
            //判断是否改过图片
            boolean lineFlag = false;
            for (int a = 0; a < listData.size(); a++) {
                for (int k = 0; k < listData.get(a).getPaths().size(); k++) {
                    if (!listData.get(a).getPaths().get(k).contains("" + "http")) {
                        lineFlag = true;
                    }
                }
            }

            if (lineFlag || !pathHeader.get(0).contains("" + "http")) {
                uploadData();
            } else {
                setEditObject(null);
            }
        }

    }

    /**
     * 上传图组
     */
    private void uploadData() {
        // The dialog stays up through the STS request and the uploads, and is dismissed by the
        // final response or by an upload failure.
        mShowDialog();
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        presenter.aliyunSts(params);
    }

    /**
     * 上传背景图
     */
    private void uploadBg() {
        // Switching flagePic routes the coming callbacks to the background branch of doUpload.
        flagePic = 2;
        for (int i = 0; i < pathHeader.size(); i++) {
            // Each call passes the whole pathHeader list; position matters only to the line-image
            // branch.
            doUpload(pathHeader, i);
        }
    }

    /**
     * 上传阿里云
     */
    private void doUpload(ArrayList<String> mList, final int position) {
        // Every upload shares one callback, which branches on flagePic to decide whether a line
        // batch or the background finished.
        UploadPicUtils.picUpload(oss, mList, new UploadPicUtils.IPicUploadListener() {
            @Override
            public void uploadFinish(ArrayList<String> uploadPath) {

                if (1 == flagePic) {//多张带进度

                    // The expected last completion index is listData.size() - 1 in create mode and
                    // pagesNum - 1 in edit mode.
                    int flage = 0;
                    if (1 == flageSta) {
                        flage = listData.size() - 1;
                    } else {
                        flage = pagesNum - 1;
                    }

                    // With pagesNum 3, the first two finished batches store their paths and
                    // advance pages to 1 and then 2; the third, finding pages == 2, stores its
                    // paths and moves on to the background.
                    if (pages == flage) {


                        setJsonArray(uploadPath, position);

                        // After the last line batch, a local background is uploaded next;
                        // otherwise the edit is sent with the existing background URL.
                        if (!pathHeader.get(0).contains("" + "http")) {
                            uploadBg();
                        } else {
                            setEditObject(null);
                        }
                    } else {
                        pages++;
                        setJsonArray(uploadPath, position);
                    }

                } else if (2 == flagePic && statusBg) {//路线背景图

                    statusBg = false;
                    if (1 == flageSta) {
                        setCreateObjict(uploadPath);
                    } else if (2 == flageSta) {
                        setEditObject(uploadPath);
                    }
                }
            }

            @Override
            public void uploadFailure() {
                // The counters are left as they are; the next attempt goes through getAliyunSts,
                // which resets them.
                mDismissDialog();
                ToastUtils.showToast("上传失败");
            }
        });
    }

    /**
     * 构建json
     *
     * @param uploadPath 上传后路径
     * @param position   当前正在上传的数
     */
    private void setJsonArray(ArrayList<String> uploadPath, int position) {
        listData.get(position).setPaths(uploadPath);
    }

    /**
     * 构建json对象---》创建
     *
     * @param uploadPath
     */
    private void setCreateObjict(List<String> uploadPath) {
        JSONArray linesArr = new JSONArray();
        if (uploadPath == null || uploadPath.size() <= 0) {
            return;
        }

        if (listData == null || listData.size() == 0) {
            return;
        }

        try {
            for (int i = 0; i < listData.size(); i++) {
                JSONArray imgsArr = new JSONArray();
                // Copies each line's current paths into a JSON array for the "imgs" field.
                for (int a = 0; a < listData.get(i).getPaths().size(); a++) {
                    imgsArr.put(listData.get(i).getPaths().get(a));
                }//图片路径

                JSONObject linesObj = new JSONObject();
                linesObj.put("location", listData.get(i).getLocation());
                linesObj.put("line_content", listData.get(i).getName());
                linesObj.put("voice", listData.get(i).getFilePath());
                linesObj.put("imgs", imgsArr);

                linesArr.put(linesObj);
            }

            IParams params = new IParams();
            params.put("token", SharePerSetting.getToken());
            params.put("title", strTitle);
            params.put("s_status", s_status);
            if (listData != null && listData.size() != 0)
                params.put("location", listData.get(0).getLocation());
            params.put("price", costData.getPrice());
            params.put("people", costData.getPeople());
            params.put("day", costData.getDays());
            params.put("service_price", costData.getContent());
            // The first uploaded background URL becomes first_img.
            params.put("first_img", uploadPath.get(0));


            params.put("lines", linesArr);
            presenter.publish(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 构建json对象---》编辑
     */
    private void setEditObject(List<String> pathLists) {
        JSONArray linesArr = new JSONArray();
        try {
            if (listData == null || listData.size() == 0) {
                return;
            }
            for (int i = 0; i < listData.size(); i++) {
                JSONObject linesObj = new JSONObject();

                JSONArray imgsArr = new JSONArray();
                for (int a = 0; a < listData.get(i).getPaths().size(); a++) {
                    imgsArr.put(listData.get(i).getPaths().get(a));
                }

                linesObj.put("location", listData.get(i).getLocation());
                linesObj.put("lid", listData.get(i).getLid());
                linesObj.put("line_content", listData.get(i).getName());
                linesObj.put("voice", listData.get(i).getFilePath());
                linesObj.put("imgs", imgsArr);

                linesArr.put(linesObj);
            }

            IParams params = new IParams();
            params.put("token", SharePerSetting.getToken());
            params.put("sid", data.getSid());
            params.put("title", strTitle);
            params.put("s_status", s_status);
            if (listData != null && listData.size() != 0)
                params.put("location", listData.get(0).getLocation());
            params.put("price", costData.getPrice());
            params.put("people", costData.getPeople());
            params.put("day", costData.getDays());
            params.put("service_price", costData.getContent());
            // A freshly uploaded background wins; with null, the existing URL at pathHeader index
            // 0 is sent.
            if (pathLists != null) {
                params.put("first_img", pathLists.get(0));
            } else {
                params.put("first_img", pathHeader.get(0));
            }

            params.put("lines", linesArr);
            presenter.edit(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && requestCode == 5) {//线路详情

            // Replaces the lists outright with the ones the detail screen returned.
            listData = (ArrayList<GetLineDayEntity>) data.getSerializableExtra("listData");
            pathHeader = (ArrayList<String>) data.getStringArrayListExtra("pathHeader");
            boolean addLine = false;
            int indexLid = 0;
            // Counts the complete entries; with 3 entries of which 2 are complete, indexLid is 2,
            // and since 2 ≠ 3 the detail icon shows incomplete.
            for (int i = 0; i < listData.size(); i++) {
                if (!TextUtils.isEmpty(listData.get(i).getLocation()) && !TextUtils.isEmpty(listData.get(i).getName())
                        && listData.get(i).getPaths() != null && listData.get(i).getPaths().size() != 0) {
                    indexLid++;
                }
            }

            if (pathHeader != null && pathHeader.size() != 0) {
                addLine = true;
            }

            if (indexLid == listData.size() && addLine) {
                ivDetail.setBackgroundResource(R.mipmap.guide_create_line_yi);
            } else {
                ivDetail.setBackgroundResource(R.mipmap.guide_create_line_un);
            }

        } else if (resultCode == RESULT_OK && requestCode == 7) {//费用及预约

            // The cost object is replaced by the one the cost screen returned.
            costData = (EditorCostEntity) data.getSerializableExtra("costData");
            // The numeric fields become non-empty strings once converted, so only a null cost
            // object or empty content gives the incomplete icon.
            if (costData != null && !TextUtils.isEmpty("" + costData.getPrice())
                    && !TextUtils.isEmpty(costData.getContent())
                    && !TextUtils.isEmpty("" + costData.getPeople())
                    && !TextUtils.isEmpty("" + costData.getDays())) {
                ivPrice.setBackgroundResource(R.mipmap.guide_create_line_yi);
            } else {
                ivPrice.setBackgroundResource(R.mipmap.guide_create_line_un);
            }

        }
    }
}
