/*
 * Loads each picture address of the list into a grid cell through ImageLoader, with rounded
 * corners.
 */
package com.belmetor.australia.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.loader.ImageLoader;

/**
 * The pictures of a line's day, in a grid.
 */
public class LineDetailLineGridViewAdapter extends BaseAbsListAdapter<String, LineDetailLineGridViewAdapter.PlatHolder> {

    public LineDetailLineGridViewAdapter(Context context) {
        super(context);
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        return new PlatHolder(View.inflate(context, R.layout.grid_image_item, null), this);
    }

    /**
     * Keeps no view fields, because the row view itself is the picture.
     */
    class PlatHolder extends BaseViewHolder<String> {

        PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
        }

        @Override
        public void loadDataToView(int position, String data) {
            // The cast needs grid_image_item's root view to be an ImageView, or it fails here with
            // a ClassCastException; 6 is passed to loadPicCorner as given.
            ImageLoader.loadPicCorner((ImageView) itemView, data, 6);
            super.loadDataToView(position, data);
        }
    }
}
