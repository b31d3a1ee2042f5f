/*
 * Holds the reply to starting a game: a code and msg status pair plus one DataBean record whose
 * fields, times and counts included, are all strings.
 */
package com.peltarel.zhuawawa.game.bean;

public class StartGameBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String room_id;
        public String user_id;
        public String name;
        public String img;
        // 游戏的视频
        public String video;
        public String success;
        public String gametime;
        public String usetime;
        public String ctime;
    }
}
