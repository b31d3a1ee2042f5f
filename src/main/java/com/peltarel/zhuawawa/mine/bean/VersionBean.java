package com.peltarel.zhuawawa.mine.bean;

/**
 * 获取版本更新
 */
public class VersionBean {

    /**
     * code : 0
     * msg :
     * data : {"apk_ver":"4","ipa_ver":"1","app_android":"有效链接","app_ios":"有效链接"}
     */

    public String code;
    public String msg;
    public DataBean data;

    /**
     * code and apk_ver are both Strings, so comparing versions needs parsing first.
     */
    public static class DataBean {
        /**
         * apk_ver : 4
         * ipa_ver : 1
         * app_android : 有效链接
         * app_ios : 有效链接
         */

        public String apk_ver;
        public String ipa_ver;
        public String app_android;
        public String app_ios;
    }
}
