/*
 * Empty-state panel with an image and two text lines, shown or hidden on behalf of a fragment or
 * an activity. onFinishInflate looks up the child views by id after XML inflation. Each init
 * method then sets the root's visibility and, in the show variants, fills in the image and both
 * texts.
 */
package com.belmetor.australia.views;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmetor.australia.R;

public class NoDataView extends LinearLayout implements View.OnClickListener {

    private ImageView image;
    private TextView desOne;
    private TextView desTwo;

    /**
     * The owning activity or fragment is only stored by the init methods.
     */
    private Activity act;
    private Fragment fg;
    private NoDataView root;


    public NoDataView(Context context) {
        super(context);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NoDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * Valid only after inflation from XML: root, image and the text views are assigned solely in
     * onFinishInflate, so before that they are null.
     */
    public void initFragmentGone(Fragment fg) {
        this.fg = fg;
        root.setVisibility(GONE);
    }

    public void initFragmentShow(Fragment fg, Drawable drawable, String s1, String s2) {
        this.fg = fg;
        root.setVisibility(VISIBLE);
        image.setImageDrawable(drawable);
        desOne.setText(s1);
        desTwo.setText(s2);
    }

    public void initActivityGone(Activity act) {
        this.act = act;
        root.setVisibility(GONE);
    }

    public void initActivityShow(Activity act, Drawable drawable, String s1, String s2) {
        this.act = act;
        root.setVisibility(VISIBLE);
        image.setImageDrawable(drawable);
        desOne.setText(s1);
        desTwo.setText(s2);
    }

    @Override
    protected void onFinishInflate() {
        // root is whichever NoDataView carries the nodata_root id; findViewById also matches this
        // view's own id.
        root = (NoDataView) findViewById(R.id.nodata_root);
        desOne = (TextView) findViewById(R.id.desOne);
        desTwo = (TextView) findViewById(R.id.desTwo);
        image = (ImageView) findViewById(R.id.image);
        super.onFinishInflate();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }
}
