/*
 * Item decoration that reserves space beside each child and paints a filled rectangle of one
 * colour in it. getItemOffsets and onDraw test the same orientation, so the reserved gap and the
 * painted strip always line up. Any orientation other than HORIZONTAL is treated as VERTICAL.
 */
package com.peltarel.zhuawawa.home.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid dividers of one colour. HORIZONTAL (0) puts a line of size pixels under each item,
 * VERTICAL (1) a column of size pixels to its right.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * context is not used. color is a colour value as Paint.setColor takes it, not a resource id.
     */
    public RecycleViewDivider(Context context, int orientation, int size, int color) {
        mOrientation = orientation;
        mSize = size;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            // The bottom inset of mSize pushes the next item down and leaves the gap that onDraw
            // fills.
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                // bottomMargin is added so the strip starts below the child's margin. Example:
                // child bottom 200, margin 10 and size 2 paint the rows from 210 to 212.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(child.getLeft(), top, child.getRight(), top + mSize, mPaint);
            } else {
                // Same for columns: the strip starts past the right margin and is mSize wide.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, child.getTop(), left + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
