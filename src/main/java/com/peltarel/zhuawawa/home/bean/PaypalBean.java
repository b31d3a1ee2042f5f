/*
 * Response whose data carries an order id, a money amount kept as a string and a notify URL.
 */
package com.peltarel.zhuawawa.home.bean;

public class PaypalBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String oid;
        public String money;
        public String notifyurl;
    }
}
