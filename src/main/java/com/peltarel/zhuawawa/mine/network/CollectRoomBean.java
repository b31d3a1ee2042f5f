/*
 * Holds the reply to collecting or uncollecting a room: a status code plus the room's new
 * collection state. That state is a string whose values the class comment gives.
 */
package com.peltarel.zhuawawa.mine.network;

/**
 * Reply of MineNetWorkHttp.collectRoom: is_collection "1" collected, "2" removed.
 */
public class CollectRoomBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String is_collection;

        public String getIs_collection() {
            return is_collection;
        }
    }
}
