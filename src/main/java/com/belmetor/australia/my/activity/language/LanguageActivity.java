/*
 * Shows nine fixed language names in a grid for the user to tick, preselects those named in a
 * comma-separated "myLang" extra, and returns the ticked names as a comma-joined "myLangList"
 * result. launch starts it for a result from the guide-info editor. onCreate reads the extra, and
 * initView builds the list, marks the matches and hands the list to the adapter. Item clicks flip
 * each entry's isSelect between 0 and 1 in langList, which the adapter renders and backMyLang
 * reads. Both ways out, the header's left button and the system back, call backMyLang before the
 * activity finishes, so the caller always receives a result.
 */
package com.belmetor.australia.my.activity.language;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.my.activity.editinfo.EditGuideInfoActivity;
import com.belmetor.australia.my.adapter.LanguageAdapter;
import com.belmetor.australia.my.entity.LangEntity;

import java.util.ArrayList;

public class LanguageActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    /**
     * Holds the entries in display order; isSelect 1 means ticked and 0 means not, and each toggle
     * happens in place here.
     */
    ArrayList<LangEntity> langList = new ArrayList<>();
    /**
     * backMyLang appends each ticked entry to this list on every call.
     */
    ArrayList<LangEntity> tempList = new ArrayList<>();

    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.my_guid_info_lang_title)
    String my_guid_info_lang_title;


    /**
     * Created in initView; notifyDataSetChanged on it redraws the grid after a toggle.
     */
    LanguageAdapter adapter;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.gvLang)
    GridView gvLang;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_lang_list_acitivty);
        // Binding must come before initView, because initView reads the bound views, colour and
        // title string.
        ButterKnife.bind(this);

        // Null when the caller put no extra; initView then skips preselection and every entry
        // starts unticked.
        myLang = getIntent().getStringExtra("myLang");
        initView();
    }

    /**
     * Started for a result, so the caller gets "myLangList" back in onActivityResult under the
     * given requestCode.
     */
    public static void launch(EditGuideInfoActivity editGuideInfoActivity, String myLang, int requestCode) {
        Intent intent = new Intent(editGuideInfoActivity, LanguageActivity.class);
        intent.putExtra("myLang", myLang);
        editGuideInfoActivity.startActivityForResult(intent, requestCode);
    }

    private void initView() {
        tvTitle.setText(my_guid_info_lang_title);
        // INVISIBLE keeps the right slot's space in the header, while GONE removes the second slot
        // from layout.
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);

        LangEntity langEntity = new LangEntity();
        langEntity.setIsSelect(0);
        langEntity.setName("英语");
        LangEntity langEntity1 = new LangEntity();
        langEntity1.setIsSelect(0);
        langEntity1.setName("粤语");
        LangEntity langEntity2 = new LangEntity();
        langEntity2.setIsSelect(0);
        langEntity2.setName("普通话");
        LangEntity langEntity3 = new LangEntity();
        langEntity3.setIsSelect(0);
        langEntity3.setName("法语");
        LangEntity langEntity4 = new LangEntity();
        langEntity4.setIsSelect(0);
        langEntity4.setName("西班牙语");
        LangEntity langEntity5 = new LangEntity();
        langEntity5.setIsSelect(0);
        langEntity5.setName("阿拉伯语");
        LangEntity langEntity6 = new LangEntity();
        langEntity6.setIsSelect(0);
        langEntity6.setName("德语");
        LangEntity langEntity7 = new LangEntity();
        langEntity7.setIsSelect(0);
        langEntity7.setName("日语");
        LangEntity langEntity8 = new LangEntity();
        langEntity8.setIsSelect(0);
        langEntity8.setName("葡萄牙语");
        langList.add(langEntity);
        langList.add(langEntity1);
        langList.add(langEntity2);
        langList.add(langEntity3);
        langList.add(langEntity4);
        langList.add(langEntity5);
        langList.add(langEntity6);
        langList.add(langEntity7);
        langList.add(langEntity8);
        // Matching is exact string equality after splitting on commas, so "A,B" ticks A and B. A
        // name with surrounding spaces or one not in the list ticks nothing, and a repeated name
        // just ticks the same entry again.
        if (!TextUtils.isEmpty(myLang)) {
            String[] mList = myLang.split(",");
            for (int i = 0; i < langList.size(); i++) {
                for (int k = 0; k < mList.length; k++) {
                    if (langList.get(i).getName().equals(mList[k])) {
                        langList.get(i).setIsSelect(1);
                    }
                }

            }
        }
        adapter = new LanguageAdapter(this);
        adapter.addItems(langList);
        gvLang.setAdapter(adapter);
        gvLang.setOnItemClickListener(this);
    }

    /**
     * Raw comma-separated names from the launch extra; only initView reads it.
     */
    private String myLang;

    @OnClick(R.id.llLeft)
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.llLeft:
                backMyLang();
                // The result must be set before finish, or the caller would get no data.
                finish();
                break;

        }
    }

    @Override
    public void onBackPressed() {
        backMyLang();
        // super.onBackPressed finishes the activity, so backMyLang has to run first to put the
        // result in place.
        super.onBackPressed();
    }

    /**
     * Joins the names of ticked entries in list order, separated by commas, and always reports
     * RESULT_OK. With the first and third entries ticked, the loop builds "first,third," and the
     * trim gives "first,third". With nothing ticked the result is an empty string.
     */
    private void backMyLang() {
        StringBuffer sb = new StringBuffer();
        String listStr = "";
        for (int i = 0; i < langList.size(); i++) {
            if (1 == langList.get(i).getIsSelect()) {
                sb.append(langList.get(i).getName());
                sb.append(",");
                tempList.add(langList.get(i));
            }
        }
        // The guard keeps substring from getting an end index of -1 when nothing is ticked.
        if (sb.length() > 0) {
            listStr = sb.substring(0, sb.length() - 1);
        }
        Intent intent = new Intent();
        intent.putExtra("myLangList", listStr);
        setResult(RESULT_OK, intent);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Any isSelect value other than 0 counts as ticked and is reset to 0.
        if (langList.get(position).getIsSelect() == 0) {
            langList.get(position).setIsSelect(1);
        } else {
            langList.get(position).setIsSelect(0);
        }
        adapter.notifyDataSetChanged();
    }



}
