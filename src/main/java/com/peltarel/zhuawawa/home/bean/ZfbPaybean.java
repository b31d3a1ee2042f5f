/*
 * Response whose data carries a payment code string and the order id.
 */
package com.peltarel.zhuawawa.home.bean;

public class ZfbPaybean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String paycode;
        public String oid;
    }
}
