/*
 * Marker event with no fields; its type alone signals the change.
 */
package com.peltarel.zhuawawa.event;

public class MyChildChangeEvent {
    public MyChildChangeEvent() {
    }
}
