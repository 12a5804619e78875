/*
 * Profile screen for the signed-in user, shown in a guide or a tourist variant depending on the
 * stored indent value. Each onResume rereads that value, relabels the screen, and either shows the
 * logged-out layout with zeroed counters or asks the MyFragmentP presenter for the guide or
 * tourist profile. The presenter calls back into getData or getTourist, which fill the avatar,
 * background and name. Taps on the bound views open order lists, editing, settings, login or
 * sharing, most of them only after a login check.
 */
package com.belmetor.australia.my.fragment.myhome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseFragment;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.list.GuideListActivity;
import com.belmetor.australia.interfaces.my.IHomeInfo;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.login.activity.login.LoginActivity;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.my.activity.orderlist.OrderListActivity;
import com.belmetor.australia.my.activity.setting.SettingActivity;
import com.belmetor.australia.my.entity.GuideInfoEntity;
import com.belmetor.australia.my.entity.TouristInfoEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.require.activity.guiderequirelist.GuideRequireListActivity;
import com.belmetor.australia.require.activity.myRequireList.MyRequireListActivity;
import com.belmetor.australia.ushare.ShareActivity;
import com.belmetor.australia.ushare.ShareInfoEntity;
import com.belmetor.australia.utilss.TravelUtils;

import okhttp3.Call;

public class MyFragment extends BaseFragment implements IHomeInfo.IHomeInfoV {

