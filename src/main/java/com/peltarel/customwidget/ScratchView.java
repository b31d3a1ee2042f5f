/*
 * The cover is a bitmap the size of the view, rebuilt by resetCover when the size changes or when
 * a watermark is set after layout; onDraw only copies it to the screen. Touch events draw CLEAR
 * strokes into it from the last point to the new one. wipe also samples points along each segment
 * against a 20 by 20 grid of cell centres, marking cells that lie within half the stroke width,
 * and tells the listener only when the count grows.
 */
package com.peltarel.customwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A scratch-off cover laid over what it hides: grey, with the watermark tiled on it. A finger
 * wipes it away along its path, as wide as the eraser; after each stroke the listener gets the
 * percentage (0-100) of the cover wiped so far, counted on a grid of cells.
 */
public class ScratchView extends View {

    /**
     * 400 cells in all, so each cell is 0.25 percent of the cover.
     */
    private static final int GRID = 20;
    private static final int COVER_COLOR = Color.rgb(0xC0, 0xC0, 0xC0);

    private final Paint mErasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * One flag per cell, row by row at row * GRID + col; mWipedCount counts the true entries, so
     * the percentage needs no rescan.
     */
    private final boolean[] mWiped = new boolean[GRID * GRID];
    private int mWipedCount;
    private Bitmap mCover;
    private Canvas mCoverCanvas;
    private Drawable mWaterMark;
    private float mLastX;
    private float mLastY;
    private OnPercentChangeListener mListener;

    public ScratchView(Context context) {
        this(context, null);
    }

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mErasePaint.setStyle(Paint.Style.STROKE);
        mErasePaint.setStrokeCap(Paint.Cap.ROUND);
        mErasePaint.setStrokeJoin(Paint.Join.ROUND);
        // Default eraser width of 60 pixels; wipe reads it back to get the radius used for the
        // grid.
        mErasePaint.setStrokeWidth(60);
        // CLEAR makes every pixel under the stroke fully transparent in the cover bitmap, so
        // whatever lies behind the view shows through.
        mErasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public void setWaterMark(int resId) {
        mWaterMark = ContextCompat.getDrawable(getContext(), resId);
        if (mWaterMark instanceof BitmapDrawable) {
            ((BitmapDrawable) mWaterMark).setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        }
        // Before layout the size is 0 and onSizeChanged builds the cover later with this
        // watermark; after layout the cover is rebuilt now, which also undoes any scratching.
        if (getWidth() > 0 && getHeight() > 0) {
            resetCover(getWidth(), getHeight());
        }
    }

    public void setEraserSize(float size) {
        // Affects later strokes only; cells already counted stay counted.
        mErasePaint.setStrokeWidth(size);
    }

    public void setOnPercentChangeListener(OnPercentChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size keeps the old cover, since Bitmap.createBitmap throws for a zero width or
        // height.
        if (w > 0 && h > 0) {
            resetCover(w, h);
        }
    }

    private void resetCover(int w, int h) {
        // A new bitmap each time, so resizing restores the full cover.
        mCover = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        mCoverCanvas = new Canvas(mCover);
        mCoverCanvas.drawColor(COVER_COLOR);
        if (mWaterMark != null) {
            // Bounds span the whole view; with REPEAT set, a bitmap watermark is tiled across it.
            mWaterMark.setBounds(0, 0, w, h);
            mWaterMark.draw(mCoverCanvas);
        }
        // Progress restarts with the new cover, without a listener call.
        java.util.Arrays.fill(mWiped, false);
        mWipedCount = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCover != null) {
            canvas.drawBitmap(mCover, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before the first non-zero size there is no cover, and returning false lets the touch
        // pass on.
        if (mCover == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = x;
                mLastY = y;
                // A tap wipes a dot: a zero-length line drawn with round caps.
                wipe(x, y, x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
            // UP is wiped like a move, so the last stretch before lifting counts.
            case MotionEvent.ACTION_UP:
                wipe(mLastX, mLastY, x, y);
                mLastX = x;
                mLastY = y;
                return true;
            default:
                // Other actions, such as CANCEL, are consumed without wiping.
                return true;
        }
    }

    /** Wipes the cover along the segment and reports the new percentage when it grew. */
    private void wipe(float x0, float y0, float x1, float y1) {
        // The line starts at the previous touch point, so fast moves leave no gaps between events.
        mCoverCanvas.drawLine(x0, y0, x1, y1, mErasePaint);
        invalidate();

        int before = mWipedCount;
        // With the default width of 60, the radius is 30.
        float radius = mErasePaint.getStrokeWidth() / 2;
        float cellW = (float) getWidth() / GRID;
        float cellH = (float) getHeight() / GRID;
        float length = (float) Math.hypot(x1 - x0, y1 - y0);
        // Samples every half of the smaller cell side: a 400x300 view has 20x15-pixel cells and a
        // 7.5-pixel step, so a 30-pixel move gives ceil(30/7.5) = 4 steps, or 5 points counting
        // both ends.
        int steps = Math.max(1, (int) Math.ceil(length / (Math.min(cellW, cellH) / 2)));
        for (int s = 0; s <= steps; s++) {
            float px = x0 + (x1 - x0) * s / steps;
            float py = y0 + (y1 - y0) * s / steps;
            for (int row = 0; row < GRID; row++) {
                for (int col = 0; col < GRID; col++) {
                    int i = row * GRID + col;
                    // A cell counts once its centre is within the radius of a sampled point; its
                    // flag keeps it from counting twice.
                    if (!mWiped[i] && Math.hypot((col + 0.5f) * cellW - px, (row + 0.5f) * cellH - py) <= radius) {
                        mWiped[i] = true;
                        mWipedCount++;
                    }
                }
            }
        }
        // No call when a stroke wipes no new cell, so between resets the listener sees only rising
        // values.
        if (mWipedCount != before && mListener != null) {
            // Percent of all 400 cells: 37 wiped cells give 9.25.
            mListener.onChange(mWipedCount * 100f / mWiped.length);
        }
    }

    public interface OnPercentChangeListener {
        void onChange(float percent);
    }
}
