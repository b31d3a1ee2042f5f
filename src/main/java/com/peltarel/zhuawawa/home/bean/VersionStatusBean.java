/*
 * Response carrying app configuration values as strings: login and live-stream switches, account
 * and app ids, URLs, wait times in seconds, payment and login flags, and a list of facUids. The
 * three fields with initializers keep those defaults whenever no value overwrites them.
 */
package com.peltarel.zhuawawa.home.bean;

import java.util.List;

public class VersionStatusBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String isalonelogin;
        public String ishudongzhibo;
        public String imsdkappid;
        public String imsdkAccountType;
        public String iliveAccountType;
        public String iliveAppId;
        public String url;
        public String serverurl;
        public String jicunNdayAutoRecharge;
        public String status;
        /**
         * Seconds are kept as strings and must be parsed before use as numbers.
         */
        public String failWaitSeconds;
        public String successWaitSeconds;
        /**
         * Default holds five comma-separated label=number pairs; a reader splits on commas and
         * then on '='.
         */
        public String titleClassify = "最新=2,爆款=3,特价=4,精品代抓=5,独家=6";
        /**
         * Default holds a single label=value pair in the same '=' layout as titleClassify.
         */
        public String benefitData = "福利码=http://www.baidu.com";
        public String is_huawei;
        public String is_weixin;
        public String is_mobile;
        public String is_guestlogin;
        public String isUseQuickStartBtn;
        public String isNeedWxH5Pay;
        public String isCanChangeName;
        /**
         * Default has three '='-separated parts: a notice text, a short message and a
         * comma-separated list of five region names.
         */
        public String filterAddrs = "注意：香港、澳门、台湾、新疆、西藏地区暂不发货=该地区暂不发货=香港,澳门,台湾,新疆,西藏";
        public List<String> facUids;
    }
}
