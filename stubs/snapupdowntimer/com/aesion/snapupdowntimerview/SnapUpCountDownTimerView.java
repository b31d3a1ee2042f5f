// Replacement for SnapUpCountDownTimerView (com.aesion.snapupdowntimerview) for this app: shows hours, minutes and seconds as HH:MM:SS, counting down each second to 00:00:00 once started.
package com.aesion.snapupdowntimerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Locale;

/**
 * setTime only stores and shows the total seconds; start drops any pending tick and posts one a
 * second later, each rescheduling itself until zero.
 */
public class SnapUpCountDownTimerView extends TextView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mSecondsLeft;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mSecondsLeft > 0) {
                mSecondsLeft--;
                show();
                if (mSecondsLeft > 0) {
                    mHandler.postDelayed(this, 1000);
                }
            }
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        show();
    }

    public void setTime(int hour, int min, int sec) {
        mSecondsLeft = hour * 3600L + min * 60L + sec;
        show();
    }

    public void start() {
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, 1000);
    }

    private void show() {
        setText(String.format(Locale.US, "%02d:%02d:%02d", mSecondsLeft / 3600, mSecondsLeft / 60 % 60, mSecondsLeft % 60));
    }
}
