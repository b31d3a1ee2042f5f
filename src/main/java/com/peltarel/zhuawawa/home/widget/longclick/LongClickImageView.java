/*
 * An image view that fires its click listener once on touch down and then repeatedly while held,
 * like an auto-repeat button. The listener stored by setOnClickListener is called directly from
 * onTouchEvent and from an RxJava interval started by startLongClick. release disposes that
 * interval on up, on cancel and on detach. The delay and interval, in milliseconds, come from XML
 * attributes or the setters, and a press uses the values set before it starts.
 */
package com.peltarel.zhuawawa.home.widget.longclick;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.peltarel.zhuawawa.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

@SuppressWarnings("ALL")
public class LongClickImageView extends AppCompatImageView {

    public static final int DEFAULT_INTERVAL = 50;
    public static final int DEFAULT_DELAY = 200;

    private int mInterval = DEFAULT_INTERVAL;
    /**
     * Used only when no AttributeSet is given; inflated views take the delay attribute or
     * DEFAULT_DELAY instead, so code-built and XML-built views start with different delays.
     */
    private int mDelay = 500;
    private View.OnClickListener mMyOnClickListener;
    /**
     * Handle of the running repeat timer; it is non-null only between startLongClick and release.
     */
    private Disposable mSubscribe;

    public LongClickImageView(Context context) {
        this(context, null);
    }

    public LongClickImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LongClickImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LongClickImageView);
            mDelay = typedArray.getInt(R.styleable.LongClickImageView_delay, DEFAULT_DELAY);
            mInterval = typedArray.getInt(R.styleable.LongClickImageView_interval, DEFAULT_INTERVAL);
            typedArray.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Fires one click at once, then schedules the repeats: with delay 200 and interval
                // 50, further clicks come at about 200, 250, 300 ms and so on until release.
                if (mMyOnClickListener != null) {
                    mMyOnClickListener.onClick(this);
                    startLongClick();
                }
                // Pressed state is set even without a listener, so the view still shows touch
                // feedback.
                setPressed(true);
                break;
            case MotionEvent.ACTION_CANCEL:
                // Stops the repeat timer; unlike ACTION_UP, the pressed flag is not reset here.
                release();
                break;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                release();
                break;
        }
        // Since setOnClickListener never hands the listener to View, the base class's own click on
        // release calls no listener and does not add an extra click.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performLongClick() {
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        // Keeps the listener here instead of in View, and marks the view clickable so the base
        // class accepts ACTION_DOWN and the rest of the gesture keeps arriving.
        setClickable(true);
        mMyOnClickListener = l;
    }

    @Override
    public void setOnLongClickListener(@Nullable View.OnLongClickListener l) {
        throw new RuntimeException("Don't set OnLongClickListener to this view");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Disposes the timer before detaching, so no clicks fire on a view that has left the
        // window.
        release();
        super.onDetachedFromWindow();
    }

    /**
     * Reads mDelay and mInterval once, so later setter calls do not change a timer that is already
     * running; ticks are observed on the main thread so the listener can touch views.
     */
    public void startLongClick() {
        mSubscribe = Observable.interval(mDelay, mInterval, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(@NonNull Long aLong) throws Exception {
                        if (mMyOnClickListener != null) {
                            mMyOnClickListener.onClick(LongClickImageView.this);
                        }
                    }
                });
    }

    public int getInterval() {
        return mInterval;
    }

    /**
     * Takes effect on the next press, when startLongClick reads it.
     */
    public void setInterval(int interval) {
        this.mInterval = interval;
    }

    public int getDelay() {
        return mDelay;
    }

    public void setDelay(int delay) {
        this.mDelay = delay;
    }

    public void release() {
        // Repeated calls do nothing once the handle has been set to null.
        if (mSubscribe != null) {
            mSubscribe.dispose();
            mSubscribe = null;
        }
    }
}
