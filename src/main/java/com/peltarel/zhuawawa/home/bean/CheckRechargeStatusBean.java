/*
 * Minimal response carrying only a numeric code and a message, with no data payload.
 */
package com.peltarel.zhuawawa.home.bean;

public class CheckRechargeStatusBean {

    public int code;
    public String msg;
}
