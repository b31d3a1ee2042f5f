/*
 * Callback contract with one no-argument method, catchFailTimeFinish, that returns nothing.
 */
package com.peltarel.zhuawawa.home.infc;

public interface CatchFailTimeFinishListener {
    public void catchFailTimeFinish();
}
