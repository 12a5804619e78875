/*
 * Shows one order's details, fetched from the server by the order id and type passed to launch.
 * onCreate reads the extras, and initView binds views, creates the OrderDetailP presenter, shows a
 * progress dialog and requests the detail. The presenter calls back orderdetail, which dismisses
 * the dialog, fills the views via setDatas and keeps the response in dataBean. The info-row and
 * chat clicks read dataBean, so they do nothing until a successful response has arrived.
 * SharePerSetting.getIndent() equal to "1" switches which side of the order is shown and chatted
 * with (the order's user), otherwise the guide. Agreeing to a refund is posted directly through
 * HttpUtil, not through the presenter.
 */
package com.belmetor.australia.my.activity.orderdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.activity.guidedetail.GuideDeatisActivity;
import com.belmetor.australia.home.activity.linedetail.LineDeatisActivity;
import com.belmetor.australia.interfaces.my.IOrderDetail;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.my.entity.OrderDetailEntity;
import com.belmetor.australia.network.HttpUtil;
import com.belmetor.australia.network.IEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.network.callback.JsonCallback;
import com.belmetor.australia.utilss.DateUtils;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import okhttp3.Call;

/**
 * 我的订单详情
 */
public class OrderDetailActivity extends BaseActivity implements IOrderDetail.IOrderDetailV {



