/*
 * Lets the user pick images and shows the picked paths. The first button starts
 * ChangePictureActivity for request 123; its result clears the path list and posts one handler
 * message per picked path, and each message appends a non-empty path and rewrites tvPath with the
 * whole list. A result for request 11 adds item URLs to the same list without refreshing tvPath.
 * The second button only shows the inherited dialog.
 */
package com.belmetor.australia.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.entity.DummyContent;
import com.belmetor.australia.photo.ChangePictureActivity;

import java.util.ArrayList;

public class MyServiceActivity extends BaseActivity {
    @BindView(R.id.btnImage)
    Button btnImage;
    @BindView(R.id.btnImage1)
    Button btnImage1;
    @BindView(R.id.tvPath)
    TextView tvPath;
    private ArrayList<String> paths = new ArrayList<>();

    /**
     * Created with no looper argument, so it binds to the thread building the activity; the
     * messages posted in onActivityResult therefore run afterward, one at a time, in posting
     * order.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 123) {
                String path = (String) msg.obj;
                // Empty or null paths are skipped and never reach the list.
                if (!TextUtils.isEmpty(path)) {
                    paths.add(path);
                    // The text is rebuilt from the whole list on each message: picking "a" and
                    // then "b" shows "a\n" first, then "a\nb\n".
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < paths.size(); i++) {
                        sb.append(paths.get(i) + "\n");
                    }
                    tvPath.setText(sb);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_service_activity);
        initView();
    }

    private void initView() {
        // Must run after setContentView; until it does, btnImage, btnImage1 and tvPath are null.
        ButterKnife.bind(this);


    }

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyServiceActivity.class));
    }

    @OnClick({R.id.btnImage, R.id.btnImage1})
    public void doClick(View view) {

        switch (view.getId()) {
            case R.id.btnImage://图片库
                // A fresh, empty local list that shadows the field, so the paths already collected
                // are not passed along.
                ArrayList<String> paths = new ArrayList<>();
                ChangePictureActivity.launch(getActivity(), 123, paths, 2);
                break;

            case R.id.btnImage1://上传文件
                doUpload();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 123) {
            // A result for request 123 replaces the collected paths with the picked ones.
            paths.clear();
            for (String path : data.getStringArrayListExtra("paths")) {
                handler.sendMessage(handler.obtainMessage(123, path));
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 11) {
            // This local list shadows the field, which is why the loop writes to this.paths. These
            // URLs are added without a handler message, so tvPath is not updated, and a later
            // result for request 123 clears them.
            ArrayList<DummyContent.DummyItem> paths = (ArrayList<DummyContent.DummyItem>) data.getSerializableExtra("data");
            for (DummyContent.DummyItem item : paths) {
                this.paths.add(item.getPicUrl());
            }
        }
    }

    /**
     * Only calls the inherited mShowDialog.
     */
    private void doUpload() {
        mShowDialog();
    }

}
