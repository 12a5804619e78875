/*
 * Shows a grid of images handed over through TravelApplication and returns the chosen paths
 * appended to those the caller already had. onCreate takes the stashed list and copies it into the
 * static dataList. It then builds an ImageGridAdapter that shares paths, max and a Handler; the
 * adapter reports its selection count through TextCallback for the button label. The done button
 * merges the adapter's selected values into paths up to max, then sets the result and closes.
 */
package com.belmetor.australia.photo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.belmetor.australia.R;
import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.utilss.Bimp;
import com.belmetor.australia.utilss.ToastUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 这个是用于进行图片展示的界面
 */
public class ImageGridActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Key under which the image list is stashed in TravelApplication; onCreate reads it and then
     * removes it.
     */
    public static final String EXTRA_IMAGE_LIST = "imagelist";
    /**
     * Result code passed to setResult when the done button returns at least one path.
     */
    private static final int FLAG_CHOOSE_PHOTO = 5;
    /**
     * Static and replaced with a fresh list on each onCreate, so it always reflects the latest
     * opened grid.
     */
    public static List<ImageItem> dataList = new ArrayList<>();

    private GridView gridView;
    private ImageGridAdapter adapter;
    private AlbumHelper helper;
    private Button bt;
    private int max;
    private ArrayList<String> paths;

    /**
     * Handed to the adapter; what 0 shows a toast naming the current max.
     */
    @SuppressLint("HandlerLeak")
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    ToastUtils.showToast("每次最多选择" + max + "张图片");
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_grid);
        // paths must be non-null, since initView and the done button call size() on it.
        paths = getIntent().getStringArrayListExtra("paths");
        max = getIntent().getIntExtra("max", 1);
        helper = AlbumHelper.getHelper();
        helper.init(getApplicationContext());
        List<ImageItem> d = (List<ImageItem>) TravelApplication.getData(ImageGridActivity.EXTRA_IMAGE_LIST);
        // Removing the entry after reading stops a later opening of this page from reusing the
        // same list.
        TravelApplication.remove(ImageGridActivity.EXTRA_IMAGE_LIST);
        dataList = new ArrayList<ImageItem>();
        if (null != d) {
            // Each item is copied into a new ImageItem with only imageId and imagePath set, so the
            // adapter never changes the stashed objects.
            for (ImageItem i : d) {
                ImageItem item = new ImageItem();
                item.imageId = i.imageId;
                item.imagePath = i.imagePath;
                dataList.add(item);
            }
        }
        bt = (Button) findViewById(R.id.bt);
        initView();
        bt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<String>();
                Collection<String> c = adapter.map.values();
                Iterator<String> it = c.iterator();
                for (; it.hasNext(); ) {
                    list.add(it.next());
                }

                // Selected paths are added only while paths holds fewer than max. With 2 existing
                // paths, max 3 and 2 selected, only the first value from the map's iteration order
                // is added.
                for (int i = 0; i < list.size(); i++) {
                    if (paths.size() < max) {
                        paths.add(list.get(i));
                    }
                }
                // The result intent is set only when Bimp.act_bool is true and paths is non-empty,
                // and the flag is then cleared.
                if (Bimp.act_bool) {
                    Intent data = new Intent();
                    data.putExtra("paths", paths);
                    if (paths.size() > 0) {
                        setResult(FLAG_CHOOSE_PHOTO, data);
                    }

                    Bimp.act_bool = false;
                }
                if (paths.size() > 0) {
                    finish();
                } else {
                    ToastUtils.popoToast("请选择图片");
                }
            }

        });

    }

    private void initView() {
        gridView = (GridView) findViewById(R.id.gridview);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new ImageGridAdapter(ImageGridActivity.this, dataList, mHandler, gridView, paths, max);
        gridView.setAdapter(adapter);
        // Scrolls to the last image; with an empty list the position is -1.
        gridView.setSelection(dataList.size() - 1);
        if (paths.size() > 0) {
            bt.setText("完成(" + (paths.size()) + ")");
        }
        adapter.setTextCallback(new ImageGridAdapter.TextCallback() {
            public void onListen(int count) {
                // The label counts the new selections plus the paths already held: 1 selected with
                // 2 existing shows 完成(3).
                int size = count + paths.size();
                bt.setText("完成(" + size + ")");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
