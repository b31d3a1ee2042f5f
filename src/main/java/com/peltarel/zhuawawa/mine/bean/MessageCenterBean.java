/*
 * Holds a list of notices, each with ids, title, summary, content, time and read status, all as
 * Strings.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 消息中心
 */
public class MessageCenterBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * notice_id : 2
         * user_id : 12
         * title : 1
         * desc : 2132
         * content :
         * ctime : 1531113290    时间戳
         * status : 1    状态，1=未读 2=已读
         * status_name : 未读
         */

        public String notice_id;
        public String user_id;
        public String title;
        public String desc;
        /**
         * url is part of the entry although the sample above omits it; it stays null when it is
         * never set.
         */
        public String url;
        public String content;
        public String ctime;
        /**
         * status is text, so compare it with equals rather than as a number.
         */
        public String status;
        public String status_name;
    }
}
