/*
 * Holds a room's list of past catch records behind a code and msg status pair; each DataBean entry
 * answers the RecentCatchItem getters from avatar_thumb, user_nicename, ctime and video, so code
 * written against that interface needs none of these field names.
 */
package com.peltarel.zhuawawa.game.bean;

import com.peltarel.zhuawawa.game.bean.intfc.RecentCatchItem;

import java.util.List;

public class RoomHistoryBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements RecentCatchItem{

        public String hid;
        public String video;
        public String img;
        public String room_id;
        public String user_id;
        /**
         * getCatchTime returns this unchanged; no unit conversion is done.
         */
        public long ctime;
        public String passtime;
        public int success;
        public String user_nicename;

        public String avatar_thumb;

        @Override
        public String getAvatar() {
            return avatar_thumb;
        }

        @Override
        public String getName() {
            return user_nicename;
        }

        @Override
        public long getCatchTime() {
            return ctime;
        }

        @Override
        public String getVideoUrl() {
            return video;
        }
    }
}
