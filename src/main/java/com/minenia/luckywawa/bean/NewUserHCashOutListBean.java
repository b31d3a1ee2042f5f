package com.minenia.luckywawa.bean;

import java.util.ArrayList;

/**
 * Reply of CommonProto.getNewUserHcashoutList: money is in hundredths, as text.
 */
public class NewUserHCashOutListBean {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String money;
        private String title1;

        public String getMoney() {
            return money;
        }

        public String getTitle1() {
            return title1;
        }
    }
}
