// Replacement for RateImageView (com.licheedev.rateview) for this app: an ImageView whose height follows its width at a fixed rate (1:1, the gift picture's square).
package com.licheedev.rateview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RateImageView extends ImageView {

    /** Height divided by width. */
    private static final float RATE = 1f;

    public RateImageView(Context context) {
        super(context);
    }

    public RateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, Math.round(width * RATE));
    }
}
