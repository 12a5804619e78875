/*
 * Renders the user's order list, creating one PlatHolder per row from the my_order_item layout. On
 * each bind the holder picks a status label, its color, and the visibility and image of two action
 * buttons. That choice comes from the order's o_status and c_status together with the stored
 * indent flag. The buttons and the row itself get fresh click listeners on every bind. These
 * either launch the pay, refund, evaluate or detail screens through the fragment, or, after a
 * confirm dialog, hand a token-and-oid parameter set to the presenter to delete, complete or agree
 * to refund the order.
 */
package com.belmetor.australia.my.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.entity.BookEntity;
import com.belmetor.australia.my.activity.evaluate.EvaluateActivity;
import com.belmetor.australia.my.activity.orderdetail.OrderDetailActivity;
import com.belmetor.australia.my.activity.pay.PayActivity;
import com.belmetor.australia.my.activity.refund.RefundActivity;
import com.belmetor.australia.my.entity.OrderListEntity;
import com.belmetor.australia.my.fragment.orderlist.OrderFragment;
import com.belmetor.australia.my.fragment.orderlist.OrderListP;
import com.belmetor.australia.utilss.TravelUtils;

public class OrderListAdapter extends BaseAbsListAdapter<OrderListEntity.OrderListBean,OrderListAdapter.PlatHolder>{

    /**
     * Launch host for the pay, refund and evaluate screens, and the owner of the loading dialog
     * shown before each presenter request.
     */
    private OrderFragment fragment;
    /**
     * Receives the delete, complete and agree-refund requests built from a row's oid and the
     * stored token.
     */
    private OrderListP presenter;

    public OrderListAdapter(Context context, OrderFragment fragment, OrderListP presenter) {
        super(context);
        this.presenter = presenter;
        this.fragment = fragment;
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        // Inflated without a parent, so the layout root's own layout params are not applied; the
        // holder also receives this adapter.
        return new PlatHolder(View.inflate(context, R.layout.my_order_item,null),this);
    }

    /**
     * Inner, non-static class so its listeners can reach the adapter's fragment, presenter and
     * context; its view, drawable and color fields are filled by the generated binding class.
     */
    class PlatHolder extends BaseViewHolder<OrderListEntity.OrderListBean>{

