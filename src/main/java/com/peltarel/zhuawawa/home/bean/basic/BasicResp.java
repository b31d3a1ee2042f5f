/*
 * Generic holder pairing an int code and a message with a typed data payload.
 */
package com.peltarel.zhuawawa.home.bean.basic;

public class BasicResp<DATA> {
    public int code;
    public String msg;

    public DATA data;
}
