// Replacement for DanmakuFlameMaster (master.flame.danmaku) for this app: the comment view's clock, ticking frames on the main thread while it runs.
package master.flame.danmaku.controller;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public class DrawHandler extends Handler {

    public interface Callback {

        void prepared();

        void updateTimer(DanmakuTimer timer);

        void danmakuShown(BaseDanmaku danmaku);

        /** Every comment given so far has crossed the view. */
        void drawingFinished();
    }

    private static final int FRAME = 1;
    private static final long FRAME_MS = 16;

    private final Runnable mFrame;
    private final DanmakuTimer mTimer = new DanmakuTimer();
    private long mStartUptime;
    private boolean mStarted;
    private boolean mPaused;

    /** frame runs once a frame while the clock runs and ticking is asked for. */
    public DrawHandler(Runnable frame) {
        super(Looper.getMainLooper());
        mFrame = frame;
    }

    public void start() {
        mStarted = true;
        mPaused = false;
        mTimer.currMillisecond = 0;
        mStartUptime = SystemClock.uptimeMillis();
    }

    public void pause() {
        if (mStarted && !mPaused) {
            mTimer.currMillisecond = time();
            mPaused = true;
            removeMessages(FRAME);
        }
    }

    public void resume() {
        if (mPaused) {
            mStartUptime = SystemClock.uptimeMillis() - mTimer.currMillisecond;
            mPaused = false;
        }
    }

    public boolean isPaused() {
        return mPaused;
    }

    public boolean isRunning() {
        return mStarted && !mPaused;
    }

    public void quit() {
        mStarted = false;
        removeMessages(FRAME);
    }

    public long time() {
        if (!mStarted) {
            return 0;
        }
        return mPaused ? mTimer.currMillisecond : SystemClock.uptimeMillis() - mStartUptime;
    }

    public DanmakuTimer timer() {
        mTimer.currMillisecond = time();
        return mTimer;
    }

    /** Ticks frames until stopTicking (or pause). */
    public void tick() {
        if (isRunning() && !hasMessages(FRAME)) {
            sendEmptyMessage(FRAME);
        }
    }

    public void stopTicking() {
        removeMessages(FRAME);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == FRAME && isRunning()) {
            sendEmptyMessageDelayed(FRAME, FRAME_MS);
            mFrame.run();
        }
    }
}
