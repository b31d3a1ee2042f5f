/*
 * Reply with an int code and its text in mgs.
 */
package com.peltarel.zhuawawa.mine.bean;

public class GiftConvertBean {

    /**
     * code : 0
     * mgs : 库存透支，无法兑换
     */

    public int code;
    public String mgs;
}
