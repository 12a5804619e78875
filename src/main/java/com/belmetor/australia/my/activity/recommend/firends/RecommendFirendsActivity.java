/*
 * Shows the user's recommend image and lets it be shared. On creation it binds views and builds a
 * RecommendRecordP with itself as the view. It then sets up the title bar with a record link,
 * shows a loading dialog and requests data with the stored token. The presenter answers through
 * getData, which closes the dialog and then either stores and loads the image URL or shows the
 * server's message. Tapping the image opens the share screen only after a URL has been stored.
 */
package com.belmetor.australia.my.activity.recommend.firends;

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
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IRecommendFirends;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.my.activity.recommend.record.RecordListActivity;
import com.belmetor.australia.my.entity.RecommendFirendsEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.ushare.ShareActivity;
import com.belmetor.australia.utilss.ToastUtils;

public class RecommendFirendsActivity extends BaseActivity implements IRecommendFirends.IRecommendFirendsV {

    public static void launch(Context context) {
        Intent intent = new Intent(context, RecommendFirendsActivity.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.tvRight3)
    TextView tvRight3;
    @BindView(R.id.ivPic)
    ImageView ivPic;

    @BindString(R.string.recommend_firend_title)
    String recommend_firend_title;
    @BindString(R.string.recommend_firend_record)
    String recommend_firend_record;
    /**
     * Created in initView with this activity as its view; the presenter reports back through
     * getData.
     */
    IRecommendFirends.IRecommendFirendsP presenter;
    @BindColor(R.color.c6875f1)
    int c6875f1;
    @BindColor(R.color.c333333)
    int c333333;

    /**
     * Stays empty until a successful response arrives, and while empty, image taps do nothing.
     */
    private String pathUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommend_firends_activity);
        initView();
    }

    private void initView() {
        ButterKnife.bind(this);
        // The presenter must exist before the request below, and the dialog is shown before the
        // request so getData has one to dismiss.
        presenter = new RecommendRecordP(this);
        tvTitle.setText(recommend_firend_title);
        tvTitle.setTextColor(c333333);
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvRight3.setVisibility(View.VISIBLE);
        tvRight3.setText(recommend_firend_record);
        tvRight3.setTextColor(c6875f1);
        IParams params = new IParams();
        params.put("token", SharePerSetting.getToken());
        mShowDialog();
        presenter.getData(params);
    }

    @OnClick({R.id.llLeft, R.id.tvRight3, R.id.ivPic})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvRight3:
                // 推荐记录
                RecordListActivity.launch(this);
                break;
            case R.id.ivPic:
                // Skips sharing before the image URL has loaded, or when the server sent an empty
                // one.
                if (TextUtils.isEmpty(pathUrl)) return;
                // The share screen receives fixed link, title, image and description text, the
                // number 1, and the loaded image URL.
                ShareActivity.launch(this, "https://backend.shop.example/apph5/ShoppingH5/DetailShare/detail.html?itemId=69",
                        "《小桥之春》3D个性定化定制耳钉 18K黄金",
                        "http://images.shop.example/21977",
                        "示例商城黄金珠宝首饰热卖中，新颖独特，这款可能适合你",
                        1,
                        pathUrl);
                break;
        }
    }

    @Override
    public void getData(RecommendFirendsEntity entity) {
        // The dialog is dismissed first so it also closes on failure; a null entity, which the
        // model sends on a failed request, ends here with no message.
        mDismissDialog();
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                // The URL is kept for sharing and is also loaded into ivPic.
                pathUrl = entity.getRecommendImage();
                ImageLoader.loadPic(ivPic, entity.getRecommendImage());
            } else {
                ToastUtils.showToast(entity.getShowMessage());
            }
        }
    }
}
