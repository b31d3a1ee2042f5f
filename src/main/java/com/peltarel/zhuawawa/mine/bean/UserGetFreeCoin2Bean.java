/*
 * Holds the getFreeCoin2 reply: an int code and data with see_ad_coin, sy_counts, a server message
 * and my_android_ad, each read through a getter.
 */
package com.peltarel.zhuawawa.mine.bean;

/**
 * Reply of MineNetWorkHttp.getFreeCoin2: code 1 or -1.
 */
public class UserGetFreeCoin2Bean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * see_ad_coin and msg are Strings and can be null; sy_counts and my_android_ad are ints
         * that stay 0 when unset.
         */
        private String see_ad_coin;
        private int sy_counts;
        private String msg;
        private int my_android_ad;

        public String getSee_ad_coin() {
            return see_ad_coin;
        }

        public int getSy_counts() {
            return sy_counts;
        }

        public String getMsg() {
            return msg;
        }

        public int getMy_android_ad() {
            return my_android_ad;
        }
    }
}
