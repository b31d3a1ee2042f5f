/*
 * Holds an account balance and a list of bill entries. Each entry records a transaction's type,
 * action, parties, gift, coin totals, time and money values. Most of these are Strings; addtime is
 * a long, realmoney a float and givecoin an int.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 我的账单
 */
public class MyBillBean {

    /**
     * code : 0
     * msg :
     * data : {"coin":".0","list":[{"id":"7","type":"discountgift","action":"callreceive","uid":"12","showid":"0","touid":"0","giftid":"0","giftcount":"0","totalcoin":"0","addtime":1530611575,"actiontitle":".充值消费","room_id":"0","realmoney":100,"givemoney":".00","givecoin":10000},{"id":"6","type":"discountgift","action":"callreceive","uid":"12","showid":"0","touid":"0","giftid":"0","giftcount":"0","totalcoin":"0","addtime":1530611546,"actiontitle":".充值消费","room_id":"0","realmoney":300,"givemoney":".00","givecoin":30000},{"id":"5","type":"discountgift","action":"callreceive","uid":"12","showid":"0","touid":"0","giftid":"0","giftcount":"0","totalcoin":"0","addtime":1530611375,"actiontitle":".充值消费","room_id":"0","realmoney":100,"givemoney":".00","givecoin":10000},{"id":"4","type":"discountgift","action":"callreceive","uid":"12","showid":"0","touid":"0","giftid":"0","giftcount":"0","totalcoin":"0","addtime":1530611371,"actiontitle":".充值消费","room_id":"0","realmoney":100,"givemoney":".00","givecoin":10000}]}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * coin : .0
         * list : [{"id":"7","type":"discountgift","action":"callreceive","uid":"12","showid":"0","touid":"0","giftid":"0","giftcount":"0","totalcoin":"0","addtime":1530611575,"actiontitle":".充值消费","room_id":"0","realmoney":100,"givemoney":".00","givecoin":10000},{"id":"6","type":"discountgift","action":"callreceive","uid":"12","showid":"0","touid":"0","giftid":"0","giftcount":"0","totalcoin":"0","addtime":1530611546,"actiontitle":".充值消费","room_id":"0","realmoney":300,"givemoney":".00","givecoin":30000},{"id":"5","type":"discountgift","action":"callreceive","uid":"12","showid":"0","totalcoin":"0","addtime":1530611375,"actiontitle":".充值消费","room_id":"0","realmoney":100,"givemoney":".00","givecoin":10000},{"id":"4","type":"discountgift","action":"callreceive","uid":"12","showid":"0","giftcount":"0","addtime":1530611371,"actiontitle":".充值消费","room_id":"0","realmoney":100,"givemoney":".00","givecoin":10000}]
         */

        public String coin;//账户余额
        public List<ListBean> list;

        /**
         * One bill line; ids such as uid, touid and giftid are Strings and hold 0 in every sample
         * entry.
         */
        public static class ListBean {
            public String id;
            public String type;//流水类型
            public String action;
            public String uid;
            public String showid;//主播用户ID
            public String touid;
            public String giftid;//娃娃ID
            public String giftcount;//数量
            /**
             * totalcoin is a String although it holds a coin count, unlike givecoin below.
             */
            public String totalcoin;//娃娃币
            /**
             * addtime is a long read as a number, while most fields here are Strings.
             */
            public long addtime;
            public String actiontitle;//行为内容
            public String room_id;
            /**
             * realmoney is a float, so sample amounts such as 100 or 300 come back as 100.0 and
             * 300.0. givemoney next to it stays text, for example .00.
             */
            public float realmoney;//游戏抵扣金额
            public String givemoney;//打赏
            public int givecoin;//赠送
        }
    }
}
