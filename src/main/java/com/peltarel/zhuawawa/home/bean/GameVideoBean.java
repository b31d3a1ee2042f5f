/*
 * Response whose data field is a single string rather than a nested object.
 */
package com.peltarel.zhuawawa.home.bean;

public class GameVideoBean {
    public int code;
    public String data;
    public String msg;
}
