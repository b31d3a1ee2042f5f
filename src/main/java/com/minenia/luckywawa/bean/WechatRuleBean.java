/*
 * Holds the WeChat rule reply as read-only data: data wraps a list of rules, each with only a
 * title, and a logo string.
 */
package com.minenia.luckywawa.bean;

import java.util.ArrayList;

/**
 * Reply of CommonProto.getWechatRule.
 */
public class WechatRuleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ArrayList<RulesBean> rules;
        private String logo;

        /**
         * Returns the list itself, not a copy, so a caller's edits change this bean's list.
         */
        public ArrayList<RulesBean> getRules() {
            return rules;
        }

        public String getLogo() {
            return logo;
        }

        public static class RulesBean {

            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
