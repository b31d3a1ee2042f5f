/*
 * Response envelope with a numeric code, a message and a single nested record describing one user
 * by id, nickname, avatar and sex, plus three integer counters.
 */
package com.peltarel.zhuawawa.home.bean;

public class AudienceDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String user_id;
        public String user_nicename;
        public String avatar;
        public String sex;
        public int total;
        public int gtotal;
        public int ztotal;
    }
}
