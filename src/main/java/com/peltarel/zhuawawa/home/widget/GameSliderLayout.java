package com.peltarel.zhuawawa.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout over the game's video that tells its listener of horizontal slides: onLeft for a slide
 * to the left, onRight for one to the right. Touches still reach its children.
 */
public class GameSliderLayout extends FrameLayout {
    private final int mMinSlide;
    private float mDownX;
    private float mDownY;
    private OnGameSliderTouchListener mOnGameSliderTouchListener;

    public GameSliderLayout(Context context) {
        this(context, null);
    }

    public GameSliderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameSliderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A slide is a move of at least six touch slops, mostly sideways.
        mMinSlide = ViewConfiguration.get(context).getScaledTouchSlop() * 6;
    }

    public void setOnGameSliderTouchListener(OnGameSliderTouchListener listener) {
        mOnGameSliderTouchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (mOnGameSliderTouchListener != null && Math.abs(dx) >= mMinSlide && Math.abs(dx) > Math.abs(dy)) {
                    if (dx < 0) {
                        mOnGameSliderTouchListener.onLeft();
                    } else {
                        mOnGameSliderTouchListener.onRight();
                    }
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Keeps a touch that starts on the layout itself, so its move and release arrive here too.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        return true;
    }

    public interface OnGameSliderTouchListener {
        void onLeft();

        void onRight();
    }
}
