/*
 * Backs a grid of picked image paths plus one trailing cell that opens ChangePictureActivity to
 * add more. Each path cell loads its picture with rounded corners and has a delete control. That
 * control removes the path from the shared list and refreshes the grid. The add cell sends its
 * clicks to this adapter's onClick. The list given to the constructor is the same one edited here
 * and passed to ChangePictureActivity.launch, so callers see deletions directly.
 */
package com.belmetor.australia.adpter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.loader.ImageLoader;
import com.belmetor.australia.photo.ChangePictureActivity;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter implements View.OnClickListener {

    private Fragment fg;
    private Activity contex;
    private ArrayList<String> path;
    private int CODE_PIC;
    /**
     * 4 unless a constructor supplies another value; it is only forwarded to
     * ChangePictureActivity.launch.
     */
    private int max = 4;
    /**
     * Only the value 0 changes rendering, by swapping the delete control's background; it is -1 by
     * default.
     */
    private int status = -1;
    /**
     * Forwarded only on the activity launch path; it stays 0 unless the five-argument Activity
     * constructor sets it.
     */
    private int pos;

    public ImageAdapter(Activity context, ArrayList<String> path, int codePic) {
        this.contex = context;
        this.path = path;
        this.CODE_PIC = codePic;
    }

    public ImageAdapter(Activity context, ArrayList<String> path, int codePic, int max) {
        this.contex = context;
        this.path = path;
        this.CODE_PIC = codePic;
        this.max = max;
    }

    public ImageAdapter(Activity context, ArrayList<String> path, int codePic, int max, int pos) {
        this.contex = context;
        this.path = path;
        this.CODE_PIC = codePic;
        this.max = max;
        this.pos = pos;
    }

    public ImageAdapter(Fragment f, Activity context, ArrayList<String> path, int codePic) {
        this.fg = f;
        this.contex = context;
        this.path = path;
        this.CODE_PIC = codePic;
    }

    public ImageAdapter(Fragment fg, Activity context, ArrayList<String> path, int codePic, int max) {
        this.fg = fg;
        this.contex = context;
        this.path = path;
        this.CODE_PIC = codePic;
        this.max = max;
    }

    public ImageAdapter(Fragment fg, Activity context, ArrayList<String> path, int codePic, int max, int status) {
        this.fg = fg;
        this.contex = context;
        this.path = path;
        this.CODE_PIC = codePic;
        this.max = max;
        this.status = status;
    }


    @Override
    public int getCount() {
        // One cell more than the path list: with 3 paths the count is 4, positions 0 to 2 show
        // images and position 3 is the add cell.
        return path == null ? 0 : path.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so the listeners
        // bound below always match the current position.
        View view = View.inflate(contex, R.layout.image_item, null);
        ImageView mImage = (ImageView) view.findViewById(R.id.iv_image);
        ImageView iv_del = (ImageView) view.findViewById(R.id.iv_delete);
        TextView tv_del = (TextView) view.findViewById(R.id.tv_delete);
        if (status == 0) {
            tv_del.setBackgroundResource(R.mipmap.image_del);
        }


        // With 9 paths the count is 10 and position 9 is the add cell; it is hidden here and set
        // to GONE again further down.
        if (path.size() == 9) {
            if (position != 9) {
                mImage.setVisibility(View.VISIBLE);
            } else { //当图片有9张的时候不显示最后一张的样式
                mImage.setVisibility(View.INVISIBLE);
            }
        }
        if (position == path.size()) {
            tv_del.setVisibility(View.INVISIBLE);
            iv_del.setVisibility(View.INVISIBLE);
            mImage.setOnClickListener(this);
        } else {
            mImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            ImageLoader.loadPicCorner(mImage, path.get(position), 8);
            tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position was captured when this view was built; notifyDataSetChanged
                    // rebuilds every cell, so the remaining cells get their new indices.
                    path.remove(position);
                    notifyDataSetChanged();
                }
            });

        }

        if (position == 9) {
            mImage.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // A non-null fg, set only by the Fragment constructors, selects the fragment launch
        // overload; otherwise the activity overload, which also takes pos, is used.
        if (fg != null) {
            ChangePictureActivity.launch(fg, contex, CODE_PIC, path, max);
        } else {
            ChangePictureActivity.launch(contex, CODE_PIC, path, max, pos);
        }
    }
}
