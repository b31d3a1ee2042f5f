/*
 * start posts mPoll, which scrolls by STEP on both axes and reposts itself every FRAME_DELAY
 * milliseconds while mRunning holds. onDetachedFromWindow clears the flag and removes the pending
 * post. mRunning also keeps start from launching a second loop.
 */
package com.peltarel.customwidget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that, once started, scrolls itself on by a few pixels every frame (a ticker);
 * it stops when taken off the window.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * 16 ms is about one frame at 60 fps, so 2 pixels per post gives roughly 125 pixels a second.
     */
    private static final long FRAME_DELAY = 16;
    private static final int STEP = 2;

    private boolean mRunning;

    private final Runnable mPoll = new Runnable() {
        @Override
        public void run() {
            if (mRunning) {
                // RecyclerView.scrollBy applies only the axes its layout manager can scroll, so
                // the other value is ignored.
                scrollBy(STEP, STEP);
                postDelayed(this, FRAME_DELAY);
            }
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // Without this check a second call would post another chain of runnables and double the
        // speed.
        if (mRunning) {
            return;
        }
        mRunning = true;
        postDelayed(mPoll, FRAME_DELAY);
    }

    private void stop() {
        mRunning = false;
        removeCallbacks(mPoll);
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }
}
