/*
 * Base for the app's fragments that gives them a lazily built loading dialog and a separate image
 * dialog. It also offers helpers that find a RefreshLayout with id sw_layout and a ListView with
 * id list inside the fragment's root view. The init helpers store those views in mSwipeLayout and
 * mListView, which setOnItemClick then uses, so an init helper has to run first. Dialogs are
 * created from getActivity(), so the show methods need the fragment to be attached.
 */
package com.belmetor.australia.contrl;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.widget.RefreshLayout;

public class BaseFragment extends Fragment {

    /**
     * Loading dialog shared by mShowDialog and mDismissDialog; null until first shown.
     */
    private Dialog dialog;
    private Dialog imageDialog;
    private ImageView ivUnread;
    private TextView tvChat;
    protected RefreshLayout mSwipeLayout;
    protected ListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Disables pull-to-refresh and wires only load-more; with a null view the fields keep whatever
     * an earlier call stored, so mSwipeLayout must already be set.
     */
    protected void initNoFreshLayout(View view, RefreshLayout.OnLoadListener loadListener, BaseAdapter adapter) {
        if (view != null) {
            mSwipeLayout = (RefreshLayout) view.findViewById(R.id.sw_layout);
        }
        mSwipeLayout.setEnabled(false);
        if (view != null) {
            mListView = (ListView) view.findViewById(R.id.list);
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

    public void mShowDialog() {
        // Built once with an empty message and reused on later calls.
        if (dialog == null) {
            dialog = TravelUtils.createLoadingDialog(getActivity(), "", true);
            dialog.setCanceledOnTouchOutside(false);

        }
        if ((dialog != null) && (!getActivity().isFinishing())) {
            dialog.show();
        }
        // Applied again after show, so touches outside the dialog do not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Keeps its own dialog, apart from the loading dialog of mShowDialog.
     */
    public void mShowIamge() {
        if (imageDialog == null) {
            imageDialog = TravelUtils.showImage(getActivity());
            // Unlike the loading dialog, touching outside closes this one.
            imageDialog.setCanceledOnTouchOutside(true);

        }
        if ((imageDialog != null) && (!getActivity().isFinishing())) {
            imageDialog.show();
        }
        imageDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Installs a listener that does nothing; an init method must have set mListView first.
     */
    public void setOnItemClick() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    /**
     * The view must contain sw_layout, which is configured and returned for the caller to keep; a
     * null loadListener turns loading off, and a null refreshListener sets no refresh listener.
     */
    protected RefreshLayout initFreshLayout(SwipeRefreshLayout.OnRefreshListener refreshListener, RefreshLayout.OnLoadListener loadListener,
                                            View view, BaseAdapter adapter) {
        mSwipeLayout =  (RefreshLayout) view.findViewById(R.id.sw_layout);
        mListView = (ListView)view.findViewById(R.id.list);
        if (mListView != null) {
            mListView.setAdapter(adapter);
        }
        mSwipeLayout.setColorSchemeResources(R.color.cff00ddff, R.color.cff99cc00, R.color.cffffbb33,R.color.cffff4444);
        if (refreshListener != null) {
            mSwipeLayout.setOnRefreshListener(refreshListener);
        }
        if (loadListener != null ) {
            mSwipeLayout.setOnLoadListener(loadListener);
        } else {
            mSwipeLayout.setLoadDisable();
        }
        return mSwipeLayout;
    }

    /**
     * Adds headview before setAdapter, the order ListView needs on older platform levels, and only
     * when the list is found.
     */
    protected RefreshLayout initFreshLayout(SwipeRefreshLayout.OnRefreshListener refreshListener, RefreshLayout.OnLoadListener loadListener,
                                            View view, BaseAdapter adapter, View headview) {
        mSwipeLayout = (RefreshLayout) view.findViewById(R.id.sw_layout);
        mListView = (ListView) view.findViewById(R.id.list);
        if (mListView != null) {
            mListView.addHeaderView(headview);
            mListView.setAdapter(adapter);
        }
        mSwipeLayout.setColorSchemeResources(R.color.cff00ddff, R.color.cff99cc00, R.color.cffffbb33,R.color.cffff4444);
        if (refreshListener != null) {
            mSwipeLayout.setOnRefreshListener(refreshListener);
        }
        if (loadListener != null) {
            mSwipeLayout.setOnLoadListener(loadListener);
        } else {
            mSwipeLayout.setLoadDisable();
        }
        return mSwipeLayout;
    }

    /**
     * Only acts while the fragment is attached and the dialog is showing, also while the host is
     * finishing.
     */
    public void mDismissDialog() {
        // getActivity() is checked because a detached fragment has no context to hand to
        // createLoadingDialog.
        if(dialog != null && dialog.isShowing() && getActivity() != null){
            TravelUtils.createLoadingDialog(getActivity(), "", false);
            dialog.dismiss();
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Empty hooks for subclasses; grant, denied and setTvUnread do nothing here.
     */
    public void  grant(int requestCode) {

    }

    public void setTvUnread(int number) {

    }

    public void denied(int requestCode) {

    }
}
