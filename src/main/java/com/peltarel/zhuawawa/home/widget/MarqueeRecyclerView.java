/*
 * Auto-scrolls a RecyclerView by a fixed pixel step every 16 ms. A Runnable does the scrolling and
 * re-posts itself on the view's message queue as long as the view's running and canRun flags are
 * set. start() resets the loop and posts the first tick, and stop() clears running and removes any
 * pending tick. When touch control is enabled, onTouchEvent pauses scrolling on press and resumes
 * it on release, and it passes press and release to an optional listener either way. The task
 * holds the view only through a WeakReference, so a queued tick does not keep the view alive.
 */
package com.peltarel.zhuawawa.home.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.peltarel.zhuawawa.mine.interfaces.TouchDownUpListener;
import com.peltarel.zhuawawa.utils.DeviceDimensionsHelper;

import java.lang.ref.WeakReference;

public class MarqueeRecyclerView extends RecyclerView {
    /**
     * Delay between scroll ticks in milliseconds, roughly one frame at 60 fps.
     */
    private static final long TIME_AUTO_POLL = 16;
    AutoPollTask autoPollTask;
    private boolean needTouchControlRun = false;
    private boolean running;
    private TouchDownUpListener touchDownUpListener;
    private boolean canRun;

    public MarqueeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The step scales screen width against a 750-unit width using integer division. A 1080 px
        // wide screen gives a step of 1, and a 720 px screen gives 0, which AutoPollTask raises to
        // 1.
        autoPollTask = new AutoPollTask(this, DeviceDimensionsHelper.getDisplayWidth(context) / 750);
    }

    public void start() {
        // Stopping first removes any tick already queued, so calling start() repeatedly never
        // leaves two chains of ticks scrolling at double speed.
        if (running) {
            stop();
        }
        canRun = true;
        running = true;
        postDelayed(autoPollTask, TIME_AUTO_POLL);
    }

    @Override
    protected void onDetachedFromWindow() {
        LogPlus.e("离开");

        super.onDetachedFromWindow();
    }

    public void stop() {
        running = false;
        removeCallbacks(autoPollTask);
    }

    public void setTouchDownUpListener(TouchDownUpListener touchDownUpListener) {
        this.touchDownUpListener = touchDownUpListener;
    }

    public void setNeedTouchControlRun(boolean needTouchControlRun) {
        this.needTouchControlRun = needTouchControlRun;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (needTouchControlRun) {
                    if (running) {
                        stop();
                    }
                }
                if (touchDownUpListener != null) {
                    touchDownUpListener.onTouchDown();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_OUTSIDE:
                // Scrolling resumes only if canRun was set by an earlier start(), so a touch alone
                // never begins a scroll that was never started.
                if (needTouchControlRun) {
                    if (canRun) {
                        start();
                    }
                }
                if (touchDownUpListener != null) {
                    touchDownUpListener.onTouchUp();
                }
                break;
        }
        // The cases above only observe the event, so normal RecyclerView dragging and flinging
        // still happen.
        return super.onTouchEvent(ev);
    }

    private static class AutoPollTask implements Runnable {
        private final WeakReference<MarqueeRecyclerView> mReference;
        private final int mPerDimen;

        public AutoPollTask(MarqueeRecyclerView reference, int perDimen) {
            this.mReference = new WeakReference<>(reference);
            // A step of zero or less becomes 1, so each tick moves at least one pixel.
            this.mPerDimen = perDimen <= 0 ? 1 : perDimen;
        }

        @Override
        public void run() {
            MarqueeRecyclerView recyclerView = mReference.get();
            // If the view has been collected, or either flag is false, no new tick is posted and
            // the chain ends here.
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                // The view scrolls by the same amount on both axes, and the layout manager moves
                // only along the axes it can scroll.
                recyclerView.scrollBy(mPerDimen, mPerDimen);
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL);
            }
        }
    }

}