    @BindView(R.id.ivIcon)
    ImageView ivIcon;
    @BindView(R.id.tvRetire)
    TextView tvRetire;
    @BindView(R.id.tvAllOrder)
    TextView tvAllOrder;
    @BindView(R.id.tvPayReward)
    TextView tvPayReward;
    @BindView(R.id.tvCoupon)
    TextView tvCoupon;
    @BindView(R.id.tvRealName)
    TextView tvRealName;
    @BindView(R.id.tvPrepay)
    TextView tvPrepay;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.tvRedEvelope)
    TextView tvRedEvelope;
    @BindView(R.id.tvPreComment)
    TextView tvPreComment;
    @BindView(R.id.rlEvaluate)
    RelativeLayout rlEvaluate;
    @BindView(R.id.rlIsLogin)
    RelativeLayout rlIsLogin;
    @BindView(R.id.rlNoLogin)
    RelativeLayout rlNoLogin;
    @BindView(R.id.tvIndent)
    TextView tvIndent;
    @BindString(R.string.my_indent_guide)
    String my_indent_guide;
    @BindView(R.id.tvProject)
    TextView tvProject;
    @BindView(R.id.tvInfoBg)
    ImageView tvInfoBg;
    @BindString(R.string.my_my_travel)
    String my_my_travel;
    @BindString(R.string.my_my_pro)
    String my_my_pro;
    @BindString(R.string.my_indent_tourist)
    String my_indent_tourist;
    @BindString(R.string.dialog_indent1)
    String dialog_indent1;
    @BindString(R.string.dialog_indent2)
    String dialog_indent2;
    @BindString(R.string.dialog_indent3)
    String dialog_indent3;
    @BindView(R.id.rlUnComplete)
    RelativeLayout rlUnComplete;

    /**
     * Root view from onCreateView; initView needs it set before ButterKnife can bind fields to it.
     */
    private View view;
    /**
     * Indent value cached by getMyIndent on each resume; getUserInfo and the ivIcon and rlProject
     * clicks branch on it.
     */
    private String indent;
    private String tempIndent;
    /**
     * Created in initView, so it exists before onResume first triggers a request.
     */
    IHomeInfo.IHomeInfoP presenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent and attachToRoot false, so the layout is returned unattached for
        // the fragment manager to add.
        view = inflater.inflate(R.layout.my_layout, null, false);
        // Must run before returning the view, otherwise the bound fields and the presenter are
        // still null when onResume calls getUserInfo.
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to this screen, so a login, logout or indent change made
        // elsewhere shows up here.
        getUserInfo();
    }

    /**
     * Runs getMyIndent first because the request choice below depends on the freshly read indent;
     * when not logged in it stops after resetting the view, so no request is sent without a token.
     */
    private void getUserInfo() {
        //设置项目类型
        getMyIndent();

        if (TravelUtils.isLogin()) {
            rlIsLogin.setVisibility(View.VISIBLE);
            rlNoLogin.setVisibility(View.GONE);
        } else {
            noLoginView();
            return;
        }
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());

        // Only "1" requests the guide profile; "2", null or any other value requests the tourist
        // profile.
        if ("1".equals(indent)) {
            presenter.getData(params);
        } else {
            presenter.getTourist(params);
        }
    }

    /**
     * Swaps to the logged-out layout and writes zero into the order counters and asset fields, so
     * nothing from a previous user stays visible; also used when a profile request fails or
     * returns a non-OK status.
     */
    private void noLoginView() {
        rlIsLogin.setVisibility(View.GONE);
        rlNoLogin.setVisibility(View.VISIBLE);

        //红色数字变为0
        tvPrepay.setText("0");
        tvPreComment.setText("0");
        tvRetire.setText("0");
        tvAllOrder.setText("0");

        //资产变为0
        tvBalance.setText("￥ 0");
        tvCoupon.setText("0");
        tvRedEvelope.setText("0");
        tvPayReward.setText("0");

    }

    /**
     * Labels change only for "1" or "2"; any other value leaves the previous labels in place. The
     * evaluate row is hidden only for "1", so it shows for "2" and for any unknown value.
     */
    private void getMyIndent() {
        indent = SharePerSetting.getIndent();

        if ("1".equals(indent)) {
            tvProject.setText(my_my_pro);
            tvIndent.setText(my_indent_guide);
        } else if ("2".equals(indent)) {
            tvProject.setText(my_my_travel);
            tvIndent.setText(my_indent_tourist);
        }
        if ("1".equals(indent)) {
            //导游我的
            rlEvaluate.setVisibility(View.GONE);
        } else {
            rlEvaluate.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        // Presenter is made before binding; it keeps this fragment as its view and calls back into
        // getData and getTourist.
        presenter = new MyFragmentP(this);
        ButterKnife.bind(this, view);
        tempIndent = SharePerSetting.getIndent();
    }

    /**
     * Most cases return early when TravelUtils.isLogin(getActivity()) is false; ivLogin and
     * rlSetting open their screens without that check.
     */
    @OnClick({R.id.ivIcon, R.id.rlProject, R.id.tvIndent, R.id.ivLogin, R.id.rlPrePay, R.id.rlEvaluate,
            R.id.rlUnComplete, R.id.rlRetire, R.id.rlAll, R.id.rlTravel, R.id.rlGuideRequire, R.id.rlSetting,
            R.id.rlRecommend})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.ivIcon:
                if (!TravelUtils.isLogin(getActivity())) {
                    return;
                }
                // Last argument is 1 when indent is "1" and 2 for anything else.
                if ("1".equals(indent)) {
                    EditGuideInfoActivity.launch(this, 9, 1);
                } else {
                     EditGuideInfoActivity.launch(this,9, 2);
                }
                break;
            case R.id.rlProject:
                if (!TravelUtils.isLogin(getActivity())) {
                    return;
                }
                // Opens the guide list for "1" and the requirement list for "2"; for any other
                // value the tap does nothing.
                if ("1".equals(indent)) {
                    GuideListActivity.launch(getActivity());
                } else if ("2".equals(indent)) {
                    MyRequireListActivity.launch(getActivity());
                }
                break;
            case R.id.rlUnComplete:
                if (!TravelUtils.isLogin(getActivity())) {
                    return;
                }
                OrderListActivity.launch(getActivity(), 1);
                break;
            case R.id.rlPrePay:
                if (!TravelUtils.isLogin(getActivity())) {
                    return;
                }
                OrderListActivity.launch(getActivity(), 0);
                break;
            case R.id.rlRetire:
                if (!TravelUtils.isLogin(getActivity())) {
                    return;
                }
                // Reads the indent again from SharePerSetting rather than the cached field; for
                // "1" the list opens with 2, otherwise with 3.
                if (SharePerSetting.getIndent().equals("1")) {
                    OrderListActivity.launch(getActivity(), 2);
                } else {
                    OrderListActivity.launch(getActivity(), 3);
                }

                break;
            case R.id.rlEvaluate:
                if (!TravelUtils.isLogin(getActivity())) {
                    return;
                }
                // Opens the list with 2, the same value rlRetire uses for "1"; this row is visible
                // only when indent is not "1".
                OrderListActivity.launch(getActivity(), 2);
                break;
            case R.id.rlAll:
                if (!TravelUtils.isLogin(getActivity())) {
                    return;
                }
                // Same fresh read as rlRetire: "1" opens the list with 3, any other value with 4.
                if (SharePerSetting.getIndent().equals("1")) {
                    OrderListActivity.launch(getActivity(), 3);
                } else {
                    OrderListActivity.launch(getActivity(), 4);
                }
                break;
            case R.id.rlGuideRequire:
                if (!TravelUtils.isLogin(getActivity())) {
                    return;
                }
                GuideRequireListActivity.launch(getActivity());
                break;
            case R.id.ivLogin:
                LoginActivity.launch(getActivity());
                break;
            case R.id.rlRecommend:
                if (!TravelUtils.isLogin(getActivity())) {
                    return;
                }

                getShareInfo();
                break;
            case R.id.rlSetting:
                SettingActivity.launch(getActivity());
                break;
        }
    }

    /**
     * The dialog from mShowDialog is dismissed on both failure and response; the share screen
     * opens only when the /share reply has status STATAUS_OK, and any other outcome ends silently.
     */
    private void getShareInfo() {
        mShowDialog();
        IParams params = new IParams();
        params.put("userId", SharePerSetting.getUid());
        params.put("token", SharePerSetting.getToken());
        HttpUtil.doPost("/share", params, new ShareInfoEntity(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int Id) {
                mDismissDialog();
            }

            @Override
            public void onResponse(IEntity response, int Id) {
                mDismissDialog();
                ShareInfoEntity infoEntity = (ShareInfoEntity) response;
                if (infoEntity.getStatusCode() == ResponseCode.STATAUS_OK) {
                    share(infoEntity.shareUrl);
                }
            }
        });
    }

    /**
     * Everything except the URL is fixed: the same title string is passed twice, along with null
     * and four constant strings.
     */
    private void share( String shareUrl) {
        ShareActivity.launch(getActivity(), shareUrl, "旅行助手",
                null, "旅行助手", "69", "1", "2", "00");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on request code 8 with result code 9, then shows the returned realName and
        // first_img extras as the name and circular avatar.
        if (requestCode == 8 && resultCode == 9) {
            String realName = data.getStringExtra("realName");
            String first_img = data.getStringExtra("first_img");

            ImageLoader.loadPicCircle(ivIcon, first_img);
            tvRealName.setText(realName);
        }
    }

    /**
     * A null argument comes from a failed request in MyFragmentM; null or a non-OK status falls
     * back to the logged-out view, while an OK reply with no guide profile leaves the screen
     * unchanged.
     */
    @Override
    public void getData(GuideInfoEntity data) {
        if (data != null) {
            if (data.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (data.getGuideProfile() != null) {
                    setDatas(data.getGuideProfile());
                }
            } else {
                noLoginView();
            }
        } else {
            noLoginView();
        }
    }

    /**
     * Same three-way handling as getData, for the tourist profile.
     */
    @Override
    public void getTourist(TouristInfoEntity data) {
        if (data != null) {
            if (data.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (data.getUserProfile() != null) {
                    setTouristDatas(data.getUserProfile());
                }
            } else {
                noLoginView();
            }
        } else {
            noLoginView();
        }
    }

    /**
     * Images are loaded only for non-empty values, so an empty portrait or first_img keeps
     * whatever was shown before, while the name is always overwritten.
     */
    private void setDatas(GuideInfoEntity.GuideProfileBean guideProfile) {
        if (!TextUtils.isEmpty(guideProfile.getPortrait()))
            ImageLoader.loadPicCircle(ivIcon, guideProfile.getPortrait());
        if (!TextUtils.isEmpty(guideProfile.getFirst_img()))
            ImageLoader.loadSelfBg(tvInfoBg, guideProfile.getFirst_img());
        tvRealName.setText(guideProfile.getTrue_name());
    }

    /**
     * Same rule as setDatas, but the name comes from getUser_name.
     */
    private void setTouristDatas(TouristInfoEntity.UserProfileBean userProfileBean) {
        if (!TextUtils.isEmpty(userProfileBean.getPortrait()))
            ImageLoader.loadPicCircle(ivIcon, userProfileBean.getPortrait());
        if (!TextUtils.isEmpty(userProfileBean.getFirst_img()))
            ImageLoader.loadSelfBg(tvInfoBg, userProfileBean.getFirst_img());
        tvRealName.setText(userProfileBean.getUser_name());
    }

}
