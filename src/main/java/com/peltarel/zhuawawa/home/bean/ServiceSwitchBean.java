/*
 * Response whose data is one string value next to the code and message.
 */
package com.peltarel.zhuawawa.home.bean;

public class ServiceSwitchBean {
    public int code;
    public String data;
    public String msg;
}
