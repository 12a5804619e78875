/*
 * Lists the users recorded against this user's share, refreshed by pulling down. A refresh builds
 * a token parameter and passes it through RecordListP to RecordListM, which posts it. The answer
 * comes back into getData here, or null if the request failed. Each good answer replaces the whole
 * list, so repeated refreshes never stack rows.
 */
package com.belmetor.australia.my.activity.recommend.record;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IRecommendRecord;
import com.belmetor.australia.my.adapter.RecordListAdapter;
import com.belmetor.australia.my.entity.RecordListEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.utilss.TravelUtils;

/**
 * Recommend records: the users who joined through this user's share.
 */
public class RecordListActivity extends BaseActivity implements IRecommendRecord.IRecommendRecordV,
        SwipeRefreshLayout.OnRefreshListener {

    private IRecommendRecord.IRecommendRecordP presenter;
    private RecordListAdapter adapter;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, RecordListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_list_activity);
        // The presenter is made before the refresh layout is set up, because onRefresh calls it
        // and a refresh may start right after.
        presenter = new RecordListP(this);
        ((TextView) findViewById(R.id.tvTitle)).setText(R.string.recommend_firend_record);
        findViewById(R.id.llLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new RecordListAdapter(this);
        initFreshLayout(this, null, this, adapter);
        TravelUtils.firstFresh(mSwipeLayout, this);
    }

    @Override
    public void onRefresh() {
        // Sends only the token, so every refresh fetches the whole list again.
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        presenter.getData(params);
    }

    @Override
    public void getData(RecordListEntity entity) {
        // The refresh is finished before any check, so it also ends when the request failed and
        // entity is null.
        TravelUtils.loadFinish(mSwipeLayout);
        if (entity == null) {
            return;
        }
        if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
            // Clearing before adding makes the list match the latest answer instead of growing on
            // each refresh.
            adapter.clearItems();
            adapter.addItems(entity.getRecordList());
        } else {
            ToastUtils.showToast(entity.getShowMessage());
        }
    }
}
