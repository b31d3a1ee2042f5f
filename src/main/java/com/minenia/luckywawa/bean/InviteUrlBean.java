package com.minenia.luckywawa.bean;

/**
 * Reply of CommonProto.getInviteUrl.
 */
public class InviteUrlBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
