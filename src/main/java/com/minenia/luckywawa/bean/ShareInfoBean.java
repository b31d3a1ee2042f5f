/*
 * Carries the share reply as plain data: the outer object wraps one DataBean, whose five strings
 * are only read through getters; no member here sets or checks them.
 */
package com.minenia.luckywawa.bean;

/**
 * Reply of CommonProto.getShareInfo: qrcode_img and avatar are image URLs.
 */
public class ShareInfoBean {

    /**
     * Stays null until something fills it; getData returns it as is, so callers check it before
     * reading fields.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String user_nicename;
        private String title1;
        private String code;
        private String qrcode_img;
        private String avatar;

        public String getUser_nicename() {
            return user_nicename;
        }

        public String getTitle1() {
            return title1;
        }

        public String getCode() {
            return code;
        }

        public String getQrcode_img() {
            return qrcode_img;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
