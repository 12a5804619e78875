/*
 * List adapter for share-board entries. BaseAbsListAdapter asks onCreateViewHolder for a
 * PlatHolder, which looks up its name TextView and icon ImageView once and fills them for each
 * Platform in loadDataToView.
 */
package com.belmetor.australia.adpter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmetor.australia.R;
import com.belmetor.australia.contrl.BaseAbsListAdapter;
import com.belmetor.australia.contrl.BaseViewHolder;
import com.belmetor.australia.entity.Platform;

public class PlatformAdapter extends BaseAbsListAdapter<Platform,PlatformAdapter.PlatHolder>{
    public PlatformAdapter(Context context) {
        super(context);
    }

    @Override
    public PlatHolder onCreateViewHolder(int viewType) {
        return new PlatHolder(View.inflate(context, R.layout.umeng_socialize_shareboard_item, null), this);
    }

    class PlatHolder extends BaseViewHolder<Platform>{
        TextView name;
        ImageView img;
        public PlatHolder(View itemView, BaseAbsListAdapter adapter) {
            super(itemView, adapter);
            name=(TextView) itemView. findViewById(R.id.umeng_socialize_shareboard_pltform_name);
            img=(ImageView) itemView .findViewById(R.id.umeng_socialize_shareboard_image);
        }

        @Override
        public void loadDataToView(int position, Platform data) {
            // Platform.getId() is used as a drawable resource id, so it must name a valid
            // resource; super is called only after both views are set.
            img.setImageResource(data.getId());
            name.setText(data.getName());
            super.loadDataToView(position, data);
        }
    }
}