        @BindView(R.id.ivFlage)
        ImageView ivFlage;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.tvTitele)
        TextView tvTitele;
        @BindView(R.id.tvPrice)
        TextView tvPrice;
        @BindView(R.id.tvCount)
        TextView tvCount;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvOrderRight1)
        TextView tvOrderRight1;
        @BindView(R.id.tvOrderRight2)
        TextView tvOrderRight2;

        @BindView(R.id.llOrderList)
        LinearLayout llOrderList;

        @BindDrawable(R.mipmap.my_order_item_guide)Drawable my_order_item_guide;
        @BindDrawable(R.mipmap.my_order_item_line)Drawable my_order_item_line;
        @BindDrawable(R.mipmap.my_order_item_prepay)Drawable my_order_item_prepay;
        @BindDrawable(R.mipmap.my_order_item_retire)Drawable my_order_item_retire;
        @BindDrawable(R.mipmap.my_order_item_del)Drawable my_order_item_del;
        @BindDrawable(R.mipmap.my_order_item_evaluate)Drawable my_order_item_evaluate;
        @BindDrawable(R.mipmap.agree_refund)Drawable my_order_item_agree_refund;
        @BindDrawable(R.mipmap.al_comment)Drawable my_order_item_al_comment;
        @BindDrawable(R.mipmap.order_completed)Drawable my_order_item_order_completed;


        @BindColor(R.color.ceb3f3f)int ceb3f3f;
        @BindColor(R.color.c333333)int c333333;


        public PlatHolder(View itemView, BaseAbsListAdapter context) {
            super(itemView, context);
        }

        @Override
        public void loadDataToView(int position, final OrderListEntity.OrderListBean data) {
            // After the base bind, every branch below sets both buttons' visibility explicitly, so
            // a holder bound before never keeps the previous order's buttons.
            super.loadDataToView(position, data);

//            service_type 为E章类型 1 为地接 2 为包团
            if (1 == data.getService_type()){
                ivFlage.setBackground(my_order_item_guide);
            }else if(2 == data.getService_type()){
                ivFlage.setBackground(my_order_item_line);
            }else{ //没有类型 参照地接
                ivFlage.setBackground(my_order_item_guide);
            }


            // Each branch needs both o_status and c_status to match. An order matching no branch
            // shows no status and no buttons.
            if ("0".equals(data.getO_status()) && 0 == data.getC_status()){//待付款
                tvStatus.setTextColor(ceb3f3f);
                tvStatus.setText("待付款");

                // An indent of "1" is the same value that opens the detail screen in "guide" mode
                // below; it hides both buttons, otherwise pay and delete are offered.
                if(SharePerSetting.getIndent().equals("1")){
                    tvOrderRight1.setVisibility(View.GONE);
                    tvOrderRight2.setVisibility(View.GONE);
                }else {
                    tvOrderRight1.setVisibility(View.VISIBLE);
                    tvOrderRight2.setVisibility(View.VISIBLE);
                }
                tvOrderRight1.setBackground(my_order_item_prepay);
                tvOrderRight2.setBackground(my_order_item_del);
            }else if ("1".equals(data.getO_status()) && 0 == data.getC_status()){  //进行中
                tvStatus.setTextColor(ceb3f3f);
                tvStatus.setText("进行中");
                if(SharePerSetting.getIndent().equals("1")){
                    tvOrderRight1.setVisibility(View.GONE);
                    tvOrderRight2.setVisibility(View.GONE);
                }else {
                    tvOrderRight1.setVisibility(View.VISIBLE);
                    tvOrderRight2.setVisibility(View.VISIBLE);
                    // Unlike the branch above, the refund and complete images are assigned only
                    // when the buttons are visible.
                    tvOrderRight1.setBackground(my_order_item_retire);
                    tvOrderRight2.setBackground(my_order_item_order_completed);
                }

            }else if ("2".equals(data.getO_status()) && 0 == data.getC_status()){  //待评价
                tvStatus.setTextColor(c333333);
                tvStatus.setText("待评价");

                if(SharePerSetting.getIndent().equals("1")){
                    tvOrderRight1.setVisibility(View.GONE);
                    tvOrderRight2.setVisibility(View.GONE);
                }else {
                    tvOrderRight1.setVisibility(View.VISIBLE);
                    // Only button 1, the evaluate action, is offered; button 2 stays hidden.
                    tvOrderRight2.setVisibility(View.GONE);
                }
                tvOrderRight1.setBackground(my_order_item_evaluate);
            }else if ("2".equals(data.getO_status()) && 1 == data.getC_status()){  //已评价
                tvStatus.setTextColor(c333333);
                tvStatus.setText("已评价");

                if(SharePerSetting.getIndent().equals("1")){
                    tvOrderRight1.setVisibility(View.GONE);
                    tvOrderRight2.setVisibility(View.GONE);
                }else {
                    tvOrderRight1.setVisibility(View.VISIBLE);
                    tvOrderRight2.setVisibility(View.VISIBLE);
                }

                // For a reviewed order, button 2 deletes and button 1 carries the already-reviewed
                // image.
                tvOrderRight2.setBackground(my_order_item_del);
                tvOrderRight1.setBackground(my_order_item_al_comment);
            }else if ("3".equals(data.getO_status()) && 0 == data.getC_status()){  //退款中
                tvStatus.setTextColor(ceb3f3f);
                tvStatus.setText("退款中");

                // Refund in progress inverts the indent rule: button 1 is shown only when indent
                // is "1". For example, o_status "3", c_status 0 and indent "1" give a red 退款中
                // label and a lone agree-refund button.
                tvOrderRight2.setVisibility(View.GONE);
                if(SharePerSetting.getIndent().equals("1")){
                    tvOrderRight1.setVisibility(View.VISIBLE);
                    tvOrderRight1.setBackground(my_order_item_agree_refund);
                }else {
                    tvOrderRight1.setVisibility(View.GONE);
                }
            }else if ("4".equals(data.getO_status()) && 0 == data.getC_status()){  //已退款
                tvStatus.setTextColor(ceb3f3f);
                tvStatus.setText("已退款");

                if(SharePerSetting.getIndent().equals("1")){
                    tvOrderRight1.setVisibility(View.GONE);
                    tvOrderRight2.setVisibility(View.GONE);
                }else {
                    tvOrderRight1.setVisibility(View.VISIBLE);
                    // A refunded order gets button 1 alone with the delete image, and its click
                    // handler below treats the tap as a delete request.
                    tvOrderRight2.setVisibility(View.GONE);
                }

                tvOrderRight1.setBackground(my_order_item_del);
            }else if ("6".equals(data.getO_status()) && 0 == data.getC_status()){  //退款失败
                tvStatus.setTextColor(ceb3f3f);
                tvStatus.setText("退款失败");

                // A failed refund offers no action to either side.
                tvOrderRight1.setVisibility(View.GONE);
                tvOrderRight2.setVisibility(View.GONE);
            }else {
                // The text is cleared but the color is left as last set, so an unmatched order
                // shows an empty label.
                tvStatus.setText("");
                tvOrderRight1.setVisibility(View.GONE);
                tvOrderRight2.setVisibility(View.GONE);
            }
            tvTitele.setText(data.getService_title());
            // Appending "" passes a String to setText; a bare int would instead be taken as a
            // string resource id.
            tvPrice.setText(data.getMoney()+"");//服务金额
            // A party of 3 shows as "X 3".
            tvCount.setText("X "+data.getPepole());  //购买数量
            // Type 1 shows a range "start~end"; every other type shows only the start day.
            if (1==data.getService_type()){
                tvDate.setText(data.getStar_day()+"~"+data.getEnd_day());
            }else
                tvDate.setText(data.getStar_day()+"");

            // Listeners are replaced on each bind and capture this bind's data, so a tap acts on
            // the order currently shown. The "0" and "1" branches here test o_status alone, unlike
            // the display branches, which also require c_status 0.
            tvOrderRight1.setOnClickListener(new View.OnClickListener() {  //按钮1
                @Override
                public void onClick(View v) {
                    if ("0".equals(data.getO_status())){//待付款
                        //手动转换为BookEntity 类型
                        BookEntity bookEntity=new BookEntity();
                        bookEntity.setPtitle(data.getService_title());
                        bookEntity.setMoney(data.getMoney());
                        bookEntity.setOid(data.getOid());
                        bookEntity.setPepole(data.getPepole());
                        bookEntity.setStar_day(data.getStar_day());
                        bookEntity.setEnd_day(data.getEnd_day());
                        //进入支付页面
                        PayActivity.launch(fragment.getActivity(), bookEntity, 1);
                    }else if ("1".equals(data.getO_status())){  //进行中
                        //退款操作
                        RefundActivity.launch(fragment, 22,data);//退款申请界面
                    }else if ("2".equals(data.getO_status()) && 0 == data.getC_status()){  //待评价
                        //评价操作
                        EvaluateActivity.launch(fragment,21,data.getOid());
                    }else if ("3".equals(data.getO_status()) && 0 == data.getC_status()){  //退款中
                        //同意退款操作
                        TravelUtils.getConfirmDialog(context, new TravelUtils.IDialogClickLister() {
                            @Override
                            public void itemClick(int which) {
                                // Only which == 1 proceeds; any other value leads to no request.
                                if (which == 1){
                                    IParams iParams = new IParams();
                                    iParams.put("token", SharePerSetting.getToken());
                                    iParams.put("oid", data.getOid());
                                    // The fragment's loading dialog is shown before the presenter
                                    // request starts.
                                    fragment.mShowDialog();
                                    presenter.agreeRebund(iParams);
                                }
                            }
                        },context.getResources().getString(R.string.dialog_refund),"");
                    }else if ("4".equals(data.getO_status()) && 0 == data.getC_status()){  //已退款
                        TravelUtils.getConfirmDialog(context, new TravelUtils.IDialogClickLister() {
                            @Override
                            public void itemClick(int which) {
                                // Same confirm pattern as above, here deleting the refunded order.
                                if (which == 1){
                                    //将 oid 传递到OrderListP删除此订单
                                    IParams iParams = new IParams();
                                    iParams.put("token", SharePerSetting.getToken());
                                    iParams.put("oid", data.getOid());
                                    fragment.mShowDialog();
                                    presenter.delOrder(iParams);
                                }
                            }
                        },context.getResources().getString(R.string.dialog_delord),"");
                    }
                }
            });

            tvOrderRight2.setOnClickListener(new View.OnClickListener() {//按钮2
                @Override
                public void onClick(View v) {
                    // Button 2 deletes both unpaid and reviewed orders, the two states where it
                    // carries the delete image; for in-progress orders it marks the order
                    // complete.
                    if (("0".equals(data.getO_status()) && 0 == data.getC_status()) || ("2".equals(data.getO_status())&& 1 == data.getC_status())){  //待付款 / 已评价
                        //将 oid 传递到OrderListP删除此订单
                        TravelUtils.getConfirmDialog(context, new TravelUtils.IDialogClickLister() {
                            @Override
                            public void itemClick(int which) {
                                if (which == 1){
                                    IParams iParams = new IParams();
                                    iParams.put("token", SharePerSetting.getToken());
                                    iParams.put("oid", data.getOid());
                                    fragment.mShowDialog();
                                    presenter.delOrder(iParams);
                                }
                            }
                        },context.getResources().getString(R.string.dialog_delord),"");

                    }else if ("1".equals(data.getO_status()) && 0 == data.getC_status()){  //进行中
                        //订单完成操作
                        TravelUtils.getConfirmDialog(context, new TravelUtils.IDialogClickLister() {
                            @Override
                            public void itemClick(int which) {
                                if (which == 1){
                                    IParams iParams = new IParams();
                                    iParams.put("token", SharePerSetting.getToken());
                                    iParams.put("oid", data.getOid());
                                    fragment.mShowDialog();
                                    // Completion uses the same token-and-oid parameters as delete
                                    // and agree-refund.
                                    presenter.completeOrder(iParams);

                                }
                            }
                        },context.getResources().getString(R.string.dialog_order_complete),"");
                    }
                }
            });

            llOrderList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the whole row opens the order detail in "guide" mode when indent is
                    // "1" and in "user" mode otherwise; appending "" turns the oid into a String.
                    if("1".equals(SharePerSetting.getIndent())){
                        OrderDetailActivity.launch(context, data.getOid()+"", "guide");
                    }else {
                        OrderDetailActivity.launch(context, data.getOid()+"", "user");
                    }
                }
            });

        }
    }



}
