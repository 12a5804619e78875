/*
 * Signs a user in with a phone number and password, with QQ, or with WeChat, and all three paths
 * end in loginAuth, which builds one parameter set and hands it to LoginP; the result comes back
 * through getData. The QQ path runs two Umeng callbacks in turn: it authorizes first and then
 * fetches the profile. The WeChat path sends an SDK auth request, waits for a local "wxauth"
 * broadcast carrying openid and access_token, and then reads the profile from the WeChat userinfo
 * endpoint. The flag field, set by the click that started the attempt, decides whether the country
 * code is sent and whether the sign-in is stored as third-party. On success the token, uid and
 * role are saved and the screen closes, or the user is sent on to bind a phone number.
 */
package com.belmetor.australia.login.activity.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.WxEnt;
import com.belmetor.australia.interfaces.login.ILogin;
import com.belmetor.australia.login.activity.bind.BindActivity;
import com.belmetor.australia.login.activity.find.FindActivity;
import com.belmetor.australia.login.activity.phonecode.PhoneCodeActivity;
import com.belmetor.australia.login.activity.regist.RegistActivity;
import com.belmetor.australia.login.entity.LoginEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.utilss.JsonUtils;
import com.belmetor.australia.utilss.Logs;
import com.belmetor.australia.utilss.SoftHideKeyBoardUtil;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements ILogin.ILoginV{

    /**
     * Created in initView; every sign-in request goes through its login method and returns here
     * via getData.
     */
    LoginP presenter;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvPhoneCode)
    TextView tvPhoneCode;
    @BindString(R.string.toast_regigst_phone)
    String strPhone;
    @BindString(R.string.toast_login_pwd)
    String strPwd;
    @BindView(R.id.etUname)
    EditText etUname;
    @BindView(R.id.etPwd)
    EditText etPwd;

    /**
     * Trimmed phone and password from the most recent password sign-in attempt.
     */
    private String editPhoe;
    private String editPwd;
    /**
     * Country dialling code, sent only for password sign-in; it starts as "86" and is replaced by
     * the picker result in onActivityResult.
     */
    private String nation = "86";
    /**
     * Built when the field is initialised with the application context, so it exists before
     * onCreate runs.
     */
    private IWXAPI api = WXAPIFactory.createWXAPI(TravelApplication.appContext, "YOUR_WX_APP_ID", true);
    /**
     * Null until the first QQ click; onActivityResult forwards results to it only after it has
     * been set.
     */
    private UMShareAPI mShareAPI;
    /**
     * openid, nick, head and sex are filled from the QQ profile before loginAuth is called.
     */
    private String openid;
    private String nick = "";
    private String head = "";
    private String sex = "";
    /**
     * Holds "qq" or "wx" for whichever third-party profile was fetched last.
     */
    private String platform = "qq";
    /**
     * Read by loginAuth and getData, so it must be set before a request goes out: the WeChat and
     * QQ clicks set 0, and the login button sets 1.
     */
    private int flag = 0;//0代表微信,qq等登陆;1代表自身登陆
    private boolean vxFlag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_layout);
        /*软键盘弹出时不被软键盘挡住控件问题解决*/
        SoftHideKeyBoardUtil.assistActivity(this);
        initView();
        Config.DEBUG = true;
        // Only broadcasts sent through LocalBroadcastManager with the action "wxauth" reach
        // WxReceiver; it is unregistered again in onDestroy.
        receiver = new WxReceiver();
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,new IntentFilter("wxauth"));

    }

    /**
     * Must run after setContentView, because ButterKnife.bind looks up views in the inflated
     * layout.
     */
    private void initView() {
        presenter = new LoginP(this);
        ButterKnife.bind(this);
    }

    public static void launch(Context context){
        Intent intent = new Intent(context,LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Called with the sign-in result; entity is null when the request failed, and then only the
     * dialog is dismissed.
     */
    @Override
    public void getData(LoginEntity entity) {
        mDismissDialog();
        if (entity != null){
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK){
                //融云
                String rongyunToken = entity.getRongyunToken();
                // The token is saved and the connection started only when the token is non-empty.
                if (!TextUtils.isEmpty(rongyunToken)){
                    SharePerSetting.saveRongToken(rongyunToken);
                    TravelApplication.getInstance().connect(rongyunToken);
                }
                // Password sign-in (flag 1) is stored as not third-party; QQ and WeChat are stored
                // as third-party.
                if(flag==1){
                    SharePerSetting.saveThirdLogin(false);
                }else{
                    SharePerSetting.saveThirdLogin(true);
                }
                // getNeedMobile is compared as a string: "false" means signed in, "true" means a
                // phone must be bound first, and any other value, null included, shows the server
                // message.
                if ("false".equals(entity.getNeedMobile())){
                    //登陆成功
                    SharePerSetting.saveToken(entity.getToken());
                    SharePerSetting.saveUid(entity.getUid());
                    Log.e("login","saveUid()"+entity.getUid());
                    // isguide 0 stores "2" and 1 stores "1"; any other value leaves the stored
                    // value unchanged.
                    if (entity.getIsguide() == 0) {
                        SharePerSetting.saveIndent("2");
                    } else if (entity.getIsguide() == 1) {
                        SharePerSetting.saveIndent("1");
                    }
                    finish();
                }else if ("true".equals(entity.getNeedMobile())){
                    //需要绑定手机号
                    BindActivity.launch(this,entity.getToken(),entity.getUid());
                    finish();
                }else {
                    tvStatus.setText(entity.getShowMessage());
                }
            }else {
                tvStatus.setText(entity.getShowMessage());
            }
        }
    }

    /**
     * 验证登陆
     */
    private void login() {
        // Stops at the first empty field with its own toast, so the phone is checked first; when
        // both fields are blank, only the phone message appears.
        editPhoe = etUname.getText().toString().trim();
        editPwd = etPwd.getText().toString().trim();
        if (TextUtils.isEmpty(editPhoe)) {
            ToastUtils.showToast(strPhone);
            return;
        }
        if (TextUtils.isEmpty(editPwd)) {
            ToastUtils.showToast(strPwd);
            return;
        }
        // For password sign-in the phone is the identifier and the password the credential, and
        // username and portrait are sent empty.
        loginAuth("mobile", editPhoe, editPwd, "", "");

    }

    @OnClick({R.id.ivQQ,R.id.ivWeiChat,R.id.tvRegist,R.id.tvLogin,R.id.tvPhoneCode,R.id.tvForget})
    public void doClick(View view){
        switch (view.getId()){
            case R.id.ivWeiChat:
                flag = 0;
                vxFlag = true;
                if(TravelUtils.isWeixinAvilible(this)){
                    Logs.e("--------------------------正在启动微信");
                    ToastUtils.popoToast("正在启动微信");
                    // This method does not wait for a reply; the flow resumes when WxReceiver gets
                    // a "wxauth" broadcast.
                    api.registerApp("YOUR_WX_APP_ID");
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "123456";
                    api.sendReq(req);
                }else {
                    ToastUtils.popoToast("您还没有安装微信");
                }
                break;
            case R.id.ivQQ:
                flag = 0;
                // The dialog shown here is dismissed by each Umeng callback, whether it completes,
                // fails or is cancelled.
                mShowDialog();
                doAuth(SHARE_MEDIA.QQ);
                break;
            case R.id.tvRegist:
                //前往注册
                RegistActivity.launch(this);
                // The screen is closed after register opens, so going back does not return here.
                finish();

                break;
            case R.id.tvPhoneCode:
                // Request code 16 matches the check in onActivityResult that reads the chosen
                // country.
                PhoneCodeActivity.launch(this,16);
                break;
            case R.id.tvForget:
                FindActivity.launch(this,"忘记密码");
                break;
            case R.id.tvLogin:
                // Set before login() so that loginAuth adds the nation parameter.
                flag = 1;
                login();
                break;

        }
    }

    /**
     * Sets the platform keys and gets the UMShareAPI instance on each call, then starts
     * authorization, whose outcome goes to umAuthListener.
     */
    private void doAuth(SHARE_MEDIA media){
        PlatformConfig.setWeixin("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        mShareAPI = UMShareAPI.get(this);
        mShareAPI.doOauthVerify(this, media, umAuthListener);
    }
    /**
     * First step of QQ sign-in: on success it requests the profile for the same platform and hands
     * off to umUserInfoListener; error and cancel only dismiss the dialog and log.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Logs.e("友盟---onStart");

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Logs.e("友盟---onComplete");
            mDismissDialog();
            mShareAPI.getPlatformInfo(LoginActivity.this, share_media, umUserInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            mDismissDialog();
            Logs.e("友盟---"+share_media+"----action:"+i+"----Throwable:"+throwable.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            mDismissDialog();
            Logs.e("友盟---onCancel");
        }
    };

    /**
     * Second step: only a non-null map for QQ leads to a sign-in request; any other platform or a
     * null map only dismisses the dialog.
     */
    private UMAuthListener umUserInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            mDismissDialog();
            if(null!=map && share_media== SHARE_MEDIA.QQ){
                openid = map.get("openid");
                platform="qq";
                nick = map.get("screen_name");
                head = map.get("profile_image_url");
                if(head!=null&&head.startsWith("http://")){
                    head = head.replaceFirst("http","https");
                }
                sex = map.get("gender");
                // The value "男" maps to "0", and any other value, null included, maps to "1".
                if ("男".equals(sex)){
                    sex = "0";
                }else {
                    sex = "1";
                }
                // The QQ openid is the identifier, and the credential is empty.
                loginAuth("qq", openid, "", nick,head);
            }

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            mDismissDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            mDismissDialog();
        }
    };

    /**
     * 获取用户信息
     */
    private void getUserInfo(final String openID,String accessToken){
        IParams params = new IParams();
        params.put("access_token",accessToken);
        params.put("openid",openID);
        mShowDialog();
        HttpUtil.doGet("https://api.weixin.qq.com/sns/userinfo" , params , new WxEnt(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int requestId) {
                mDismissDialog();
            }

            @Override
            public void onResponse(IEntity entity, int requestId) {
                mDismissDialog();
                WxEnt entry = (WxEnt)entity;
                try {
                    JSONObject obj = new JSONObject(entry.getJson());
                    nick  = JsonUtils.getJsonString(obj,"nickname");
                    String portrait  = JsonUtils.getJsonString(obj,"headimgurl");
                    int isGender  = JsonUtils.getJsonInt(obj,"sex");
                    platform = "wx";
                    // nick is kept in the field, while the portrait URL is only passed along.
                    loginAuth("weixin", openID, "", nick,portrait);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发起登陆请求
     * @param identityType  登陆方式: mobile, qq 或 weixin
     */
    private void loginAuth(String identityType,String identifier,String credential,String username,String portrait){
        IParams params = new IParams();
        params.put("identitytype", identityType);
        params.put("identifier",identifier);
        params.put("credential", credential);
        params.put("username", username);
        params.put("portrait", portrait);
        params.put("device_token", SharePerSetting.getUMengDevId());
        if(1==flag){
            params.put("nation",nation);
        }
        // Dismissed in getData, which runs on both success and failure because a failed request
        // delivers null.
        mShowDialog();
        presenter.login(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 16 with RESULT_OK is the country picker; every other result, a cancelled
        // picker included, goes to UMShareAPI once a QQ attempt has created it, so Umeng can
        // deliver the QQ authorization result.
        if(resultCode==RESULT_OK && requestCode==16){
            nation = data.getStringExtra("myCountry");
            // The label is updated only for a non-empty code; for example, "61" shows "+61".
            if (!TextUtils.isEmpty(nation)){
                tvPhoneCode.setText("+"+nation);
            }
        }else if(null!=mShareAPI){
            mShareAPI.onActivityResult(requestCode,resultCode,data);
        }
    }

    /**
     * Checks the action again and ignores broadcasts missing either openid or access_token, so
     * getUserInfo runs only when both are present.
     */
    class WxReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(null!=action && "wxauth".equals(action)){
                String openid = intent.getStringExtra("openid");
                String access_token = intent.getStringExtra("access_token");
                if(!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(access_token)){
                    getUserInfo(openid , access_token);
                }
            }
        }
    }
    private WxReceiver receiver;
    @Override
    protected void onDestroy() {
        // Null only if onCreate did not reach the assignment, and then there is nothing to
        // unregister.
        if(null!=receiver){
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        }
        super.onDestroy();
    }
}
