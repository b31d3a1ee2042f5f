/*
 * Holds the withdraw rule lines from a reply, one title per entry; data is null when the reply has
 * none.
 */
package com.peltarel.zhuawawa.home.bean;

import java.util.ArrayList;

/**
 * Reply of CommonProto.getHcashout: the withdraw rules.
 */
public class HCashOutBean {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
