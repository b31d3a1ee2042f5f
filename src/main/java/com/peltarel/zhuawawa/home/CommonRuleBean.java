/*
 * Holds the rule title parsed from the reply; data or title stays null when the reply lacks them.
 */
package com.peltarel.zhuawawa.home;

/**
 * Reply of CommonProto.getCommonRule.
 */
public class CommonRuleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;

        public String getTitle() {
            return title;
        }
    }
}
