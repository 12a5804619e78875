/*
 * Shows one tab of the order list and fetches it page by page through OrderListP, which calls back
 * into the IOrderListV methods at the bottom of this class. The "state" argument given to
 * newInstance decides which orderType code goes into every request, and the right code also
 * depends on whether the stored indent flag marks a user or a guide. Pull-to-refresh resets page
 * to 1; load-more asks for the current page; setlList then advances page after each successful
 * reply. Delete, refund and complete results reset page to 1 and refresh the list through
 * TravelUtils.firstFresh.
 */
package com.belmetor.australia.my.fragment.orderlist;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseFragment;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IOrderList;
import com.belmetor.australia.my.adapter.OrderListAdapter;
import com.belmetor.australia.my.entity.MyOrderHeader;
import com.belmetor.australia.my.entity.OrderListEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.widget.RefreshLayout;

/**
 * 订单列表fragment
 */
public class OrderFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RefreshLayout.OnLoadListener,IOrderList.IOrderListV {


    private OrderListAdapter adapter;
    /**
     * Order type code sent as "orderType"; it stays empty when getArg meets a state that neither
     * role maps.
     */
    private String orderStatu = "";

    OrderListP presenter;
    private MyOrderHeader mo;
    /**
     * Number of the next page to request, starting at 1; setlList raises it only after a
     * successful reply, so a failed load asks for the same page again.
     */
    private int page = 1;
    private int pagesize = 10;
    private TextView no_data_view;
    private int pos;


    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }



    /**
     * The fragment must be created this way, because getArg reads the "state" entry from its
     * arguments and would fail if there were no arguments.
     */
    public static OrderFragment newInstance(int state){
        OrderFragment fg = new OrderFragment();
        Bundle mBundle = new Bundle();
        mBundle.putInt("state", state);
        fg.setArguments(mBundle);
        return fg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getArg runs first so that orderStatu is set before any request; the presenter is then
        // handed to the adapter so that row actions can call delete, refund and complete on it.
        getArg();
        View view = View.inflate(getContext(), R.layout.fg_order, null);
        presenter = new OrderListP(this);
        adapter = new OrderListAdapter(getActivity(),this,presenter);

        initFreshLayout(this,this,view,adapter);

        mListView.setDividerHeight(0);

        return view;
    }

    private void initNoDataView() {

        no_data_view = new TextView(getActivity());
        no_data_view.setText("暂无相关数据");
        no_data_view.setGravity(Gravity.CENTER);
        no_data_view.setMinHeight(400);
    }

    //para :0待支付   1 待出行  2已出行 3待评价
    private void getArg() {
        // The same tab index maps to different server codes for each role: for a user 0→"0",
        // 1→"2", 2→"3", 3→"5"; for a guide 0→"0", 1→"2", 2→"1", 3→"3", 4→"5". For example, a
        // guide's tab 2 sends "1", while a user's tab 2 sends "3".
        int state = getArguments().getInt("state");
        if(SharePerSetting.getIndent().equals("1")){//用户
            if(state == 0){    //0待支付
                orderStatu = "0";
            }
            if(1 == state){    //1 待出行
                orderStatu = "2";
            }
            if(2 == state){     //2已出行
                orderStatu = "3";
            }
            if(3 == state){    //3待评价
                orderStatu = "5";
            }
        }else{//导游
            if(state == 0){    //0待支付
                orderStatu = "0";
            }else if(1 == state){    //1 待出行
                orderStatu = "2";
            }

            if(2 == state){
                orderStatu = "1";
            }
            if(3 == state){     //3已出行
                orderStatu = "3";
            }

            if(4 == state){    //4待评价
                orderStatu = "5";
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TravelUtils.firstFresh(mSwipeLayout,this);
    }
    // 设置channel
    public void setChannel(MyOrderHeader mo) {
        this.mo = mo;
    }

    // 获取channel
    public MyOrderHeader getChannel() {
        return mo;
    }



    @Override
    public void onRefresh() {
        // Starting over from page 1 makes setlList clear the adapter before it adds the reply.
        page = 1;
        getData();
    }

    @Override
    public void onLoad() {
        // Does not change page: it reuses the value setlList left, for example 2 after a first
        // page loaded.
        getData();
    }

    private void getData() {
        IParams params = new IParams();
        params.put("token",SharePerSetting.getToken());
        params.put("orderType", orderStatu);
        params.put("pagesize",pagesize);
        params.put("page",page);
        presenter.List(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    //列表
    @Override
    public void setlList(OrderListEntity orderListEntity) {

        // The refresh and load indicators are stopped before the reply is checked, so a null reply
        // or an error status ends loading without changing the list or page.
        TravelUtils.loadFinish(mSwipeLayout);
        if(orderListEntity!=null){
            if(orderListEntity.getStatusCode() == ResponseCode.STATAUS_OK){
                // Only a first-page reply replaces the list; a reply for a later page is appended
                // to what is already shown.
                if(1 == page){
                    adapter.clearItems();
                }

                page++;
                adapter.addItems(orderListEntity.getOrderList());
                // The empty-state footer is always removed first and then added again only if the
                // adapter holds no rows after this page, so at most one footer is ever attached.
                if(no_data_view != null){
                    mListView.removeFooterView(no_data_view);
                    no_data_view = null;
                }
                if(adapter.getDatas().size() == 0){//没有数据的时候
                    initNoDataView();
                    mListView.addFooterView(no_data_view);
                }
            }
        }
    }
        //删除订单返回
    @Override
    public void delOrder(BaseEntitiy entitiy) {
        mDismissDialog();

        if(entitiy!=null){
            if(entitiy.getStatusCode() == ResponseCode.STATAUS_OK){
                page = 1;
                TravelUtils.firstFresh(mSwipeLayout,this);
            }
        }
    }

    //同意退款返回
    @Override
    public void agreeRebund(BaseEntitiy entitiy) {
        mDismissDialog();
        if(entitiy!=null){
            // Refund acceptance counts as successful on STATAUS_30035 rather than STATAUS_OK; a
            // non-empty message is shown in either case, but only the 30035 branch reloads the
            // list.
            if(entitiy.getStatusCode() != ResponseCode.STATAUS_30035 && !TextUtils.isEmpty(entitiy.getShowMessage())){
                ToastUtils.showToast(entitiy.getShowMessage());
            }
            if(entitiy.getStatusCode() == ResponseCode.STATAUS_30035){//同意退款执行成功刷新
                if(!TextUtils.isEmpty(entitiy.getShowMessage())){
                    ToastUtils.showToast(entitiy.getShowMessage());
                }
                page = 1;
                TravelUtils.firstFresh(mSwipeLayout,this);
            }
        }
    }


    /**
     * 回调订单完成情况
     * @param entitiy
     */
    @Override
    public void orderComplete(BaseEntitiy entitiy) {
        mDismissDialog();
        if(entitiy!=null){
            // The server message is shown whatever the status; only STATAUS_OK reloads the list
            // from page 1.
            if(!TextUtils.isEmpty(entitiy.getShowMessage())){
                ToastUtils.showToast(entitiy.getShowMessage());
            }
            if(entitiy.getStatusCode() == ResponseCode.STATAUS_OK){//确认完成执行成功刷新
                page = 1;
                TravelUtils.firstFresh(mSwipeLayout,this);

            }
        }
    }
}
