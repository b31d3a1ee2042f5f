package com.peltarel.zhuawawa.login.bean;

/**
 * Reply of the login and register calls of LoginNetWorkHttp. Every user value is a String, as
 * UserHelper keeps them.
 */
public class LoginBean {

    public DataBean data;

    public static class DataBean {

        public String id;
        public String token;
        public String user_email;
        public String user_nicename;
        public String sex;
        public String avatar;
        public String coin;
        public String user_sig;
        public String tim_uid;
        public String tim_pwd;
        public String user_activation_key;
        public String invit_switch;
        public String input_code;
        public String invite_count;
        public String is_code;
        public String regcoin;
        public String regmoney;
        public UserSettingBean user_setting;

        public static class UserSettingBean {

            public String lan;
            public String bgmusic;
            public String yx;
        }
    }
}
