/*
 * A flat progress bar drawn as one filled rectangle whose width is progress/max of the view's
 * width, in a single paint color. The rectangle is cached in mRect and resized by onMeasure,
 * setProgress and setMax; onDraw only paints it. The color comes from the android:color attribute,
 * a fallback value, or setColor.
 */
package com.peltarel.zhuawawa.home.widget.web;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    /**
     * Single-entry attribute array, so index 0 of the TypedArray is android:color.
     */
    private static int[] ATTRS = new int[] {android.R.attr.color};

    private final Paint mPaint = new Paint();
    private final Rect mRect = new Rect();

    private int mMax = 100;
    /**
     * Starts at 0, so the bar is empty until setProgress is called.
     */
    private int mProgress;

    public ProgressView(Context context) {
        super(context);
        setupProgressView(context, null, 0, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupProgressView(context, attrs, 0, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupProgressView(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupProgressView(context, attrs, defStyleAttr, defStyleRes);
    }

    private void setupProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);

        // The fallback color is used when neither the layout nor the style sets the attribute.
        mPaint.setColor(a.getColor(0, 0xff82e3ff));

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Recomputes the width from the new measured size, so progress set before layout, while
        // getWidth() is still 0, gets its real width here; for example, progress 30 of 100 on a
        // 200px view gives right = 60.
        mRect.set(0, 0, Math.round((mProgress / (float) 1.0) / mMax * getMeasuredWidth()), getMeasuredHeight());
    }

    public void setColor(@ColorInt int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public int getColor() {
        return mPaint.getColor();
    }

    /**
     * With max 0 the division gives infinity or NaN, which Math.round turns into Integer.MAX_VALUE
     * or 0.
     */
    public void setMax(int max) {
        mMax = max;
        calculateProgressBounds();
    }

    public int getMax() {
        return mMax;
    }

    /**
     * Values are not clamped: progress above max gives a rectangle wider than the view, and a
     * negative value gives a negative right edge.
     */
    public void setProgress(int progress) {
        mProgress = progress;
        calculateProgressBounds();
    }

    public int getProgress() {
        return mProgress;
    }

    private void calculateProgressBounds() {
        int width = getWidth();
        // Only the right edge changes; top and bottom keep the values from the last onMeasure.
        mRect.right = Math.round((mProgress / (float) 1.0) / mMax * width);
        
        // invalidate() may only be called on the UI thread, so calls from other threads use
        // postInvalidate(), which schedules the redraw there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            postInvalidate();
        } else {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(mRect, mPaint);
    }
}
