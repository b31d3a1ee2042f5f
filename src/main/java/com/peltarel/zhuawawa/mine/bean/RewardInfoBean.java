/*
 * Holds reward texts and an int amount, with the reply text kept under mgs.
 */
package com.peltarel.zhuawawa.mine.bean;

//接口：奖励详情
public class RewardInfoBean {

    /**
     * code : 0
     * mgs :
     * data : {"rateAppText":"  #123456# #123456#","inputCodeText":"342342","rate_app_wawabi":6}
     */

    public int code;
    public String mgs;
    public DataBean data;

    public static class DataBean {
        /**
         * rateAppText :   #123456# #123456#
         * inputCodeText : 342342
         * rate_app_wawabi : 6
         */

        public String rateAppText;
        public String inputCodeText;
        public int rate_app_wawabi;
    }
}
