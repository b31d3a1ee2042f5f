/*
 * Callback contract with a single no-argument finish method that returns nothing.
 */
package com.peltarel.zhuawawa.home.infc;

public interface FinishTimeListener {
    void finish();
}
