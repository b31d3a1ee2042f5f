package com.minenia.luckywawa.bean;

import java.util.ArrayList;

/**
 * Reply of CommonProto.getRollRecordList: card_num is in hundredths, as text.
 */
public class RollRecordListBean {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String avatar;
        private String card_num;

        public String getAvatar() {
            return avatar;
        }

        public String getCard_num() {
            return card_num;
        }
    }
}
