/*
 * Feeds a list of image folders to a list view, one row per ImageBucket showing the folder name,
 * count and a cover picture. Rows are recycled through a Holder kept in the row view's tag. The
 * cover comes from the folder's last image and is loaded through ImageLoader.
 */
package com.belmetor.australia.photo;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.loader.ImageLoader;

import java.util.List;

/**
 * 显示图片目录适配器
 */
public class ImageBucketAdapter extends BaseAdapter {

  final String TAG = getClass().getSimpleName();

  Activity act;
  /**
   * 图片文件夹集合
   */
  List<ImageBucket> dataList;

  public ImageBucketAdapter(Activity act, List<ImageBucket> list) {
    this.act = act;
    dataList = list;
  }

  @Override
  public int getCount() {
    // A null list gives zero rows.
    return dataList != null ? dataList.size() : 0;
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Holder holder;
    if (convertView == null) {
      convertView = View.inflate(act, R.layout.item_image_bucket, null);
      holder = new Holder();
      holder.iv = (ImageView) convertView.findViewById(R.id.image);
      holder.selected = (ImageView) convertView.findViewById(R.id.isselected);
      holder.name = (TextView) convertView.findViewById(R.id.name);
      holder.count = (TextView) convertView.findViewById(R.id.count);
      // The holder is stored under the R.string.app_name tag key; a recycled row gets it back with
      // the same key, so both calls must use one key.
      convertView.setTag(R.string.app_name, holder);
    } else {
      holder = (Holder) convertView.getTag(R.string.app_name);
    }
    ImageBucket item = dataList.get(position);
    holder.count.setText(item.count + "");
    holder.name.setText(item.bucketName);
    // The selection mark is hidden on every row.
    holder.selected.setVisibility(View.GONE);
    if (item.imageList != null && item.imageList.size() > 0) {

      // The cover is the folder's last image. Its thumbnail is shown when present, otherwise the
      // full image path, and an empty string when both are empty.
      String thumb = item.imageList.get(item.imageList.size() - 1).thumbnailPath;
      String path = item.imageList.get(item.imageList.size() - 1).imagePath;

      // The full image path is tagged on the ImageView under R.string.add before path may be
      // swapped for the thumbnail.
      holder.iv.setTag(R.string.add, path);
      if (!TextUtils.isEmpty(thumb)) {
        path = thumb;
      } else if (TextUtils.isEmpty(path)) {
        path = "";
      }

      ImageLoader.loadPic(holder.iv, path);

    } else {
      // An empty folder clears the image, so a recycled row does not keep the previous folder's
      // cover.
      holder.iv.setImageBitmap(null);
    }
    return convertView;
  }

  /**
   * 文件夹封面
   */
  class Holder {
    private ImageView iv;
    private ImageView selected;
    private TextView name;
    private TextView count;
  }

}
