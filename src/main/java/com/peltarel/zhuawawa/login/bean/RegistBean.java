/*
 * Plain data holder for a registration response: a numeric code, a message and a data object with
 * the user's account and profile values. It has no logic, and callers read its public fields
 * directly.
 */
package com.peltarel.zhuawawa.login.bean;

public class RegistBean {

    public int code;
    public String msg;
    public DataBean data;

    /**
     * Every field here except user_setting is a String, so values that look numeric, such as
     * score, coin or expiretime, reach readers as text and must be parsed by them.
     */
    public static class DataBean {

        public String id;
        public String user_type;
        public String score;
        public String create_time;
        public String last_login_time;
        public String last_login_ip;
        public String avatar;
        public String avatar_thumb;
        public String mobile;
        public String user_nicename;
        public String signature;
        public String consumption;
        public String votes;
        public String votestotal;
        public String province;
        public String city;
        public String weixin;
        public String isrecommend;
        public String ishot;
        public String coin;
        public String bonus_time;
        public String bonus_day;
        public String isrecord;
        public String isauth;
        public String giftcount;
        public String gifttotal;
        public String iszombie;
        public String iszombiep;
        public String recommendorderby;
        public String token;
        public String expiretime;
        public String user_login;
        public String user_email;
        public String user_url;
        public String sex;
        public String birthday;
        public String user_activation_key;
        public String user_status;
        /**
         * The only nested object; it carries three int settings rather than strings.
         */
        public UserSettingBean user_setting;
        public String issuper;
        public String openid;
        public String login_type;

        public static class UserSettingBean {

            public int bgmusic;
            public int lan;
            public int yx;
        }
    }
}
