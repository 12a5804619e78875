/*
 * Singleton that queries the media store's external images for id, path and folder name, then
 * groups the rows into ImageBucket objects by folder name in the order each folder first appears.
 * init must run before getImagesBucketList, because the query uses the stored context.
 */
package com.belmetor.australia.photo;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the device's pictures, folder by folder, from the media store.
 */
public class AlbumHelper {

    private static final AlbumHelper instance = new AlbumHelper();
    /**
     * Holds the application context, so the singleton does not keep an activity alive.
     */
    private Context context;

    public static AlbumHelper getHelper() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The folders that hold pictures, each with its pictures.
     */
    public List<ImageBucket> getImagesBucketList() {
        // LinkedHashMap keeps the folders in first-seen order, which a HashMap would not.
        Map<String, ImageBucket> buckets = new LinkedHashMap<>();
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // No selection and no sort order, so every external image comes back in the provider's
        // default order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, null, null, null);
        // A null cursor gives an empty list.
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                    // Rows with the same folder name join one bucket, even when they sit in
                    // different directories.
                    ImageBucket bucket = buckets.get(name);
                    if (bucket == null) {
                        bucket = new ImageBucket();
                        bucket.bucketName = name;
                        bucket.imageList = new ArrayList<>();
                        buckets.put(name, bucket);
                    }
                    ImageItem item = new ImageItem();
                    item.imageId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                    item.imagePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                    bucket.imageList.add(item);
                    // count follows imageList's size; for example, three rows named Camera give
                    // one bucket with count 3.
                    bucket.count++;
                }
            } finally {
                // The finally block closes the cursor even when a column lookup throws.
                cursor.close();
            }
        }
        // Returns the buckets as a new ArrayList built from the map's values.
        return new ArrayList<>(buckets.values());
    }
}
