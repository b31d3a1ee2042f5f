/*
 * Response envelope carrying a code, a message, an overall integer total and a list of user
 * entries, each with an id, avatar, nickname, video reference and long timestamp.
 */
package com.peltarel.zhuawawa.home.bean;

import java.util.List;

public class AudienceListBean {

    public int code;
    public String msg;
    public int total;
    public List<DataBean> data;

    public static class DataBean {

        public String user_id;
        public String avatar;
        public String user_nicename;
        public String video;
        public long ctime;
    }
}
