/*
 * Carries a room's details behind a code and msg status pair: the Info payload groups machine,
 * queue, pricing, stream and camera fields, with the current player in NowUser and the running
 * game in NowGame. Info and both nested types are Serializable, so a whole Info can be written
 * with Java serialization; RoomInfoBean itself is not Serializable.
 */
package com.peltarel.zhuawawa.game.bean;

import java.io.Serializable;
import java.util.List;

public class RoomInfoBean {

    public int code;
    public String msg;
    public Info data;

    public static class Info implements Serializable {

        public String id;
        public String wawa_num;
        public String room_no;
        public String room_name;
        public String max_user;
        public String count;
        /**
         * spendcoin and needcoin are ints and can be used in arithmetic directly. Most
         * numeric-looking fields here, such as count, convert and claw_count, are strings and must
         * be parsed first.
         */
        public int spendcoin;//花费
        public String play_user_id;
        public String play_user_avatar;
        public int needcoin;//需要
        public String device_id;//设备编号
        /**
         * Serializing Info also serializes this list, which only succeeds if the list's runtime
         * class is itself Serializable.
         */
        public List<String> img;
        public String giftname;
        public String is_favorite;
        public String fac_id;//厂商
        public NowUser now_user;
        public String user_id;
        public NowGame now_game;
        public String bgmusic;

        public String all_wait_num; // 所有队列等待数量
        public String is_show;
        public String type_id;
        public String status;// 游戏状态
        public String proba_model;//概率
        public String convert;//换币游戏币比例
        public String zhuazhong_count;//抓中次数
        public String claw_count;
        public String front_anchor;//正面云台锚点
        public String side_anchor;//侧面云台锚点
        public String video1_pull;//视频1 链接
        public String video2_pull;//视频2
        public String audio_pull;//音频链接
        public String audio_push;//音频推流链接
        public String channel_no;
        /**
         * These two queue positions are ints, unlike all_wait_num just above, which is a String.
         */
        public int front_wait_num;//队列中前面等待的人数
        public int my_wait_rownum;//队列中我的位置
        public String yx_shibai;//游戏失败次数
        public String gifticon;
        public String ctime;
        public String game_config_id;

        public static class NowUser implements Serializable {

            public String avatar;
            public String id;
            public String user_nicename;
            public String avatar_thumb;
        }

        public static class NowGame implements Serializable {

            public String id;
            public String user_id;
            public String room_id;
            public String status;
            public long ctime;
            public String gametime;
            public String video;
            public String img;
            public String name;
            public String success;
            public String totals;
            public String usetime;
            public String coin;
            public String coin_sys_give;
        }

    }
}
