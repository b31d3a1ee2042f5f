/*
 * Holds the getExcitation reply: an int code and a data object carrying excitation_content, each
 * read only through getters.
 */
package com.peltarel.zhuawawa.mine.bean;

/**
 * Reply of MineNetWorkHttp.getExcitation.
 */
public class ExcitationBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String excitation_content;

        public String getExcitation_content() {
            return excitation_content;
        }
    }
}
