/*
 * Holds a list of payment methods, each given as an id and a paytype string.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 微信支付宝进行充值
 */
public class PayBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 4
         * paytype : paystackwx
         */

        public String id;
        /**
         * paytype is kept as a raw string, so callers compare it by value.
         */
        public String paytype;
    }
}
