/*
 * Shows an order-review screen where the user taps one of five star views to set a score and types
 * a comment, then sends both for the order id taken from the launching intent. Taps reach doClick
 * through ButterKnife bindings: star taps go to setEvaBg, which fills the stars and stores score,
 * and the publish tap goes to submit. submit validates content and score, shows a progress dialog
 * and hands the parameters to the presenter, which calls back into getEvaluate with the server
 * reply or null. The layout must be set and ButterKnife bound before any bound field or the
 * presenter is used.
 */
package com.belmetor.australia.my.activity.evaluate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.interfaces.my.IEvaluate;
import com.belmetor.australia.my.entity.EvaluateEntity;
import com.belmetor.australia.my.fragment.orderlist.OrderFragment;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.ToastUtils;

public class EvaluateActivity extends BaseActivity implements IEvaluate.IEvaluateV{
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;

    @BindView(R.id.tvRight3)
    TextView tvRight3;
    @BindView(R.id.tvClick1)
    TextView tvClick1;
    @BindView(R.id.tvClick2)
    TextView tvClick2;
    @BindView(R.id.tvClick3)
    TextView tvClick3;
    @BindView(R.id.tvClick4)
    TextView tvClick4;
    @BindView(R.id.tvClick5)
    TextView tvClick5;
     @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tditContent)
    EditText tditContent;


    @BindString(R.string.evaluate_title)
    String evaluate_title;
    @BindString(R.string.evaluate_pub)
    String evaluate_pub;
    @BindString(R.string.evaluate_eva1)
    String evaluate_eva1;
    @BindString(R.string.evaluate_eva2)
    String evaluate_eva2;
    @BindString(R.string.evaluate_eva3)
    String evaluate_eva3;
    @BindString(R.string.evaluate_eva4)
    String evaluate_eva4;
    @BindString(R.string.evaluate_eva5)
    String evaluate_eva5;

    @BindString(R.string.toast_evaluate_content)
    String toast_evaluate_content;
    @BindString(R.string.toast_evaluate_score)
    String toast_evaluate_score;
    @BindDrawable(R.mipmap.evaluate_unselect)
    Drawable evaluate_unselect;
    @BindDrawable(R.mipmap.evaluate_select)
    Drawable evaluate_select;
    @BindColor(R.color.c6875f1)
    int c6875f1;
    @BindColor(R.color.c333333)
    int c333333;
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evaluate_activity);
        // If the extra is missing this falls back to 0, and that 0 is still sent as order_id.
        // launch always supplies the extra.
        order_id =getIntent().getIntExtra("order_id",0);
        // initView binds views and creates the presenter. It has to run after setContentView,
        // because binding looks views up in the inflated layout.
        initView();

    }
    /**
     * The screen is started from the fragment rather than its activity, so the result is delivered
     * to the fragment's onActivityResult. The value passed as resultCode becomes the request code
     * the fragment receives.
     */
    public static void launch(OrderFragment orderFragment, int resultCode, int order_id) {
        Intent intent = new Intent(orderFragment.getActivity(), EvaluateActivity.class);
        intent.putExtra("order_id", order_id);
        orderFragment.startActivityForResult(intent, resultCode);
    }
    /**
     * Created in initView. submit relies on it being non-null, which holds once onCreate has run.
     */
    IEvaluate.IEvaluateP presenter;
    private void initView() {
        ButterKnife.bind(this);
        presenter = new EvaluateP(this);
        tvTitle.setText(evaluate_title);
        tvTitle.setTextColor(c333333);
        // Adjusts the shared title bar. llRight1 is hidden but keeps its space, llRight2 is
        // removed from the layout, and a single text action that publishes the review is shown.
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvRight3.setVisibility(View.VISIBLE);
        tvRight3.setText(evaluate_pub);
        tvRight3.setTextColor(c6875f1);
    }

    @Override
    public void getEvaluate(EvaluateEntity entity) {
         mDismissDialog();
        if (entity != null) {
            if (entity.getStatusCode() == ResponseCode.STATAUS_OK) {
                ToastUtils.showToast("评论成功");
                finish();
            } else {
                ToastUtils.showToast(entity.getShowMessage());
            }
        }else {
            ToastUtils.showToast("评论失败");
        }
    }
    /**
     * One handler serves the back area, the publish action and the five stars. Each star passes
     * its position, 1 to 5, to setEvaBg.
     */
    @OnClick({R.id.tvClick1, R.id.tvClick2, R.id.tvClick3, R.id.tvClick4, R.id.tvClick5,R.id.tvRight3,R.id.llLeft})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvRight3:
                //点击了评论
                submit();
                break;
            case R.id.tvClick1:
                setEvaBg(1);
                break;
            case R.id.tvClick2:
                setEvaBg(2);
                break;
            case R.id.tvClick3:
                setEvaBg(3);
                break;
            case R.id.tvClick4:
                setEvaBg(4);
                break;
            case R.id.tvClick5:
                setEvaBg(5);
                break;
        }
    }

    /**
     * Content is trimmed first, so whitespace-only text counts as empty. The checks run content
     * first, then score, so only the first missing item is toasted.
     */
    private void submit() {
        String content = tditContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(toast_evaluate_content);
            return;
        }
        // score stays 0 until a star is tapped, so this blocks submission without a rating.
        if (score <= 0) {
            ToastUtils.showToast(toast_evaluate_score);
            return;
        }
        IParams iParams = new IParams();
        iParams.put("token", SharePerSetting.getToken());
        iParams.put("order_id", order_id);
        iParams.put("content", content);
        iParams.put("score",score);
        // The dialog is dismissed in getEvaluate, which the presenter calls on success and failure
        // alike.
        mShowDialog();
        presenter.myTag(iParams);
    }

    /**
     * Holds the last rating as 20 per selected star, with 0 meaning none has been chosen yet. It
     * is sent as the score parameter.
     */
    private int score = 0;

    //更改选中状态
    private void setEvaBg(int type) {
        // Fills stars 1 through type with the selected drawable and the rest with the unselected
        // one, sets the matching caption, and stores score as type times 20. For example, tapping
        // the third star gives score 60 with stars 1 to 3 selected. Values outside 1 to 5 change
        // nothing.
        switch (type) {
            case 1:
                score = 20;
                tvText.setText(evaluate_eva1);
                tvClick1.setBackground(evaluate_select);
                tvClick2.setBackground(evaluate_unselect);
                tvClick3.setBackground(evaluate_unselect);
                tvClick4.setBackground(evaluate_unselect);
                tvClick5.setBackground(evaluate_unselect);
                break;
            case 2:
                score = 40;
                tvText.setText(evaluate_eva2);
                tvClick1.setBackground(evaluate_select);
                tvClick2.setBackground(evaluate_select);
                tvClick3.setBackground(evaluate_unselect);
                tvClick4.setBackground(evaluate_unselect);
                tvClick5.setBackground(evaluate_unselect);
                break;
            case 3:
                score = 60;
                tvText.setText(evaluate_eva3);
                tvClick1.setBackground(evaluate_select);
                tvClick2.setBackground(evaluate_select);
                tvClick3.setBackground(evaluate_select);
                tvClick4.setBackground(evaluate_unselect);
                tvClick5.setBackground(evaluate_unselect);
                break;
            case 4:
                score = 80;
                tvText.setText(evaluate_eva4);
                tvClick1.setBackground(evaluate_select);
                tvClick2.setBackground(evaluate_select);
                tvClick3.setBackground(evaluate_select);
                tvClick4.setBackground(evaluate_select);
                tvClick5.setBackground(evaluate_unselect);
                break;
            case 5:
                score = 100;
                tvText.setText(evaluate_eva5);
                tvClick1.setBackground(evaluate_select);
                tvClick2.setBackground(evaluate_select);
                tvClick3.setBackground(evaluate_select);
                tvClick4.setBackground(evaluate_select);
                tvClick5.setBackground(evaluate_select);
                break;
        }

    }
}
