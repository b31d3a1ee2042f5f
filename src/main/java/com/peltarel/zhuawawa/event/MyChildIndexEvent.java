/*
 * Event carrying one public, mutable int index set when it is constructed.
 */
package com.peltarel.zhuawawa.event;

public class MyChildIndexEvent {
    public int index;
    public MyChildIndexEvent(int i) {
        this.index = i;
    }
}
