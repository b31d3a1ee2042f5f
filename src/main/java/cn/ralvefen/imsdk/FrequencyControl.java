package cn.ralvefen.imsdk;

import android.os.SystemClock;

/**
 * 控制事件触发频率
 *
 */
public class FrequencyControl {

    private int mCounts = 0; //最大触发次数
    private long mInterval = 0L; //时间间隔
    private int mCurrentCounts = 0; //当前触发次数
    private long mFirstTriggerTime = 0L; //首次触发时间

    public FrequencyControl(int maxCount, int interval) {
        mCounts = maxCount;
        // Seconds become milliseconds. The long literal keeps large values from overflowing int,
        // e.g. 3 becomes 3000.
        mInterval = interval * 1000L;
        mCurrentCounts = 0;
        mFirstTriggerTime = 0;
    }

    /**
     * 控制初始化
     * @param maxCount 最大允许触发次数
     * @param interval 时间间隔，单位：秒
     */
    public void init(int maxCount, int interval) {
        mCounts = maxCount;
        mInterval = interval * 1000L;
        mCurrentCounts = 0;
        mFirstTriggerTime = 0;
    }

    /**
     * 是否允许触发
     */
    public boolean canTrigger()
    {
        // uptimeMillis does not count deep sleep, so the window does not advance while the device
        // sleeps.
        long time = SystemClock.uptimeMillis();
        // Zero means never triggered. A new window starts on the first call or once more than
        // mInterval has passed. With maxCount 3 and interval 2, at most three calls return true in
        // any 2000 ms window.
        if (mFirstTriggerTime == 0 || (time - mFirstTriggerTime) > mInterval) {
            mFirstTriggerTime = time;
            mCurrentCounts = 0;
        }

        if (mCurrentCounts >= mCounts)
            return false;

        ++mCurrentCounts;
        return true;
    }

}
