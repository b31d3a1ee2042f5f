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
         * A prize of the wheel, as LuckyDrawView shows it: its picture and name; award_id is what
         * the draw result names.
         */
        public static class AwardListBean {

            private int award_id;
            private String name;
            private String img;

            public int getAward_id() {
                return award_id;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
