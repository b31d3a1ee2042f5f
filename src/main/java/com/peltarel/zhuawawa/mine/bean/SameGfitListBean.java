/*
 * Holds a list of users, each with an id, avatar, nickname and time as Strings.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 娃娃已兑换列表
 */
public class SameGfitListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String user_id;
        public String avatar;
        public String user_nicename;
        public String ctime;
    }
}
