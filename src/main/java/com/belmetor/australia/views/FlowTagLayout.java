/*
 * Rebuilds its children from a ListAdapter whenever the adapter is set or reports a change, and
 * wires each child's click to the tag listener with its position and group id. onMeasure and
 * onLayout share one packing rule: children go left to right, and a child that would cross the
 * right edge starts a new row below the tallest child of the current row. Both passes cast to
 * MarginLayoutParams, which the generateLayoutParams and checkLayoutParams overrides guarantee.
 */
package com.belmetor.australia.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Lays its adapter's tag views out in rows, wrapping to a new row when one is full.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private int groupId;

    /**
     * Hooked to the current adapter, so its notifyDataSetChanged rebuilds every tag.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadData();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unhooked first, so its later changes no longer rebuild this layout.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reloadData();
    }

    /**
     * groupId comes back as the listener's last argument, to tell several layouts apart.
     */
    public void setOnTagClickListener(OnTagClickListener listener, int groupId) {
        this.onTagClickListener = listener;
        this.groupId = groupId;
    }

    private void reloadData() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // convertView is always null, so each reload asks the adapter for fresh views.
            final View child = adapter.getView(i, null, this);
            // A child without params gets WRAP_CONTENT margin params; params of another type are
            // converted through generateLayoutParams, because checkLayoutParams rejects them.
            addView(child, child.getLayoutParams() == null ? generateDefaultLayoutParams() : child.getLayoutParams());
            child.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Listener and groupId are read at click time, so a listener set after the
                    // adapter still reaches existing tags.
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(FlowTagLayout.this, child, position, groupId);
                    }
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int available = width - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With no used space passed, each child is measured against the whole width offered,
            // not what is left in its row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The child wraps when it would pass the available width, unless it is the first in
            // its row, so an over-wide child gets a row of its own. E.g. available 300 with
            // children 120, 120, 120: the third starts row two, and 240 goes into widest.
            if (lineWidth + w > available && lineWidth > 0) {
                widest = Math.max(widest, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // The last row is never closed inside the loop, so it is added here; with no children both
        // stay 0 and only padding counts.
        widest = Math.max(widest, lineWidth);
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An EXACTLY width is kept as given; otherwise the width is the widest row plus padding.
        int measuredWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ? width
                : widest + getPaddingLeft() + getPaddingRight();
        // resolveSize takes an EXACTLY height as given and caps the content height at an AT_MOST
        // limit.
        setMeasuredDimension(measuredWidth, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // In local coordinates, x starts at the left padding, so x + w > width - right padding is
        // the same test as onMeasure's lineWidth + w > available.
        int available = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // x above the left padding means the row already holds a child, matching onMeasure's
            // lineWidth > 0.
            if (x + w > available && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The child is placed inside its margins, while x moves on by its full width including
            // both margins.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
