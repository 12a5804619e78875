/*
 * Shows a pull-to-refresh list backed by a DetailsAdapter inside detail_detail_fragment.
 * initFreshLayout is given this fragment as both the refresh listener and the load-more listener.
 * A refresh empties the adapter and ends the refresh indicator. Loading more does nothing.
 */
package com.belmetor.australia.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseFragment;
import com.belmetor.australia.home.adapter.DetailsAdapter;
import com.belmetor.australia.home.entity.DetailsEntity;
import com.belmetor.australia.utilss.TravelUtils;
import com.belmetor.australia.widget.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends BaseFragment implements  SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    private List<DetailsEntity> list;
    private DetailsAdapter adapter;
    private View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not applied against the
        // container.
        view = inflater.inflate(R.layout.detail_detail_fragment,null,false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        list = new ArrayList<DetailsEntity>();
        DetailsEntity entity = new DetailsEntity();
        list.add(entity);
        list.add(entity);
        list.add(entity);
        adapter = new DetailsAdapter(getActivity());
        // This fragment is passed twice: once as the refresh listener and once as the load
        // listener.
        initFreshLayout(this,this,view,adapter);
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onRefresh() {
        // After a refresh the list stays empty, because nothing adds items afterwards.
        adapter.clearItems();
        TravelUtils.loadFinish(mSwipeLayout);
    }
}
