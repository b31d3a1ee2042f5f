/*
 * Holds one payment record inside a code-and-message reply. Every record field is a String,
 * including money, coin and ctime, so callers must parse them before doing arithmetic.
 */
package com.peltarel.zhuawawa.mine.bean;

/**
 * 充值详情
 */
public class ChargeDetailsBean {

    /**
     * code : 0
     * msg :
     * data : {"id":"2","pay_id":"123456789","oid":"20180619033220","log":"支付标题","user_id":"1","ctime":"1529347940","money":"1","status":"2","type":"加币","coin":"2157","daily_end":"0"}
     */

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Same fields as a ChargeRecordBean entry, plus pay_id and daily_end.
     */
    public static class DataBean {
        /**
         * id : 2
         * pay_id : 123456789
         * oid : 20180619033220
         * log : 支付标题
         * user_id : 1
         * ctime : 1529347940
         * money : 1
         * status : 2
         * type : 加币
         * coin : 2157
         * daily_end : 0
         */

        public String id;
        public String pay_id;
        public String oid;
        public String log;
        public String user_id;
        public String ctime;
        public String money;
        public String status;
        /**
         * type is free text; the sample value is a label, not a numeric code.
         */
        public String type;
        public String coin;
        public String daily_end;
    }
}
