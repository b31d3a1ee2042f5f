package com.peltarel.zhuawawa.mine.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.peltarel.zhuawawa.R;

/**
 * Draws a dashed horizontal line through the vertical middle across the full width, 3 px thick
 * with 10 px dashes and 5 px gaps. The stroke is colored by a horizontal gradient: solid left
 * color up to 30% of the width, a blend to 70%, then solid right color. The gradient is rebuilt in
 * onSizeChanged from the colors array, which setColors overwrites.
 */
public class DashLineView extends View {

    private Paint mPaint;
    private Path mPath;
    /**
     * Dash phase offset; 0 starts the pattern with a full dash at the left edge. It is read only
     * in the constructor.
     */
    int count = 0;
    private int[] colors;


    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // This plain color is replaced in effect once onSizeChanged installs the gradient shader.
        mPaint.setColor(getResources().getColor(R.color.colorAccent));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(3);
        mPaint.setPathEffect(new DashPathEffect(new float[]{10, 5}, count));
        mPath = new Path();
        int left = ContextCompat.getColor(getContext(), R.color.btn_pink);
        int right = ContextCompat.getColor(getContext(), R.color.btn_pink_blue);
        // Each color appears twice so that, with stops 0, 0.3, 0.7 and 1, the ends stay solid and
        // only the middle band blends.
        colors = new int[]{
                left,
                left,
                right,
                right
        };
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // Integer division: a height of 7 gives y = 3.
        int y = getHeight() / 2;
        mPath.reset();
        mPath.moveTo(0, y);
        mPath.lineTo(getWidth(), y);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans 0 to the current width, so it is rebuilt here whenever the width
        // changes; the stops array must stay as long as colors.
        mPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, colors, new float[]{0.0f, 0.3f,0.7f, 1.0f}, Shader.TileMode.CLAMP));
    }

    /**
     * The arguments are resource ids and are reassigned to resolved colors. Nothing here rebuilds
     * the shader or invalidates; onSizeChanged is where the array is read into a new
     * LinearGradient.
     */
    public void setColors(@ColorRes int left, @ColorRes int right) {
        left = ContextCompat.getColor(getContext(), left);
        right = ContextCompat.getColor(getContext(), right);
        colors[0] = left;
        colors[1] = left;
        colors[2] = right;
        colors[3] = right;
    }
}
