/*
 * Base for the app's activities that registers each instance in TravelApplication.taskActivities
 * from onCreate until onDestroy. It also cancels OkHttp requests tagged with the concrete class's
 * simple name in both onPause and onDestroy. It keeps one reusable Toast and one loading dialog
 * that mShowDialog, mShowDialogWithMsg and mDismissDialog all share, so a dismiss closes whichever
 * dialog a show method last stored. The initFreshLayout and initNoFreshLayout helpers find a
 * RefreshLayout with id sw_layout and a ListView with id list, so they must run after
 * setContentView; they store both views in mSwipeLayout and mListView for subclasses.
 */
package com.belmetor.australia.contrl;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.belmetor.australia.R;
import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.network.OkHttpManager;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.widget.RefreshLayout;

public class BaseActivity extends FragmentActivity {
    protected Toast mToast = null;
    protected RefreshLayout mSwipeLayout;
    protected ListView mListView;
    /**
     * Set to this in onCreate, so it is null before that.
     */
    protected Activity activity;
    /**
     * Shared by the show and dismiss methods; null until one of the show methods runs.
     */
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        activity = this;

        // Added before super.onCreate and removed in onDestroy, so the list holds activities that
        // have been created and not yet destroyed.
        TravelApplication.taskActivities.add(this);
        // Paints the status bar black for every subclass.
        getWindow().setStatusBarColor(Color.parseColor("#000000"));
        super.onCreate(savedInstanceState);
    }

    public BaseActivity getActivity(){
        return this;
    }


    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);

    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    public void showToast(String strMsg) {
        // One Toast is kept per activity; later calls change its text and show it again instead of
        // making a new Toast each time.
        if (mToast == null) {
            mToast = Toast.makeText(BaseActivity.this, strMsg, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(strMsg);
        }
        mToast.show();
    }


    public void mShowDialog() {
        // The dialog is built once with an empty message and then reused, so after
        // mShowDialogWithMsg has run, this shows that dialog with its message.
        if (dialog == null) {
            dialog = TravelUtils.createLoadingDialog(BaseActivity.this, "", true);
            dialog.setCanceledOnTouchOutside(false);

        }
        if ((dialog != null) && (!this.isFinishing())) {
            dialog.show();
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * Builds a new loading dialog with message on every call, closing one still showing, and
     * stores it in the field that mDismissDialog closes.
     */
    public void mShowDialogWithMsg(String message) {
        // Dismissed first because the field is about to point at a new dialog, and mDismissDialog
        // could then no longer reach this one.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = TravelUtils.createLoadingDialog(BaseActivity.this, message, true);
        if ((dialog != null) && (!this.isFinishing())) {
            dialog.show();
        }
    }


    /**
     * Does nothing unless the dialog exists and is showing, also while the activity is finishing.
     */
    public void mDismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            TravelUtils.createLoadingDialog(getActivity(), "", false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }


    /**
     * The RefreshLayout comes from the given activity but the list from this one, so both must be
     * inflated there; a null loadListener turns loading off, and a null refreshListener leaves
     * pull-to-refresh without a listener.
     */
    protected void initFreshLayout(SwipeRefreshLayout.OnRefreshListener refreshListener, RefreshLayout.OnLoadListener loadListener,
                                   Activity activity, BaseAdapter adapter) {
        mSwipeLayout = (RefreshLayout) activity.findViewById(R.id.sw_layout);
        mListView = (ListView) findViewById(R.id.list);
        if (mListView != null) {
            mListView.setAdapter(adapter);
        }
        if (mSwipeLayout != null) {
            // Four color resources that the refresh indicator cycles through.
            mSwipeLayout.setColorSchemeResources(R.color.cff00ddff, R.color.cff99cc00, R.color.cffffbb33, R.color.cffff4444);
            if (refreshListener != null) {
                mSwipeLayout.setOnRefreshListener(refreshListener);
            }
            if (loadListener != null) {
                mSwipeLayout.setOnLoadListener(loadListener);
            } else {
                mSwipeLayout.setLoadDisable();
            }
        }
    }

    /**
     * Works like the overload above and also puts headerview at the top of the list, selectable,
     * before the adapter is set.
     */
    protected void initFreshLayout(SwipeRefreshLayout.OnRefreshListener refreshListener, RefreshLayout.OnLoadListener loadListener,
                                   Activity activity, BaseAdapter adapter, View headerview) {
        mSwipeLayout = (RefreshLayout) activity.findViewById(R.id.sw_layout);
        mListView = (ListView) findViewById(R.id.list);
        if (headerview != null) {
            mListView.addHeaderView(headerview, null, true);
        }
        if (mListView != null) {
            mListView.setAdapter(adapter);
        }
        if (mSwipeLayout != null) {
            mSwipeLayout.setColorSchemeResources(R.color.cff00ddff, R.color.cff99cc00, R.color.cffffbb33, R.color.cffff4444);
            if (refreshListener != null) {
                mSwipeLayout.setOnRefreshListener(refreshListener);
            }
            if (loadListener != null) {
                mSwipeLayout.setOnLoadListener(loadListener);
            } else {
                mSwipeLayout.setLoadDisable();
            }
        }
    }

    /**
     * Turns pull-to-refresh off through setEnabled(false) while keeping load-more when a
     * loadListener is given; expects sw_layout in the given activity.
     */
    protected void initNoFreshLayout( RefreshLayout.OnLoadListener loadListener,
                                   Activity activity, BaseAdapter adapter,View headerview) {
        mSwipeLayout = (RefreshLayout) activity.findViewById(R.id.sw_layout);
        mSwipeLayout.setEnabled(false);
        mListView = (ListView) findViewById(R.id.list);
        if (headerview != null) {
            mListView.addHeaderView(headerview, null, true);
        }
        if (mListView != null) {
            mListView.setAdapter(adapter);
        }
        if (mSwipeLayout != null) {
            if (loadListener != null) {
                mSwipeLayout.setOnLoadListener(loadListener);
            } else {
                mSwipeLayout.setLoadDisable();
            }
        }
    }

    /**
     * Works like the overload above but sets no load listener and does not call setLoadDisable.
     */
    protected void initNoFreshLayout(Activity activity, BaseAdapter adapter,View headerview) {
        mSwipeLayout = (RefreshLayout) activity.findViewById(R.id.sw_layout);
        mSwipeLayout.setEnabled(false);
        mListView = (ListView) findViewById(R.id.list);
        if (headerview != null) {
            mListView.addHeaderView(headerview, null, true);
        }
        if (mListView != null) {
            mListView.setAdapter(adapter);
        }
    }




    @Override
    protected void onPause() {
        // A request is cancelled here only if it was tagged with the subclass's simple name; for
        // example, a subclass named MainActivity cancels tag MainActivity, so pausing drops its
        // pending calls.
        OkHttpManager.getInstance().cancelByTag(BaseActivity.this.getClass().getSimpleName());

        super.onPause();
    }


    @Override
    protected void onDestroy() {

        OkHttpManager.getInstance().cancelByTag(BaseActivity.this.getClass().getSimpleName());

        if (TravelApplication.taskActivities.contains(this)) {
            TravelApplication.taskActivities.remove(this);
        }
        super.onDestroy();

    }
    /**
     * Empty hook taking a request code; subclasses override denied and grant to react.
     */
    public void denied(int requestCode) {

    }
    public void grant(int requestCode) {

    }


}
