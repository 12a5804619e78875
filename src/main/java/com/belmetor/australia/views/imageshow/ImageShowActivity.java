/*
 * Shows a full-screen, swipeable pager of images given as path or URI strings, with a
 * "current/total" counter. Callers start it through a launch method, which packs the list, the
 * starting index and the download and delete flags into the intent. init reads them back, builds
 * an ImageShowAdapter and selects the start page. Tapping an image closes the screen, and the
 * adapter's delete button returns the shortened list through setResult, which two launch variants
 * receive via startActivityForResult.
 */
package com.belmetor.australia.views.imageshow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseActivity;

import java.util.ArrayList;

/**
 * 图片查看
 */
public class ImageShowActivity extends BaseActivity {

    private ViewPager vpImages;
    private ArrayList<String> mImages;
    private ImageShowAdapter mAdapter;
    private TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_image_show);
        super.onCreate(savedInstanceState);
        vpImages = (ViewPager) findViewById(R.id.vp_image_show);
        tvIndex = (TextView) findViewById(R.id.tv_image_show_index);

        init();

        vpImages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Pages are zero-based and the label is one-based, so position 2 of 5 images reads
                // "3/5".
                tvIndex.setText((position + 1) + "/" + mImages.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The caller's onActivityResult gets requestCode and, after a delete, the remaining list under
     * "paths".
     */
    public static void launch(int requestCode, Activity from, ArrayList<String> list, int position, boolean isDownload,
            boolean isDelete) {
        Intent intent = new Intent(from, ImageShowActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("imageUris", list);
        intent.putExtra("isDownload", isDownload);
        intent.putExtra("isDelete", isDelete);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as above, but the result goes to the fragment's onActivityResult; from only
     * supplies the context for the intent.
     */
    public static void launch(Fragment fragment, int requestCode, Activity from, ArrayList<String> list, int position, boolean isDownload,
            boolean isDelete) {
        Intent intent = new Intent(from, ImageShowActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("imageUris", list);
        intent.putExtra("isDownload", isDownload);
        intent.putExtra("isDelete", isDelete);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Plain viewing: download and delete are both off and no result is expected.
     */
    public static void launch(Context from, ArrayList<String> list, int position) {
        Intent intent = new Intent(from, ImageShowActivity.class);
        intent.putExtra("index", position);
        intent.putExtra("imageUris", list);
        intent.putExtra("isDownload", false);
        intent.putExtra("isDelete", false);
        from.startActivity(intent);
    }

    private void init() {
        // A non-empty comma-separated "imageUri" string takes precedence over the "imageUris"
        // list.
        String imagePaths = getIntent().getStringExtra("imageUri");
        if (!TextUtils.isEmpty(imagePaths)) {
            initImages(imagePaths);
        } else {
            mImages = getIntent().getStringArrayListExtra("imageUris");
        }
        int current = getIntent().getIntExtra("index", 0);
        boolean isDownload = getIntent().getBooleanExtra("isDownload", false);
        boolean isDelete = getIntent().getBooleanExtra("isDelete", false);
        mAdapter = new ImageShowAdapter(this, mImages, isDownload, isDelete);
        mAdapter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vpImages.setAdapter(mAdapter);
        // An out-of-range start index leaves the pager on its first page and the counter text as
        // the layout sets it, until a page is selected.
        if (current < mImages.size()) {
            vpImages.setCurrentItem(current);
            tvIndex.setText((current + 1) + "/" + mImages.size());
        }
    }

    private void initImages(String imagePaths) {
        mImages = new ArrayList<String>();
        if (!TextUtils.isEmpty(imagePaths)) {
            // Pieces are kept as they are, so "a.jpg, b.jpg" gives "a.jpg" and " b.jpg" with its
            // leading space, and "a,,b" gives three entries, the middle one empty.
            String[] list = imagePaths.split(",");
            for (String uri : list) {
                mImages.add(uri);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
