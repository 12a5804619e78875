/*
 * Adds a global layout listener to the content view's first child. Whenever the visible window
 * height changes, it sets that child's height to the visible height or back to match parent.
 */
package com.belmetor.australia.utilss;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Keeps a full-screen activity's fields above the soft keyboard by shrinking its content to the
 * visible part of the window.
 */
public class SoftHideKeyBoardUtil {

    public static void assistActivity(Activity activity) {
        new SoftHideKeyBoardUtil(activity);
    }

    private final View content;
    private final FrameLayout.LayoutParams params;
    /**
     * The last visible height that was handled. It starts at 0, so the first layout with a
     * positive height always triggers a resize.
     */
    private int usableHeightPrevious;

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        params = (FrameLayout.LayoutParams) content.getLayoutParams();
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom - r.top;
        if (usableHeight != usableHeightPrevious && usableHeight > 0) {
            int fullHeight = content.getRootView().getHeight();
            int keyboard = fullHeight - usableHeight;
            // A gap over a quarter of the root height counts as a keyboard. With a root height of
            // 2000 and a visible height of 1200, the gap of 800 is over 500, so the height becomes
            // 1200. A small gap such as a status bar stays under the limit and restores
            // MATCH_PARENT.
            params.height = keyboard > fullHeight / 4 ? fullHeight - keyboard : FrameLayout.LayoutParams.MATCH_PARENT;
            content.requestLayout();
            usableHeightPrevious = usableHeight;
        }
    }
}
