/*
 * Shows a list of city names and returns the picked one to the activity that started it. onCreate
 * reads the pos extra, sets up the title bar, shows a dialog and asks HomeP for the city list;
 * HomeP answers through getMyCity, which closes the dialog, fills the adapter and wires item
 * clicks. A click sends back the chosen name as myCountry, plus pos unless it is -1. The other
 * IHome callbacks do nothing here.
 */
package com.belmetor.australia.guide.activity.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.guide.adapter.CountryAdapter;
import com.belmetor.australia.home.entity.CityListEntity;
import com.belmetor.australia.home.entity.HomeEntity;
import com.belmetor.australia.home.fragment.home.HomeP;
import com.belmetor.australia.interfaces.home.IHome;
import com.belmetor.australia.my.entity.TagListEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.require.entity.RequireListEntity;

import java.util.ArrayList;

//国家
public class CountryActivity extends BaseActivity implements IHome.IIHomeV, AdapterView.OnItemClickListener {
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    HomeP presenter;
    private CountryAdapter adapter;
    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.phone_code_title)
    String phone_code_title;

    private ArrayList<String> listData = new ArrayList<>();
    private int pos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.country_activity);
        // Defaults to 0 when the extra is missing, so only an explicit -1 keeps pos out of the
        // result.
        pos = getIntent().getIntExtra("pos", 0);
        ButterKnife.bind(this);
        tvTitle.setText(phone_code_title);
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);
        presenter = new HomeP(this);
        // The dialog is shown before the request, and getMyCity closes it first, whatever the
        // response is.
        mShowDialog();
        getCitys();
    }

    /**
     * 获取城市列表
     */
    private void getCitys() {
        IParams params = new IParams("");
        presenter.myCity(params);
    }

    /**
     * The caller gets the choice back in its onActivityResult under reqCode; pos is sent on and
     * returned unchanged.
     */
    public static void launch(Activity context, int reqCode,int pos) {
        Intent intent = new Intent(context, CountryActivity.class);
        intent.putExtra("pos", pos);
        context.startActivityForResult(intent, reqCode);
    }

    @OnClick(R.id.llLeft)
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
        }
    }

    @Override
    public void getList(RequireListEntity requireListEntity) {

    }

    @Override
    public void getHome(HomeEntity homeEntity) {

    }

    @Override
    public void getMyCity(CityListEntity entity) {
        mDismissDialog();
        // On a null response or a non-OK status, no adapter or click listener is set, so the
        // screen stays empty.
        if (entity == null || entity.getStatusCode() != ResponseCode.STATAUS_OK)
            return;
        if (entity.getCityList() != null && entity.getCityList().size() != 0) {
            for (CityListEntity.CityBean cityBean : entity.getCityList()) {
                // listData is never cleared, so a second call would add the names again after the
                // first set.
                listData.add(cityBean.getCityName());
            }
        }
        // An adapter is still built for an empty city list, giving an empty but initialised list.
        adapter = new CountryAdapter(this);
        adapter.addItems(listData);
        initFreshLayout(null, null, this, adapter, null);

        // Pull-to-refresh is turned off because the list is loaded only once, in onCreate.
        mSwipeLayout.setEnabled(false);
        mListView.setOnItemClickListener(this);
    }

    /**
     * 点击Item
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        if (-1!=pos){
            data.putExtra("pos", pos);
        }
        // position indexes the adapter's data, which holds the names in the order they were added
        // from the response.
        data.putExtra("myCountry", adapter.getDatas().get(position));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void getMyTag(TagListEntity tagListEntity) {

    }
}
