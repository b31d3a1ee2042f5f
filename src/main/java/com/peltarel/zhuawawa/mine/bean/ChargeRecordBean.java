/*
 * Holds a list of payment records under a code and message, each entry a flat set of String
 * fields.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 充值记录
 */
public class ChargeRecordBean {

    /**
     * code : 0
     * msg :
     * data : [{"id":"1","oid":"123","log":"支付事务记录","user_id":"1","ctime":"15292332323","money":"66.00","status":"2","type":"加币","coin":"666"},{"id":"2","oid":"555","log":"购买素食","user_id":"1","ctime":"1529385920","money":"1","status":"3","type":"加币","coin":"444"}]
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Each entry matches ChargeDetailsBean.DataBean minus pay_id and daily_end, so the two can't
     * be swapped without copying fields.
     */
    public static class DataBean {
        /**
         * id : 1
         * oid : 123
         * log : 支付事务记录
         * user_id : 1
         * ctime : 15292332323
         * money : 66.00
         * status : 2
         * type : 加币
         * coin : 666
         */

        public String id;
        public String oid;
        public String log;
        public String user_id;
        public String ctime;
        /**
         * money arrives as text such as 66.00 or 1, so it must go through Float.parseFloat or
         * BigDecimal before summing.
         */
        public String money;
        public String status;
        public String type;
        public String coin;
    }
}
