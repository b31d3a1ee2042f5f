package com.minenia.luckywawa.bean;

import java.util.ArrayList;

/**
 * Reply of CommonProto.getWithdrawRecord: status "0" to "3"; card_num is in hundredths, as text.
 */
public class GetWithdrawRecord {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        private String card_num;
        private String status_title;
        private String ctime;

        public String getStatus() {
            return status;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getStatus_title() {
            return status_title;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
