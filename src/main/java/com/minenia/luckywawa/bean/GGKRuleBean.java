package com.minenia.luckywawa.bean;

/**
 * Reply of CommonProto.getGGKRule.
 */
public class GGKRuleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String notice;

        public String getNotice() {
            return notice;
        }
    }
}
