/*
 * Holds a user's full profile inside a code-and-message reply: account, login and contact data,
 * balances and counters, invitation and VIP data, and a nested settings object. Most values are
 * Strings even when they are numeric. Only lives, coin_bill_count, wawa_count, noread, gift_count
 * and isvip are ints.
 */
package com.peltarel.zhuawawa.mine.bean;

//接口：获取个人信息
public class GetInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * lives is an int with no description; as a Java field it holds 0 until it is set.
         */
        public int lives;

        public String id;//会员的ID
        public String user_login;//用户名
        public String user_pass;
        public String user_nicename;//默认用户名
        public String user_email;//用户邮箱
        public String user_url;//
        public String avatar;//原始头像
        public String avatar_thumb;//缩略图头像
        public String create_time;//
        public String last_login_time; //最后登录时间
        public String last_active_time;
        public String user_status;
        /**
         * coin is text, so comparing balances needs parsing first; coin_sys_give is kept in its
         * own field.
         */
        public String coin;//会员拥有的娃比
        public int coin_bill_count;
        public String score;
        public String user_activation_key;//激活码
        public String votes;//
        public String fans; //会员拥有的粉丝数量
        public String follows;
        public String signature;//个人说明，签名
        public String last_login_ip;//最后登录IP
        public String gifttotal;
        public String giftcount;
        public String claw;
        public String coin_sys_give;//系统赠送的娃比，不可提现
        public String sex;//性别 默认男：1 女：2
        public String consumption;//消费总数
        public String isrecord;//是否有战绩标签
        public String isrecommend;//是否推荐票 0无 1(60开始有的值，我们带的值)
        public String iszombie;
        public String iszombiep;
        public String user_type;
        public String strong;//情绪指数

        public String issuper;
        public String isauth;
        public String login_type;
        public String token;

        /**
         * Nested settings object; it stays null unless it is filled, so check it before reading
         * its fields.
         */
        public UserSettingBean user_setting;

        public String authorlevel;//主播等级
        public String level;
        public String votestotal;//总的魅力值
        public String expiretime;//VIP过期时间

        public String ishot;//是否是热门
        public String birthday;//生日
        public String invite_count;//主动邀请总数
        public String bonus_time;
        public String bonus_day;
        public String openid;//微信唯一标识
        public int wawa_count;//游戏总数
        public int noread;//act 按钮提示数量
        public int gift_count;//记录总数
        public String is_code;//是否是邀请码
        public int isvip;//是否是vip 	0普通账号--1VIP
        public String input_code;//被邀请用户输入的邀请码

        public String weixin;//微信号
        public String mobile;//手机号
        public String city;//市
        public String province;//省
        public String recommendorderby;

        /**
         * Every setting here is a String, so any on/off value must be compared as text, not as a
         * boolean.
         */
        public static class UserSettingBean {
            public String lan;//语言
            public String yx;
            public String bgmusic;
        }
    }
}
