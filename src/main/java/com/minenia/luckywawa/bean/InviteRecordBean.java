package com.minenia.luckywawa.bean;

import java.util.ArrayList;

/**
 * Reply of CommonProto.getInviteRecord.
 */
public class InviteRecordBean {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String username;
        private String ctime;

        public String getUsername() {
            return username;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
