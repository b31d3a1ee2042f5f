package com.minenia.luckywawa.bean;

import java.util.ArrayList;

/**
 * Reply of CommonProto.getRefreshTimeList: refreshed is "yyyy-MM-dd HH:mm"; is_expire and jjsx are "1"
 * or another value.
 */
public class RefreshTimeListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String refreshed;
        private ArrayList<RefreshTimeBean> refresh_time;

        public String getRefreshed() {
            return refreshed;
        }

        public ArrayList<RefreshTimeBean> getRefresh_time() {
            return refresh_time;
        }

        public static class RefreshTimeBean {

            private String is_expire;
            private String jjsx;
            private String ts;
            private String card_count;

            public String getIs_expire() {
                return is_expire;
            }

            public String getJjsx() {
                return jjsx;
            }

            public String getTs() {
                return ts;
            }

            public String getCard_count() {
                return card_count;
            }
        }
    }
}
