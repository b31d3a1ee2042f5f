package com.itheima.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items (each shown by its toString()), the selected one in the middle. Dragging turns
 * the wheel; on release it settles on the nearest item and, when that item changed, tells the
 * listener. Set up in code (no XML attributes).
 */
public class WheelPicker extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List mData = new ArrayList();
    private int mVisibleItemCount = 5;
    private int mItemSpace;
    private int mSelectedPosition;
    /** Drag offset in pixels while a finger is down: positive shows earlier items. */
    private float mDragOffset;
    private float mDownY;
    private OnItemSelectedListener mListener;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        mItemSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
    }

    /** New items; the first one is selected. */
    public void setData(List data) {
        mData = data == null ? new ArrayList() : data;
        mSelectedPosition = 0;
        mDragOffset = 0;
        requestLayout();
        invalidate();
    }

    public List getData() {
        return mData;
    }

    public int getCurrentItemPosition() {
        return mSelectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        mSelectedPosition = Math.max(0, Math.min(position, mData.size() - 1));
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        mVisibleItemCount = count;
        requestLayout();
        invalidate();
    }

    public void setItemSpace(int space) {
        mItemSpace = space;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    private float itemHeight() {
        return mPaint.getFontSpacing() + mItemSpace;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * mVisibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float x = getWidth() / 2f;
        float baseline = (mPaint.descent() + mPaint.ascent()) / 2;
        int half = mVisibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = mSelectedPosition + i;
            if (position < 0 || position >= mData.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + mDragOffset;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2;
            mPaint.setColor(selected ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(mData.get(position)), x, y - baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mDragOffset = event.getY() - mDownY;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle(Math.round((event.getY() - mDownY) / itemHeight()));
                return true;
            default:
                return true;
        }
    }

    /** Moves the selection back by the items dragged down (forward when dragged up). */
    private void settle(int itemsDragged) {
        mDragOffset = 0;
        int position = Math.max(0, Math.min(mSelectedPosition - itemsDragged, mData.size() - 1));
        boolean changed = position != mSelectedPosition;
        mSelectedPosition = position;
        invalidate();
        if (changed && mListener != null) {
            mListener.onItemSelected(this, mData.get(position), position);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }
}
