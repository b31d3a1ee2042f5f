/*
 * An image view that reports raw press and release to one OnDirectClickListener instead of using
 * click callbacks. onTouchEvent turns ACTION_DOWN into onDirectActionDown and both ACTION_UP and
 * ACTION_CANCEL into onDirectActionUp, then still hands the event to the base class. The click and
 * long-click setters throw, so setOnDirectClickListener is the only way to receive input.
 */
package com.peltarel.zhuawawa.home.widget.longclick;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DirectionView extends AppCompatImageView {

    /**
     * Replaced by each setOnDirectClickListener call; null turns the callbacks off.
     */
    private OnDirectClickListener mOnDirectClickListener;

    public DirectionView(Context context) {
        this(context, null);
    }

    public DirectionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mOnDirectClickListener != null) {
                    mOnDirectClickListener.onDirectActionDown(this);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mOnDirectClickListener != null) {
                    mOnDirectClickListener.onDirectActionUp(this);
                }
                break;
            // A cancelled gesture is reported as a release, so a listener that started something
            // on down gets an up call to end it.
            case MotionEvent.ACTION_CANCEL:
                if (mOnDirectClickListener != null) {
                    mOnDirectClickListener.onDirectActionUp(this);
                }
                break;
            default:
                break;
        }
        // The base handling still runs for pressed and drawable state; if it returns false on
        // ACTION_DOWN (for example when the view is not clickable), the rest of the gesture,
        // including the up, is not delivered here.
        return super.onTouchEvent(event);
    }

    public void setOnDirectClickListener(OnDirectClickListener l) {
        this.mOnDirectClickListener = l;
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Throwing keeps OnDirectClickListener as the only input path for this view.
        throw new RuntimeException("Don't set OnClickListener to this view");
    }

    @Override
    public void setOnLongClickListener(@Nullable View.OnLongClickListener l) {
        throw new RuntimeException("Don't set OnLongClickListener to this view");
    }

    public interface OnDirectClickListener {
        void onDirectActionDown(DirectionView v);

        void onDirectActionUp(DirectionView v);
    }

}
