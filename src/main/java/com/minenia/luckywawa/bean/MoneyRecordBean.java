package com.minenia.luckywawa.bean;

import java.util.ArrayList;

/**
 * Reply of CommonProto.getMoneyRecord: money is in hundredths, as text.
 */
public class MoneyRecordBean {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String action;
        private String money;
        private String ctime;

        public String getAction() {
            return action;
        }

        public String getMoney() {
            return money;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
