/*
 * Holds a text message and an integer code as two public, mutable fields.
 */
package com.peltarel.zhuawawa.base;

public class BaseBean {

    public String msg;
    public int code;
}
