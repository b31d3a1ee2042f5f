/*
 * A TextView clipped to a rounded rectangle whose corner radii come from the standard android
 * radius attributes. The constructors read those attributes once into fields, and onSizeChanged
 * rebuilds the clip path for the new bounds. draw() then clips the canvas to that path before the
 * normal text drawing runs. Any per-corner radius above zero overrides the shared radius for that
 * corner.
 */
package com.peltarel.zhuawawa.home.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class RoundTextView extends TextView {
    /**
     * The order of this array fixes the TypedArray indices read in setupAttributeSet: index 0 is
     * the shared radius, and indices 1 to 4 are the corners in the order listed.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.radius,
            android.R.attr.topLeftRadius,
            android.R.attr.topRightRadius,
            android.R.attr.bottomLeftRadius,
            android.R.attr.bottomRightRadius
    };

    private final RectF mLayoutBounds = new RectF();

    private float mRadius;
    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;

    /**
     * Holds eight values, an x and a y radius for each corner, in the order Path.addRoundRect
     * expects: top-left, top-right, bottom-right, bottom-left.
     */
    private final float[] mRoundCornerRadii = new float[8];

    private final Path mClipPath = new Path();

    public RoundTextView(Context context) {
        super(context);
        setupAttributeSet(context, null, 0, 0);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupAttributeSet(context, attrs, 0, 0);
    }

    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupAttributeSet(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public RoundTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupAttributeSet(context, attrs, defStyleAttr, defStyleRes);
    }

    private void setupAttributeSet(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {

        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, defStyleRes);

        // A missing attribute reads as 0, which gives a square corner unless a per-corner value
        // applies.
        mRadius = a.getDimensionPixelSize(0, 0);

        mTopLeftRadius = a.getDimensionPixelSize(1, 0);
        mTopRightRadius = a.getDimensionPixelSize(2, 0);
        mBottomLeftRadius = a.getDimensionPixelSize(3, 0);
        mBottomRightRadius = a.getDimensionPixelSize(4, 0);

        a.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bounds start at 0,0 because draw() clips in the view's own coordinates.
        mLayoutBounds.set(0f, 0f, w, h);
        adjustClipPathBounds();
    }

    private void adjustClipPathBounds() {
        mClipPath.reset();
        mClipPath.addRoundRect(mLayoutBounds, buildRoundCornerRadii(), Path.Direction.CW);
        mClipPath.close();
    }

    private float[] buildRoundCornerRadii() {
        // Example: a radius of 8 with a topLeftRadius of 20 gives 20,20 for the top-left corner
        // and 8,8 for the other three.
        mRoundCornerRadii[0] = mTopLeftRadius > 0 ? mTopLeftRadius : mRadius;
        mRoundCornerRadii[1] = mTopLeftRadius > 0 ? mTopLeftRadius : mRadius;

        mRoundCornerRadii[2] = mTopRightRadius > 0 ? mTopRightRadius : mRadius;
        mRoundCornerRadii[3] = mTopRightRadius > 0 ? mTopRightRadius : mRadius;

        mRoundCornerRadii[4] = mBottomRightRadius > 0 ? mBottomRightRadius : mRadius;
        mRoundCornerRadii[5] = mBottomRightRadius > 0 ? mBottomRightRadius : mRadius;

        mRoundCornerRadii[6] = mBottomLeftRadius > 0 ? mBottomLeftRadius : mRadius;
        mRoundCornerRadii[7] = mBottomLeftRadius > 0 ? mBottomLeftRadius : mRadius;

        return mRoundCornerRadii;
    }

    @Override
    public void draw(Canvas canvas) {
        // Clipping before super.draw keeps the background, the text and all other drawing inside
        // the rounded shape.
        canvas.clipPath(mClipPath);
        super.draw(canvas);
    }
}
