/*
 * Lets the user pick tags. launch passes the currently selected tags in, and onCreate binds the
 * views and asks the presenter for the full tag list. getMyTag marks the passed-in tags as
 * selected and shows the list in a FlowTagLayout, and each tap toggles one tag. Leaving by the
 * back arrow or the system back key packs the selected tags into the result intent under
 * "myTagList". The adapter's items carry the selection as isSelect, which both the tap handler and
 * backMyTag read.
 */
package com.belmetor.australia.my.activity.tag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.belmetor.australia.interfaces.my.IMyTag;
import com.belmetor.australia.my.adapter.TagListAdapter;
import com.belmetor.australia.my.entity.InfoTagsEntity;
import com.belmetor.australia.my.entity.TagListEntity;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.SoftHideKeyBoardUtil;
import com.belmetor.australia.utilss.ToastUtils;
import com.belmetor.australia.views.FlowTagLayout;
import com.belmetor.australia.views.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 *  我的 标签管理
 */

public class TagListActivity extends BaseActivity implements
        IMyTag.IMyTagV,OnTagClickListener
{

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llRight1)
    LinearLayout llRight1;
    @BindView(R.id.llRight2)
    LinearLayout llRight2;
    @BindView(R.id.flowTag)
    FlowTagLayout flowTag;

    /**
     * 标签列表适配器
     */
    TagListAdapter adapter;
    /**
     * Created in initView after binding; this activity is its view, so the presenter's result
     * arrives in getMyTag.
     */
    MyTagP presenter;

    @BindColor(R.color.c333333)
    int c333333;
    @BindString(R.string.my_guid_info_tag_title)
    String my_guid_info_tag_title;

    /**
     * 传过来的所有已选中特征列表
     */
    private List<InfoTagsEntity> myTagList = new ArrayList<>();

//======================enter=========================

    public static void launch(Activity ativity, ArrayList<InfoTagsEntity> mDatas, int requestCode) {
        Intent intent = new Intent(ativity, TagListActivity.class);
        // The list travels as a Serializable extra under the same key that onCreate reads and that
        // backMyTag uses for the result.
        intent.putExtra("myTagList", mDatas);
        ativity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tag_list_acitivty);
        SoftHideKeyBoardUtil.assistActivity(this);
        // The cast relies on the caller having used launch, which puts an ArrayList under this
        // key.
        myTagList = (ArrayList<InfoTagsEntity>) getIntent().getSerializableExtra("myTagList");
        initView();
    }

    private void initView() {
        // Binding must come first: every field used below, including the color and the title
        // string, is filled by ButterKnife.bind.
        ButterKnife.bind(this);
        presenter = new MyTagP(this);


        tvTitle.setText(my_guid_info_tag_title);
        llRight1.setVisibility(View.INVISIBLE);
        llRight2.setVisibility(View.GONE);
        tvTitle.setTextColor(c333333);
        //1.适配器
        adapter = new TagListAdapter(TagListActivity.this);
        flowTag.setAdapter(adapter);
        //2.监听事件
        flowTag.setOnTagClickListener(this,1);
        IParams iParams = new IParams();
        // The loading dialog opened here is closed in getMyTag, which the model reaches on
        // success, on server error and on failure alike.
        mShowDialog();
        presenter.myTag(iParams);
    }

    @OnClick({R.id.llLeft})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.llLeft: // 选好以后，手机返回选中的数据
                // The result is set before finish so that it is in place when the activity closes.
                backMyTag();
                finish();
                break;
        }
    }


    /**
     * 系统退出监听
     */
    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed, which closes the activity.
        backMyTag();
        super.onBackPressed();
    }

    /**
     * 返回 已选中的数据
     */
    private void backMyTag() {
        // Builds new entities carrying only tag_id and tag_name for each item whose isSelect is 1.
        // For example, five loaded tags with the second and fourth selected return a two-item
        // list. If nothing was loaded, an empty list is returned.
        List<InfoTagsEntity> backList = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (1 == adapter.getItem(i).getIsSelect()) {
                InfoTagsEntity myTagEntity = new InfoTagsEntity();
                myTagEntity.setTag_id(adapter.getItem(i).getTag_id());
                myTagEntity.setTag_name(adapter.getItem(i).getTag_name());
                backList.add(myTagEntity);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("myTagList", (ArrayList<InfoTagsEntity>)backList);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void getMyTag(TagListEntity myTagEntity) {
        mDismissDialog();
        // A null entity means the model's error path, so only the dialog is dismissed.
        if (null != myTagEntity) {
            if (ResponseCode.STATAUS_OK == myTagEntity.getStatusCode()) {
                // A missing or empty tag list leaves the adapter untouched.
                if (null == myTagEntity.getTaglist() || 0 == myTagEntity.getTaglist().size())
                    return;

                // Every loaded tag_id is compared with every passed-in one, so the cost is loaded
                // times selected. A loaded tag is marked selected if any passed-in entry matches.
                // Passed-in tags absent from the loaded list are not shown and so are not returned
                // by backMyTag.
                for (int i = 0; i < myTagEntity.getTaglist().size(); i++) {
                    for (int j = 0; j < myTagList.size(); j++) {
                        if (myTagEntity.getTaglist().get(i).getTag_id().equals(myTagList.get(j).getTag_id())) {
                            myTagEntity.getTaglist().get(i).setIsSelect(1);
                        }
                    }
                }
                adapter.onlyAddAll(myTagEntity.getTaglist());

            } else {
                ToastUtils.showToast(myTagEntity.getShowMessage());
            }
        }
    }

    /**
     * 标签点击事件
     * @param parent
     * @param view
     * @param position
     * @param subPosition
     */
    @Override
    public void onItemClick(FlowTagLayout parent, View view, int position, int subPosition) {
        // Toggles between 1 and 0. Any value other than 1 counts as unselected and becomes 1.
        if (1 == adapter.getItem(position).getIsSelect()) {
            adapter.getItem(position).setIsSelect(0);
        } else {
            adapter.getItem(position).setIsSelect(1);
        }
        adapter.notifyDataSetChanged();
    }
}
