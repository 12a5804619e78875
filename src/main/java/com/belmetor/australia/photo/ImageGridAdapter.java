/*
 * Grid adapter for one folder's pictures. Each cell loads its picture from the file path and shows
 * a check mark when its id is in map. A tap toggles that entry but refuses a new pick once map
 * plus the earlier paths reach max, and each change reports map's new size to textCallback.
 */
package com.belmetor.australia.photo;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.belmetor.australia.R;
import com.belmetor.australia.loader.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The pictures of a folder; a tap checks or unchecks one. Together with the paths picked before,
 * at most max can be checked; one more tells handler (what 0).
 */
public class ImageGridAdapter extends BaseAdapter {

    /**
     * Receives how many pictures are checked in this grid, not counting the earlier paths.
     */
    public interface TextCallback {
        void onListen(int count);
    }

    /** The checked pictures' paths, by picture id. */
    public Map<String, String> map = new LinkedHashMap<>();

    private final Activity activity;
    private final List<ImageItem> dataList;
    private final Handler handler;
    private final ArrayList<String> paths;
    /**
     * Limit on map.size() plus paths.size(); with max 9 and 4 earlier paths, 5 pictures can be
     * checked here.
     */
    private final int max;
    private TextCallback textCallback;

    public ImageGridAdapter(Activity activity, List<ImageItem> dataList, Handler handler, GridView gridView,
                            ArrayList<String> paths, int max) {
        this.activity = activity;
        this.dataList = dataList;
        this.handler = handler;
        this.paths = paths;
        this.max = max;
    }

    public void setTextCallback(TextCallback textCallback) {
        this.textCallback = textCallback;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView; the click listener is replaced on every call, so it always refers to
        // this position's item.
        View view = convertView != null ? convertView : View.inflate(activity, R.layout.item_image_grid, null);
        final ImageItem item = dataList.get(position);
        final ImageView check = (ImageView) view.findViewById(R.id.isselected);
        ImageLoader.loadPic((ImageView) view.findViewById(R.id.image), "file://" + item.imagePath);
        // Visibility is reset on every bind, since a reused cell may still show the previous
        // item's check.
        check.setVisibility(map.containsKey(item.imageId) ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a checked picture always unchecks it, even at the limit.
                if (map.containsKey(item.imageId)) {
                    map.remove(item.imageId);
                    check.setVisibility(View.INVISIBLE);
                } else if (map.size() + paths.size() < max) {
                    map.put(item.imageId, item.imagePath);
                    check.setVisibility(View.VISIBLE);
                } else {
                    // A refusal sends message 0 to handler and returns before textCallback, since
                    // the count did not change.
                    handler.sendEmptyMessage(0);
                    return;
                }
                if (textCallback != null) {
                    // Passes the count after the change.
                    textCallback.onListen(map.size());
                }
            }
        });
        return view;
    }
}
