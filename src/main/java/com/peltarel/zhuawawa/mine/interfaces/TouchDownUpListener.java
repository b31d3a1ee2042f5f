/*
 * Two no-argument callbacks, one for a press and one for a release.
 */
package com.peltarel.zhuawawa.mine.interfaces;

/**
 * 按下松开
 */

public interface TouchDownUpListener {

    void onTouchDown();

    void onTouchUp();
}
