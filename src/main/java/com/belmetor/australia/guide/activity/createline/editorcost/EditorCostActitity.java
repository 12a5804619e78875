/*
 * Screen for editing a line's cost: price, free text, number of people and number of days. launch
 * starts it for a result with an EditorCostEntity under the key "costData". onCreate reads that
 * extra and initView fills the fields from it. Saving through the right-hand button or back press
 * builds a new entity and returns it under the same key with RESULT_OK, but only if the price is
 * above 0.
 */
package com.belmetor.australia.guide.activity.createline.editorcost;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.guide.entity.EditorCostEntity;
import com.belmetor.australia.utilss.CashierInputFilter;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.views.NumOptionView;

/**
 * 创建线路编辑费用说明的界面
 */

public class EditorCostActitity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edPrice)
    EditText edPrice;
    @BindView(R.id.edContent)
    EditText edContent;
    @BindView(R.id.novPeole)
    NumOptionView novPeole;
    @BindView(R.id.novDay)
    NumOptionView novDay;
    @BindView(R.id.tvRight3)
    TextView tvRight3;
    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.guide_create_line_cost_title)
    String guide_create_line_cost_title;
    /**
     * Read from the intent in onCreate; initView calls its getters without a null check, so launch
     * must always be given a non-null entity.
     */
    private EditorCostEntity costData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_line_cost_activity);
        // This must run before initView, which reads costData to fill the fields.
        costData = (EditorCostEntity) getIntent().getSerializableExtra("costData");
        initView();
    }

    /**
     * The caller gets the edited entity in onActivityResult under "costData", the same key used
     * here, with the requestCode it passed.
     */
    public static void launch(Activity activity, EditorCostEntity costEntity, int requestCode) {
        Intent intent = new Intent(activity, EditorCostActitity.class);
        intent.putExtra("costData", costEntity);
        activity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        // Binding needs the layout set by setContentView in onCreate first, or the views can't be
        // found.
        ButterKnife.bind(this);
        tvTitle.setText(guide_create_line_cost_title);
        tvTitle.setTextColor(c333333);
        tvRight3.setText("保存");
        tvRight3.setVisibility(View.VISIBLE);
        // A price of 0 counts as unset, so the field stays empty; a stored 12.5 shows as "12.5".
        if (0 != costData.getPrice()) {
            edPrice.setText(String.valueOf(costData.getPrice()));
        }

        if (costData.getContent() != null) {
            edContent.setText("" + costData.getContent());
        }
        // A count of 0 is shown as 1; for example a new entity with days 0 shows 1 day.
        if (costData.getPeople() != 0) {
            novPeole.setShowNum(costData.getPeople());
        } else {
            novPeole.setShowNum(1);
        }
        if (costData.getDays() != 0) {
            novDay.setShowNum(costData.getDays());
        } else {
            novDay.setShowNum(1);
        }
        novPeole.setLessNum(1);
        novDay.setLessNum(1);
        InputFilter[] filters = {new CashierInputFilter()};
        edPrice.setFilters(filters);
    }

    @OnClick({R.id.llLeft, R.id.tvRight3})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft:
                finish();
                break;
            case R.id.tvRight3:
                setCarryData();
                break;
        }
    }

    private void setCarryData() {

        String priceString = edPrice.getText().toString().trim();
        String contentString = edContent.getText().toString().trim();
        int peolecount = novPeole.getNumCount();
        int daycount = novDay.getNumCount();
        // With an empty or zero price no result is set and the screen stays open.
        if (TextUtils.isEmpty(priceString) || Float.parseFloat(priceString) <= 0) {
            ToastUtils.showToast("费用必须大于0哦！");
            return;
        }
        float price = Float.parseFloat(priceString);
        // A new entity is built and costData is left untouched, so the caller gets only the values
        // on screen, with the content trimmed.
        EditorCostEntity editorCostEntity = new EditorCostEntity();
        editorCostEntity.setPrice(price);
        editorCostEntity.setContent(contentString);
        editorCostEntity.setPeople(peolecount);
        editorCostEntity.setDays(daycount);
        Intent intent = new Intent();
        intent.putExtra("costData", editorCostEntity);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * setCarryData either finishes with RESULT_OK or shows the toast and returns. super then
     * closes the screen anyway, so with a bad price the caller gets the default RESULT_CANCELED
     * and no data.
     */
    @Override
    public void onBackPressed() {
        setCarryData();
        super.onBackPressed();
    }
}
