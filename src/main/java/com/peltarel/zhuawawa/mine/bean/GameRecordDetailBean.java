package com.peltarel.zhuawawa.mine.bean;

/**
 * 游戏视频详情
 */
public class GameRecordDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        //video 				标识获取到的视频信息
        //img 				标识获取到的图片信息
        //name 				获奖信息
        //ctime 				游戏开始时间
        //success 			入爪情况 1成功，0失败
        //user_id 			会员信息
        //hid 				标识娃娃机id
        //room_id 			对应房间号
        //isLocalVideo 		预设错误处理
        public String name;
        public String user_id;
        public String video;
        /**
         * ctime is a long, while success stays a String, "1" or "0".
         */
        public long ctime;
        public String img;
        public String hid;
        public String room_id;
        public String success;
        /**
         * isLocalVideo is the only field given a default; it starts false.
         */
        public boolean isLocalVideo = false;
    }
}
