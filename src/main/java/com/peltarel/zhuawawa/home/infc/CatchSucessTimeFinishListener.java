/*
 * Callback contract with one no-argument method, catchSucessTimeFinish, that returns nothing.
 */
package com.peltarel.zhuawawa.home.infc;

public interface CatchSucessTimeFinishListener {

    void catchSucessTimeFinish();
}
