/*
 * Holds the getSignLotteryVideoIcon2 reply: an int code plus three int flags, is_show_icon,
 * sign_android_ad and is_show, each read through a getter.
 */
package com.peltarel.zhuawawa.mine.bean;

/**
 * Reply of MineNetWorkHttp.getSignLotteryVideoIcon2.
 */
public class SignLotteryVideoIcon2Bean {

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
         * A flag that is never set keeps the int default, 0.
         */
        private int is_show_icon;
        private int sign_android_ad;
        private int is_show;

        public int getIs_show_icon() {
            return is_show_icon;
        }

        public int getSign_android_ad() {
            return sign_android_ad;
        }

        public int getIs_show() {
            return is_show;
        }
    }
}
