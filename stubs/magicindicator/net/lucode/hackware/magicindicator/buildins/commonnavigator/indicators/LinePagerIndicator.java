// Replacement for MagicIndicator (net.lucode.hackware.magicindicator) for this app: a line at the bottom under the selected title, sliding with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    /** As wide as the title. */
    public static final int MODE_MATCH_EDGE = 0;
    /** As wide as the title's text. */
    public static final int MODE_WRAP_CONTENT = 1;
    /** The width given by setLineWidth, centred under the title. */
    public static final int MODE_EXACTLY = 2;

    private static final ArgbEvaluator BLEND = new ArgbEvaluator();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    /**
     * Starts at 0, so MODE_EXACTLY draws nothing until setLineWidth is called; MagicIndicator's
     * line starts 10dp wide.
     */
    private float mLineWidth;
    private List<Integer> mColors = new ArrayList<>();
    private List<View> mTitles = new ArrayList<>();
    private int mPosition;
    private float mPositionOffset;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<View> titleViews) {
        mTitles = titleViews;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mPositionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A position past the last title draws nothing here, where MagicIndicator's indicator
        // imitates a position beyond it.
        if (mTitles.isEmpty() || mPosition >= mTitles.size()) {
            return;
        }
        int next = Math.min(mPosition + 1, mTitles.size() - 1);
        float[] from = span(mTitles.get(mPosition));
        float[] to = span(mTitles.get(next));
        float left = from[0] + (to[0] - from[0]) * mPositionOffset;
        float right = from[1] + (to[1] - from[1]) * mPositionOffset;
        if (!mColors.isEmpty()) {
            int fromColor = mColors.get(mPosition % mColors.size());
            int toColor = mColors.get(next % mColors.size());
            mPaint.setColor((Integer) BLEND.evaluate(mPositionOffset, fromColor, toColor));
        }
        mLine.set(left, getHeight() - mLineHeight, right, getHeight());
        canvas.drawRect(mLine, mPaint);
    }

    /** Left and right of the line under one title. */
    private float[] span(View title) {
        float centre = (title.getLeft() + title.getRight()) / 2f;
        float width;
        if (mMode == MODE_EXACTLY) {
            width = mLineWidth;
        } else if (mMode == MODE_WRAP_CONTENT && title instanceof TextView) {
            TextView text = (TextView) title;
            width = text.getPaint().measureText(text.getText().toString());
        } else {
            return new float[]{title.getLeft(), title.getRight()};
        }
        return new float[]{centre - width / 2, centre + width / 2};
    }
}
