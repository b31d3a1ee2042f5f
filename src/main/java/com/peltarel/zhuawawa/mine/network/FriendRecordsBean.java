/*
 * Holds the list of invited friends. DataBean carries the total person count and coin total, both
 * strings, and person_list holds one PersonListBean per friend with a nickname and coins. Unlike
 * most replies here, it exposes no status code.
 */
package com.peltarel.zhuawawa.mine.network;

import java.util.ArrayList;

/**
 * Reply of MineNetWorkHttp.getFriendRecordsList.
 */
public class FriendRecordsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String total_person;
        private String total_coin;
        private ArrayList<PersonListBean> person_list;

        public String getTotal_person() {
            return total_person;
        }

        public String getTotal_coin() {
            return total_coin;
        }

        public ArrayList<PersonListBean> getPerson_list() {
            return person_list;
        }

        public static class PersonListBean {

            private String user_nicename;
            private String total_coin;

            public String getUser_nicename() {
                return user_nicename;
            }

            public String getTotal_coin() {
                return total_coin;
            }
        }
    }
}
