/*
 * Holds the user's collected rooms: one DataBean per room with its status, room and wawa ids, room
 * name, prize name, picture and spendcoin, all as strings.
 */
package com.peltarel.zhuawawa.mine.network;

import java.util.List;

/**
 * Reply of MineNetWorkHttp.getMyCollections: status "0" online to "4" offline.
 */
public class MyCollectionsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * A digit string in the range the class comment gives; compare it as text, not as a
         * number.
         */
        private String status;
        private String room_id;
        private String room_name;
        private String giftname;
        private String wawa_id;
        private String spendcoin;
        private String gifticon;

        public String getStatus() {
            return status;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getGiftname() {
            return giftname;
        }

        public String getWawa_id() {
            return wawa_id;
        }

        public String getSpendcoin() {
            return spendcoin;
        }

        public String getGifticon() {
            return gifticon;
        }
    }
}