    /**
     * Created in initView with this activity as its view; its result comes back through
     * orderdetail.
     */
    IOrderDetail.IOrderDetailP presenter;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.tvRight3)
    TextView tvRight3;
    @BindView(R.id.ivDetailBg)
    ImageView ivDetailBg;
    @BindView(R.id.ivLineBg)
    ImageView ivLineBg;
    @BindView(R.id.tvDetailTitle)
    TextView tvDetailTitle;
    @BindView(R.id.tvDetailContent)
    TextView tvDetailContent;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.tvValueTime)
    TextView tvValueTime;
    @BindView(R.id.tvValueAdult)
    TextView tvValueAdult;
    @BindView(R.id.tvValueContact)
    TextView tvValueContact;
    @BindView(R.id.tvValuePhone)
    TextView tvValuePhone;
    @BindView(R.id.tvValueOrder)
    TextView tvValueOrder;
    @BindView(R.id.tvValueOrderTime)
    TextView tvValueOrderTime;
    @BindView(R.id.tvValueOrderPay)
    TextView tvValueOrderPay;
    @BindView(R.id.tvValuePayTime)
    TextView tvValuePayTime;
    @BindView(R.id.tvValueAll)
    TextView tvValueAll;
    @BindView(R.id.tvValueDiscounts)
    TextView tvValueDiscounts;
    @BindView(R.id.tvValueActual)
    TextView tvValueActual;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.tvValueChild)
    TextView tvValueChild;




    @BindString(R.string.orderdetail_actual)
    String orderdetail_actual;

    @BindString(R.string.orderdetail_title)
    String orderdetail_title;
    @BindString(R.string.toast_chart_yourself)
    String toast_chart_yourself;
    @BindColor(R.color.c6875f1)
    int c6875f1;
    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.pay_alipay)
    String pay_alipay;
    @BindString(R.string.pay_wxpay)
    String pay_wxpay;
    @BindView(R.id.refund_ll)
    LinearLayout refund_ll;
    @BindView(R.id.refund_season_value)
    TextView refund_season_value;
    @BindView(R.id.refund_money_value)
    TextView refund_money_value;
    @BindView(R.id.refund_create_value)
    TextView refund_create_value;
    @BindView(R.id.refund_pass_vaue)
    TextView refund_pass_vaue;
    @BindView(R.id.agree_refund)
    TextView agree_refund;

    /**
     * Taken as a string extra. The detail request parses it to an int, so a null or non-numeric id
     * throws NumberFormatException there.
     */
    private String order_id;
    /**
     * Stays null until a response arrives with the OK status and a non-null detail; the click
     * handlers test it first.
     */
    private OrderDetailEntity dataBean;
    /**
     * Passed through unchanged to the detail request.
     */
    private String odtype;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orderdetail_activity);
        order_id = getIntent().getStringExtra("order_id");
        odtype = getIntent().getStringExtra("odtype");
        initView();
    }

    public static void launch(Context context,String orderId,String type) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("order_id",orderId);
        intent.putExtra("odtype",type);
        context.startActivity(intent);
    }

    private void initView() {
        // Binding happens here, after onCreate has set the content view, and before any bound view
        // is touched below.
        ButterKnife.bind(this);
        presenter = new OrderDetailP(this);
        tvTitle.setText(orderdetail_title);
        tvTitle.setTextColor(c333333);
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvRight3.setVisibility(View.GONE);
        IParams iParams = new IParams();
        iParams.put("token", SharePerSetting.getToken());
        iParams.put("oid", Integer.parseInt(order_id));
        iParams.put("odtype", odtype);
        // The dialog is dismissed in orderdetail, which the presenter is expected to call on
        // completion.
        mShowDialog();
        presenter.orderdetail(iParams);
    }

    @OnClick({R.id.llLeft, R.id.tvChat, R.id.refund_ll,R.id.agree_refund,R.id.info_rl})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.info_rl:
                // Service_type 1 opens a person. With indent "1" it opens EditGuideInfoActivity in
                // order mode for the order's user; otherwise it opens the guide's detail. Any
                // other type opens the line's details with the flag true.
                if(dataBean!=null&&dataBean.getOrderDetail()!=null){
                    if(1==dataBean.getOrderDetail().getService_type()){
                        if (SharePerSetting.getIndent().equals("1")) {
                            Intent intent = new Intent(this, EditGuideInfoActivity.class);
                            intent.putExtra("isFromOrder",true);
                            intent.putExtra("user_id",dataBean.getOrderDetail().getUser_id());
                            startActivity(intent);
                        }else {
                            GuideDeatisActivity.launch(this,dataBean.getOrderDetail().getGuide_id());
                        }
                    }else {
                        LineDeatisActivity.launch(this,dataBean.getOrderDetail().getService_id(),true);
                    }
                }
                break;
            case R.id.tvChat:
                // Chat needs the loaded detail and a logged-in user. The counterpart's numeric id
                // is turned into a string with "" + for the private conversation target. When that
                // id equals the current uid, a toast shows instead of opening a chat with oneself.
                if(dataBean!=null&&dataBean.getOrderDetail()!=null&&TravelUtils.isLogin(this)){
                    if (SharePerSetting.getIndent().equals("1")) {
                        if (dataBean.getOrderDetail().getUser_id() != SharePerSetting.getUid()) {
                            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, "" + dataBean.getOrderDetail().getUser_id(), dataBean.getOrderDetail().getUser_name());
                        } else {
                            ToastUtils.showToast(toast_chart_yourself);
                        }
                    } else {
                        if (dataBean.getOrderDetail().getGuide_id() != SharePerSetting.getUid()) {
                            RongIM.getInstance().startConversation(this, Conversation.ConversationType.PRIVATE, "" + dataBean.getOrderDetail().getGuide_id(), dataBean.getOrderDetail().getGuide_name());
                        } else {
                            ToastUtils.showToast(toast_chart_yourself);
                        }
                    }
                }


                break;
            case R.id.agree_refund:
                agreeRefund();
                break;
        }
    }


    /**
     * The dialog is dismissed before any check. A null response leaves the screen unfilled with no
     * message, a non-OK status shows the server's message, and an OK response with a null detail
     * changes nothing.
     */
    @Override
    public void orderdetail(OrderDetailEntity dataBean) {
        mDismissDialog();
        if (dataBean != null) {
            if (dataBean.getStatusCode() == ResponseCode.STATAUS_OK) {
                if (dataBean.getOrderDetail() != null) {
                    setDatas(dataBean.getOrderDetail());
                    this.dataBean = dataBean;
                }
            } else {
                ToastUtils.showToast(dataBean.getShowMessage());
            }
        }
    }

    /**
     * For service_type 1 the line image is hidden and a circular portrait plus name are shown,
     * taken from the user with indent "1" or from the guide otherwise. For other types the
     * portrait and content line are hidden and the line's first image is shown with the service
     * title.
     */
    private void setDatas(final OrderDetailEntity.OrderDetailBean bean) {
        if(1==bean.getService_type()){
            ivLineBg.setVisibility(View.GONE);
            if (SharePerSetting.getIndent().equals("1")) {
                ImageLoader.loadPicCircle(ivDetailBg, bean.getUser_portrait());
                tvDetailTitle.setText(bean.getUser_name());
            }else {
                ImageLoader.loadPicCircle(ivDetailBg, bean.getGuide_portrait());
                tvDetailTitle.setText(bean.getGuide_name());
            }
            tvDetailContent.setText(bean.getService_title());
        }else {
            ivDetailBg.setVisibility(View.GONE);
            ImageLoader.loadPic(ivLineBg, bean.getFirst_img());
            tvDetailTitle.setText(bean.getService_title());
            tvDetailContent.setVisibility(View.GONE);
        }

        // The day count comes from DateUtils and is shown before 天, followed by the start and end
        // days joined by "~".
        int time = DateUtils.nDaysBetweenTwoDate(bean.getStar_day(), bean.getEnd_day());
        tvValueTime.setText(time + "天 " + bean.getStar_day() + "~" + bean.getEnd_day());
        tvValueAdult.setText("" + bean.getPepole());
        tvValueContact.setText(bean.getContact_name());
        // The nation code is concatenated straight onto the mobile number; nation "86" and mobile
        // "123" give "+86123".
        tvValuePhone.setText("+" + bean.getContact_nation() + bean.getContact_mobile());
        tvValueOrder.setText(bean.getOuttrade_no());
        tvValueOrderTime.setText(bean.getCreate_time());
        tvValueOrderPay.setText(bean.getPay_type());
        tvValuePayTime.setText(bean.getPay_time());
        // The total and the actual amount both show getMoney, and the discount is fixed text, so
        // the two amounts always match.
        tvValueAll.setText("" + bean.getMoney());
        tvValueDiscounts.setText("" + "无");
        tvValueActual.setText("￥" + bean.getMoney());
        // The refund block is shown and filled only when the detail carries refund info; otherwise
        // it is hidden.
        OrderDetailEntity.RefundInfo refundInfo =  bean.Refund;
        if(refundInfo!=null){
            refund_ll.setVisibility(View.VISIBLE);
            refund_season_value.setText(refundInfo.reason);
            refund_money_value.setText(refundInfo.money);
            refund_create_value.setText(refundInfo.create_time);
            refund_pass_vaue.setText(refundInfo.pass_time);
        }else {
            refund_ll.setVisibility(View.GONE);
        }
        setRefundState(bean);
    }

    private void setRefundState(OrderDetailEntity.OrderDetailBean bean) {
        // The agree button appears only when o_status is "3", c_status is "0" and indent is "1".
        // Because the literal's equals is used, a null status simply hides the button.
        if("3".equals(bean.getO_status())&&"0".equals(bean.getC_status())&&SharePerSetting.getIndent().equals("1")){
            agree_refund.setVisibility(View.VISIBLE);
        }else {
            agree_refund.setVisibility(View.GONE);
        }
    }

    /**
     * Posts /acceptrefund and closes the screen on status 30035, the refund agreed (as the order list
     * checks it). A network failure only dismisses the dialog, with no message.
     */
    private void agreeRefund(){
        IParams params = new IParams();
        params.put("token",SharePerSetting.getToken());
        // The order id goes out as the raw string here, unlike the int sent for the detail
        // request.
        params.put("oid",order_id);
        mShowDialog();
        HttpUtil.doPost("/acceptrefund", params, new BaseEntitiy(), new JsonCallback() {
            @Override
            public void onFailed(Call call, Exception e, int id) {
                mDismissDialog();
            }

            @Override
            public void onResponse(IEntity response, int id) {
                mDismissDialog();
                BaseEntitiy entity = (BaseEntitiy) response;
                // Any non-empty server message is shown, whatever the status code.
                if( !TextUtils.isEmpty(entity.getShowMessage())){
                    ToastUtils.showToast(entity.getShowMessage());
                }

                // Any other status leaves the screen open, with the agree button still visible,
                // since the detail is not reloaded.
                if(entity.getStatusCode()==ResponseCode.STATAUS_30035){
                    finish();
                }

            }
        });
    }




}
