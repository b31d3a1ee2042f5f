/*
 * Holds a response's numeric code, its message and a data payload kept as one string.
 */
package com.peltarel.zhuawawa.login.bean;

public class WelcomeLoginBean {

    public int code;
    public String msg;
    public String data;
}
