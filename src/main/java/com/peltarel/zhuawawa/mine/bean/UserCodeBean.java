package com.peltarel.zhuawawa.mine.bean;

/**
 * 邀请码
 */
public class UserCodeBean {

    /**
     * code : 0
     * msg :
     * data : {"num":"Yes","invite_count":"5","btn_text":"可以输入","str":"我们提供了引入型邀请码和原始型邀请码，您可以输入他人的引入型邀请码，方便您以后邀请自己的玩家，如果您是主播，也可以输入他人在直播中的原始型邀请码，注意：原始型邀请码只可以直接输入，之后将不可以再输入邀请码。","feedbackdesc":"官方不接受游戏谎报邀请，所有用户必须真实的提供邀请码，官方会不定期抽查，情节严重的会取消用户的接码资格。","notice":"我们提供了引入型邀请码和原始型邀请码，您可以输入他人的引入型邀请码，方便您以后邀请自己的玩家，如果您是主播，也可以输入他人在直播中的原始型邀请码，注意：原始型邀请码只可以直接输入，之后将不可以再输入邀请码。"}
     */

    public int code;
    public String msg;
    public DataBean data;

    /**
     * num is the text "Yes" or "No" rather than a boolean, so compare it as a string.
     */
    public static class DataBean {
        /**
         * num :  Yes可以接码             No不可以接码
         * invite_count : 5同时有效邀请码数
         * btn_text :   可以输入              不可以输入
         * str : 我们提供了邀请码获得金币的功能。您可以输入他人的邀请码，您以后邀请的玩家也会根据您输入的邀请码赠送您一定的金币
         * feedbackdesc : 官方不接受游戏谎报邀请，所有用户必须真实的提供邀请码，官方会不定期抽查，情节严重的会取消用户的接码资格。
         * notice : 不同级别的玩家邀请，邀请人和被邀请人得到的奖励各不同。普通玩家的奖励如下：每日签到+80，充值奖励2%，首次充值+1000，邀请得奖励+1000
         一星玩家说明： 每日签到：+100，每日登陆+接5个厂商的码各加800分；充值：双方奖励都为2（奖励一星玩家邀请码一级码 被邀请人奖励分为5分）首次冲值：+1500分（奖励金额除以邀请码数量被平分 千元以下。被邀请人奖励平均值的1500分） 首次邀请：奖励邀请人1000分  分享奖励：50+文件上传奖励的积分。 模板奖励： 100分。
         二星说明： 首次充值：+10000 首次邀请：20000 每日登录：+150 电影传闻50分 积分价可调。
         三星说明：首次充值：+15000 积分 首次邀请：30000 积分 每日登录+200 电影传闻80 积分） 积分价可调。
         四星说明： 首次充值：+20000 首次邀请：40000 日登录+250
         五星说明： 首次充值：+30000 首次邀请：50000 明星玩家：每日登录+300 每日签到+300）
         如果玩家用户的当前等级不能符合以上要求，则按以上等级  升级
         */

        public String num;
        /**
         * invite_count is a String, "5" in the sample, and needs parsing before it is compared as
         * a number.
         */
        public String invite_count;
        public String btn_text;
        public String str;
        public String feedbackdesc;
        public String notice;
        /**
         * loginbonus does not appear in the key list above; like the rest it is a String.
         */
        public String loginbonus;
    }
}
