/*
 * Search screen that shows hot keywords and the user's search history as two tag groups, both
 * loaded from the server when it opens. The user can type a keyword and press Enter, tap a tag, or
 * clear the history. When status is 1, the chosen keyword goes back to the caller as the
 * "keyWorld" result. For any other status it opens ResultActivity. In both cases the screen then
 * closes. Every request first shows a progress dialog, and SearchP delivers the result to search
 * or clear, which dismiss it.
 */
package com.belmetor.australia.home.activity.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.common.BaseEntitiy;
import com.belmetor.australia.common.SharePerSetting;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.contrl.IParams;
import com.belmetor.australia.home.activity.searchresult.ResultActivity;
import com.belmetor.australia.home.adapter.FindAdapter;
import com.belmetor.australia.home.adapter.HistoryAdapter;
import com.belmetor.australia.home.entity.SearchEntity;
import com.belmetor.australia.interfaces.home.ISearch;
import com.belmetor.australia.network.ResponseCode;
import com.belmetor.australia.utilss.Logs;
import com.belmetor.australia.views.FlowTagLayout;
import com.belmetor.australia.views.OnTagClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements OnTagClickListener, ISearch.ISearchV{
    @BindView(R.id.historySearch)
    FlowTagLayout historySearch;
    @BindView(R.id.hotSearch)
    FlowTagLayout hotSearch;
    @BindView(R.id.findClear)
    TextView findClear;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    @BindView(R.id.edText)
    EditText edText;
    @BindView(R.id.tvCancle)
    TextView tvCancle;
    private FindAdapter findAdapter;
    private HistoryAdapter historyAdapter;
    /**
     * These lists back the adapters, so a tapped tag's position indexes the matching keyword; both
     * are replaced when server data arrives.
     */
    private List<String> findList;
    private List<String> historyList;
    SearchP presenter;
    /**
     * Read from the intent; 1 means return the keyword via setResult, while any other value,
     * including the default 0 from launch(Context), opens ResultActivity.
     */
    private int status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
        status = getIntent().getIntExtra("status",0);
        initView();
    }

    public static void launch(Context context){
        context.startActivity(new Intent(context,SearchActivity.class));
    }

    /**
     * For callers that want the keyword back; the result arrives with this requestCode.
     */
    public static void launch(Activity context,int requestCode,int status){
        Intent intent=new Intent(context,SearchActivity.class);
        intent.putExtra("status",status);
        context.startActivityForResult(intent, requestCode);
    }
    private void initView() {
        ButterKnife.bind(this);
        presenter =new SearchP(this);
        findList =new ArrayList<>();
        historyList =new ArrayList<>();
        findAdapter =new FindAdapter(this);
        findAdapter.onlyAddAll(findList);
        hotSearch.setAdapter(findAdapter);
        // The group ids passed here come back in onItemClick: 2 marks the hot tags and 1 the
        // history tags.
        hotSearch.setOnTagClickListener(this,2);
        historyAdapter =new HistoryAdapter(this);
        historyAdapter.onlyAddAll(historyList);
        historySearch.setAdapter(historyAdapter);
        historySearch.setOnTagClickListener(this,1);
        // Both sections stay hidden until search() receives a non-empty list for them.
        rl1.setVisibility(View.GONE);
        rl3.setVisibility(View.GONE);
        findClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed in the clear() callback, whether the request succeeded
                // or failed.
                mShowDialog();
                IParams params = new IParams();
                params.put("token", SharePerSetting.getToken());
                presenter.clear(params);
            }
        });
        edText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP handles one Enter press once, not on both down and up;
                // returning false leaves the event to default handling.
                if (keyCode==KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    String key= edText.getText().toString().trim();
                    // Whitespace-only input trims to an empty string and is ignored, so nothing
                    // happens.
                    if (!TextUtils.isEmpty(key)) {
                        Logs.e("我是搜索");
                        if(1==status){
                            Intent intent = new Intent();
                            intent.putExtra("keyWorld", key);
                            setResult(RESULT_OK,intent);
                            finish();
                        }else {
                            ResultActivity.launch(SearchActivity.this,key);
                            finish();
                        }
                    }
                }
                 return false;
            }
        });

        // Initial load of hot and history keywords, sent with the stored token.
        mShowDialog();
        IParams iParams=new IParams();
        iParams.put("token", SharePerSetting.getToken());
        presenter.search(iParams);
    }

    /**
     * Closing without setResult leaves a caller that used launch with a requestCode getting
     * RESULT_CANCELED.
     */
    @OnClick({R.id.tvCancle})
    public void doClick(View view) {
        finish();
    }

    @Override
    public void search(SearchEntity entitiy) {
        mDismissDialog();
        // A null entity (failed request) or a non-OK status leaves both sections as they were,
        // which is hidden on first load.
        if (entitiy !=null && entitiy.getStatusCode()==ResponseCode.STATAUS_OK){
            if (entitiy.getHotKeys()==null||entitiy.getHotKeys().size()==0){
                rl1.setVisibility(View.GONE);
            }else {
                rl1.setVisibility(View.VISIBLE);
                // The list reference is swapped so that onItemClick indexes the same data the
                // adapter shows.
                findList = entitiy.getHotKeys();
                findAdapter.onlyAddAll(entitiy.getHotKeys());
            }
            if (entitiy.getSearchKeys()==null||entitiy.getSearchKeys().size()==0){
               rl3.setVisibility(View.GONE);
            }else {
                rl3.setVisibility(View.VISIBLE);
                historyList = entitiy.getSearchKeys();
                historyAdapter.onlyAddAll(entitiy.getSearchKeys());
            }

        }
    }

    @Override
    public void clear(BaseEntitiy entitiy) {
        mDismissDialog();
        if (entitiy != null && entitiy.getStatusCode() == ResponseCode.STATAUS_OK) {
            // Only the history section is hidden; historyList and its adapter keep their entries.
            rl3.setVisibility(View.GONE);
        }
    }
    @Override
    public void onItemClick(FlowTagLayout parent, View view, int position, int group) {
       // Group 1 is the history layout; any other group is treated as the hot list.
       if (1==group){
           String string = historyList.get(position);
           if(1==status){
               Intent intent = new Intent();
               intent.putExtra("keyWorld", string);
               setResult(RESULT_OK,intent);
               finish();
           }else {
               ResultActivity.launch(this,string);
           }
       }else {
           String string = findList.get(position);
           if(1==status){
               Intent intent = new Intent();
               intent.putExtra("keyWorld", string);
               setResult(RESULT_OK,intent);
               finish();
           }else {
               ResultActivity.launch(this,string);
           }
       }
       // The screen closes after every tag tap, on either branch.
       finish();
    }
}
