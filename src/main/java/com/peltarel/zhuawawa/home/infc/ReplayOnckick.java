/*
 * Callback contract with a single no-argument replay method that returns nothing.
 */
package com.peltarel.zhuawawa.home.infc;

public interface ReplayOnckick {
    void replay();
}
