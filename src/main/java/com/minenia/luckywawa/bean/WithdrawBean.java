/*
 * Read-only holder for the withdraw reply: data wraps two title strings, exposed only through
 * getters, with no setters or checks.
 */
package com.minenia.luckywawa.bean;

/**
 * Reply of CommonProto.nowWithdraw / nowNewUserWithdraw.
 */
public class WithdrawBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title1;
        private String title2;

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }
    }
}
