package com.peltarel.zhuawawa.mine.network;

import java.util.ArrayList;

/**
 * Reply of MineNetWorkHttp.getSignList.
 */
public class SignListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArrayList<AwardListBean> award_list;
        private int is_choujiang;

        public ArrayList<AwardListBean> getAward_list() {
            return award_list;
        }

        public int getIs_choujiang() {
            return is_choujiang;
        }

        /**
         * A prize of the wheel. No caller in the tree reads a member: the list only goes to LuckyDrawView.
         */
        public static class AwardListBean {

        }
    }
}
