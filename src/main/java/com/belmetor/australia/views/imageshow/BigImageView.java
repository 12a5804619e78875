package com.belmetor.australia.views.imageshow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A picture of the viewer, shown whole at its full size.
 */
public class BigImageView extends NetworkImageView {

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLevel(Level.ORIGINAL);
    }
}
