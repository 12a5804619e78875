/*
 * Album screen: it reads the earlier paths and max from its intent and lists the folders that
 * AlbumHelper finds. A tap on a folder puts its images in TravelApplication's data store and
 * starts ImageGridActivity with paths and max. When the grid answers FLAG_CHOOSE_PHOTO, this
 * screen passes the grid's intent back as RESULT_OK and closes.
 */
package com.belmetor.australia.photo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.TravelApplication;
import com.belmetor.australia.contrl.BaseActivity;
import com.belmetor.australia.utilss.Bimp;

import java.util.ArrayList;
import java.util.List;

/**
 * The album: the folders of pictures. A folder opens its pictures (ImageGridActivity); the pictures
 * picked there come back as RESULT_OK with "paths", after those already picked ("paths" in, at most
 * "max" in all).
 */
public class PicsActivity extends BaseActivity {

    private static final int PICK_IN_FOLDER = 1;
    /** ImageGridActivity's answer when pictures were picked. */
    private static final int FLAG_CHOOSE_PHOTO = 5;

    private List<ImageBucket> buckets;
    private ArrayList<String> paths;
    private int max;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pics_activity);
        paths = getIntent().getStringArrayListExtra("paths");
        // Missing paths means that nothing was picked before.
        if (paths == null) {
            paths = new ArrayList<>();
        }
        // max defaults to 1 when the intent gives none.
        max = getIntent().getIntExtra("max", 1);
        ((TextView) findViewById(R.id.tvTitle)).setText("相册");
        findViewById(R.id.llLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AlbumHelper helper = AlbumHelper.getHelper();
        // init with the application context has to come before the query that uses it.
        helper.init(getApplicationContext());
        // The media store query runs on the main thread, inside onCreate.
        buckets = helper.getImagesBucketList();
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ImageBucketAdapter(this, buckets));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The image list travels through TravelApplication under
                // ImageGridActivity.EXTRA_IMAGE_LIST, not inside the intent.
                TravelApplication.putData(ImageGridActivity.EXTRA_IMAGE_LIST, buckets.get(position).imageList);
                Bimp.act_bool = true;
                Intent intent = new Intent(PicsActivity.this, ImageGridActivity.class);
                // A fresh ArrayList copy of paths goes into the intent.
                intent.putExtra("paths", new ArrayList<>(paths));
                intent.putExtra("max", max);
                startActivityForResult(intent, PICK_IN_FOLDER);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the grid's FLAG_CHOOSE_PHOTO answer counts; a back press or any other code leaves
        // this screen open.
        if (requestCode == PICK_IN_FOLDER && resultCode == FLAG_CHOOSE_PHOTO) {
            // The grid's intent, with its "paths", is passed on as it is.
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
