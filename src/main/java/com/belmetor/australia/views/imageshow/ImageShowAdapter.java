/*
 * Builds each page of the image pager by inflating an item layout and loading the image at that
 * position into its BigImageView, with a progress bar while it loads. Download and delete buttons
 * are shown according to the flags given at construction. The list passed in is held by reference,
 * so a delete also removes the entry from the caller's list. The delete button then hands the
 * remaining paths back to the hosting activity as its result and closes it. A listener set through
 * setOnClickListener is attached to every image created after that call.
 */
package com.belmetor.australia.views.imageshow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.belmetor.australia.R;
import com.belmetor.australia.loader.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

/**
 * 显示图片列表
 */
public class ImageShowAdapter extends PagerAdapter {

    private ArrayList<String> mImages;
    private Context mContext;
    private View.OnClickListener mClickListener;
    private boolean isDownload;
    private boolean isDelete;

    public ImageShowAdapter(Context context, ArrayList<String> images, boolean isDownload, boolean isDelete) {
        mContext = context;
        mImages = images;
        this.isDownload = isDownload;
        this.isDelete = isDelete;
    }

    @Override
    public int getCount() {
        // A null list yields an empty pager instead of failing.
        return mImages == null ? 0 : mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by its own root view, which instantiateItem returns as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, final int position) {
        // Inflated with no parent; the view is attached to the pager explicitly at the end of this
        // method.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_image_show_item, null);
        final BigImageView ivBig = (BigImageView) view.findViewById(R.id.iv_image_show_item_big);
        final ProgressBar pbLoad = (ProgressBar) view.findViewById(R.id.pb_image_show_item);
        final ImageView downloadView = (ImageView) view.findViewById(R.id.iv_image_show_download);
        final ImageView deleteView = (ImageView) view.findViewById(R.id.iv_image_show_delete);

        final String imageUri = mImages.get(position);

        // Only hides the download button; when isDownload is true its visibility is whatever the
        // layout defines.
        if (!isDownload) {
            downloadView.setVisibility(View.GONE);
        }
        if (isDelete) {
            deleteView.setVisibility(View.VISIBLE);
            deleteView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Removes the entry at the index this page had when it was created, then
                    // returns the shortened list under "paths" with RESULT_OK. mContext must be an
                    // Activity for the cast below.
                    mImages.remove(position);
                    notifyDataSetChanged();
                    Activity activity = ((Activity) mContext);
                    Intent data = new Intent();
                    data.putStringArrayListExtra("paths", mImages);
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }
            });
        } else {
            deleteView.setVisibility(View.GONE);
        }

        // Takes the listener current at creation time; pages built before setOnClickListener keep
        // the earlier value.
        ivBig.setOnClickListener(mClickListener);
        ivBig.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The spinner stays until the load listener reports completion or failure, and both of
        // those hide it.
        pbLoad.setVisibility(View.VISIBLE);
        ivBig.setImageUri(imageUri, new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // On failure, memory is cleared through the app loader and the image is hidden,
                // leaving only the page's buttons.
                ImageLoader.clearMemory(mContext);
                pbLoad.setVisibility(View.GONE);
                ivBig.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                pbLoad.setVisibility(View.GONE);
                ivBig.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }

        });
        ((ViewPager) container).addView(view);
        return view;
    }

    public void setOnClickListener(View.OnClickListener clickListener) {
        mClickListener = clickListener;
    }

    /**
     * Removes the page's root view, the same object instantiateItem returned.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    private void saveImage(String imageUri) {
    }
}
