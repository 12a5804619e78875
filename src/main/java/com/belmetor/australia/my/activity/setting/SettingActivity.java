/*
 * Settings screen that reads and writes account and app preferences through SharePerSetting.
 * onCreate sets the layout and calls initView, which binds views with ButterKnife and then decides
 * which rows show based on login state, the stored indent flag and the third-party-login flag.
 * onResume checks login again each time the screen comes back, and clears the stored session when
 * the user is logged out. Every click goes through doClick, which opens another screen, toggles
 * the notification switch, starts the server update check or confirms logout. The notification
 * state is held both in iNoty and in SharePerSetting, and the two must be changed together.
 */
package com.belmetor.australia.my.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.entity.APPInfoEntity;
import com.belmetor.australia.login.activity.find.FindActivity;
import com.belmetor.australia.my.activity.about.AboutActivity;
import com.belmetor.australia.my.activity.feedback.FeedbackActivity;
import com.belmetor.australia.my.activity.guidedayfree.SetGuideTimeActivity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.utilss.CacheUtil;
import com.belmetor.australia.utilss.DeviceUtils;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.tvExit)
    TextView tvExit;
    @BindView(R.id.tvCatch)
    TextView tvCatch;
    @BindView(R.id.ivNoty)
    ImageView ivNoty;
    @BindView(R.id.rlGuideTime)
    RelativeLayout rlGuideTime;
    @BindView(R.id.rlPwd)
    RelativeLayout rlPwd;
    @BindDrawable(R.mipmap.setting_off)
    Drawable setting_off;
    @BindDrawable(R.mipmap.setting_on)
    Drawable setting_on;
    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.setting_title)
    String setting_title;
    @BindString(R.string.setting_exit_title)
    String setting_exit_title;
    @BindString(R.string.setting_exit_content)
    String setting_exit_content;
    /**
     * Notification switch state: 0 is off and any other value is on. It mirrors the value saved
     * with SharePerSetting.saveNoty.
     */
    private int iNoty = 0;
    /**
     * Read once in initView. "1" shows the guide-time row, "2" hides it, and any other value
     * leaves the row as the layout defines it.
     */
    private String indent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, because ButterKnife.bind looks up the annotated
        // views in it.
        setContentView(R.layout.setting_acitivty);

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在此处判断登录状态
        if (!TravelUtils.isLogin()) {//未登录
            // This runs on every resume, including a return from another screen. If login has been
            // lost, it writes the same token, uid and indent values that logout writes, then hides
            // the exit button.
            SharePerSetting.saveToken("");
            SharePerSetting.saveUid(-1);
            Log.e("setting", "saveUid(-1)");
            SharePerSetting.saveIndent("2");
            tvExit.setVisibility(View.GONE);
        }else{
            tvExit.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Until this call, every annotated view, drawable, colour and string field is null, so no
        // line above it may touch them.
        ButterKnife.bind(this);

        indent = SharePerSetting.getIndent();

        tvTitle.setText(setting_title);
        // INVISIBLE keeps the space llRight1 takes up, while GONE removes llRight2 from the layout
        // entirely.
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);

        if (TravelUtils.isLogin()) {
            tvExit.setVisibility(View.VISIBLE);
        } else {
            tvExit.setVisibility(View.GONE);
        }

        iNoty = SharePerSetting.getNoty();
        setNotyView(iNoty);

        if ("1".equals(indent)) {
            rlGuideTime.setVisibility(View.VISIBLE);
        } else if ("2".equals(indent)) {
            rlGuideTime.setVisibility(View.GONE);
        }

        // If CacheUtil throws, the exception is only printed and tvCatch keeps the text from the
        // layout.
        try {
            String size = CacheUtil.getTotalCacheSize(SettingActivity.this);
            tvCatch.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //当为第三方登录时，修改密码隐藏
        if (SharePerSetting.isThirdLogin()) {
            rlPwd.setVisibility(View.GONE);
        } else {
            rlPwd.setVisibility(View.VISIBLE);
        }
    }

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }

    /**
     * One handler serves the nine listed ids, which reach it through the binding's listeners. The
     * rlClear row starts the update check.
     */
    @OnClick({R.id.about_us_rl, R.id.feedback_tv, R.id.tvExit, R.id.rlGuideTime, R.id.llLeft, R.id.rlClear, R.id.ivNoty, R.id.rlPwd, R.id.contact_customer_rl})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.contact_customer_rl:
                //联系客服
                CSCustomServiceInfo csInfo = new CSCustomServiceInfo.Builder().nickName("非凡私导").build();
                RongIM.getInstance().startCustomerServiceChat(this,"YOUR_CUSTOMER_SERVICE_ID","非凡客服",csInfo);
                break;
            case R.id.about_us_rl:
                //关于我们
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.feedback_tv:
                //意见反馈
                startActivity(new Intent(this, FeedbackActivity.class));
                break;
            case R.id.rlClear:
                //检查更新
                checkUpdate();
                break;
            case R.id.rlGuideTime:
                SetGuideTimeActivity.launch(SettingActivity.this);
                break;
            case R.id.ivNoty:
                //通知
                if (iNoty == 0) {
                    iNoty = 1;
                    SharePerSetting.saveNoty(iNoty);
                    ivNoty.setBackground(setting_on);
                } else {
                    iNoty = 0;
                    SharePerSetting.saveNoty(iNoty);
                    ivNoty.setBackground(setting_off);
                }
                setNotyView(iNoty);
                break;

            case R.id.rlPwd:
                //修改密码
                if (TravelUtils.isLogin(this)) {//已登录
                    FindActivity.launch(SettingActivity.this, "修改密码");
                }

                break;
            case R.id.tvExit:
                //退出登录
                TravelUtils.getConfirmDialog(SettingActivity.this, new TravelUtils.IDialogClickLister() {
                    @Override
                    public void itemClick(int postion) {
                        // Only position 1 logs out; any other position leaves the session
                        // untouched.
                        if (postion == 1) {
                            //清除token和uid
                            SharePerSetting.saveToken("");
                            SharePerSetting.saveUid(-1);
                            SharePerSetting.saveIndent("2");
                            tvExit.setVisibility(View.GONE);
                            ToastUtils.showToast(R.string.setting_exit_sucess);

                            // 断开融云
                            RongIM.getInstance().disconnect();

                            // 通知登录状态发生变化
                            EventBus.getDefault().post(new ExitEvent());

                            // ExitEvent is posted before finish, so subscribers learn of the
                            // logout while this screen is closing.
                            finish();
                        }
                    }
                }, setting_exit_title, setting_exit_content);
                break;
        }
    }

    /**
     * 检查app更新
     */
    private void checkUpdate() {

        // The update request is sent with empty parameters.
        IParams params = new IParams();

        // The progress dialog is dismissed in both onFailed and onResponse, so every outcome
        // closes it.
        mShowDialog();
        HttpUtil.doPost("/appupdata", params, new APPInfoEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                mDismissDialog();
            }

            @Override
            public void onResponse(IEntity entity, int id) {
                mDismissDialog();

                final APPInfoEntity appInfo = (APPInfoEntity) entity;
                // A non-OK status code ends here silently, with no toast and no dialog.
                if (appInfo.getStatusCode() == ResponseCode.STATAUS_OK) {
                    String localVersion = DeviceUtils.getVersionName(SettingActivity.this);
                    // A result of 1 means the server version is newer. Example: server "2.1.0"
                    // against local "2.0.3" shows the dialog, while an equal or older server
                    // version shows the up-to-date toast.
                    if (DeviceUtils.VersionComparison(appInfo.anVersion, localVersion) == 1) {//服务的大于本地的
                        // The update is forced when the lowest allowed version anLow is still
                        // newer than the local one. Example: anLow "2.0.5" against local "2.0.3"
                        // gives true.
                        boolean isForceUpdate = DeviceUtils.VersionComparison(appInfo.anLow, localVersion) == 1;
                        TravelUtils.getUpdateConfirmDialog(SettingActivity.this, new TravelUtils.IDialogClickLister() {
                            @Override
                            public void itemClick(int postion) {
                                if (postion == 1) {
                                    String link = appInfo.anLink;
                                    // If the link is empty, confirming the dialog opens nothing.
                                    if (!TextUtils.isEmpty(link)) {
                                        Uri uri = Uri.parse(link);
                                        Intent it = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(it);
                                    }
                                }
                            }
                        }, "发现新版本", appInfo.anNotes, isForceUpdate);
                    } else {
                        ToastUtils.showToast("当前已是最新版本");
                    }
                }
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, so callers must pass the value they want
     * shown.
     */
    private void setNotyView(int iNoty) {
        if (iNoty == 0) {
            ivNoty.setBackground(setting_off);
        } else {
            ivNoty.setBackground(setting_on);
        }
    }
}
