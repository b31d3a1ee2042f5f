package com.minenia.luckywawa.bean;

/**
 * Reply of CommonProto.getBindMobileTimeDown: time_down is a whole number of seconds, as text.
 */
public class TimeDownBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String time_down;

        public String getTime_down() {
            return time_down;
        }
    }
}
