package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 逛游戏记录
 */
public class GameRecordListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * room_id : 1 房号
         * hid : 1 娃娃id
         * name : 哪吒 娃娃名称
         * user_id : 12 用户id
         * img : 照片，包括封面
         * success : 0 是否抓住
         * ctime : 0 游戏开始时间 时间戳
         */
        public String name;
        public String user_id;
        /**
         * ctime is a long timestamp; success is a String, "0" meaning not caught.
         */
        public long ctime;
        public String success;
        public String room_id;
        public String hid;
        public String img;
    }
}
