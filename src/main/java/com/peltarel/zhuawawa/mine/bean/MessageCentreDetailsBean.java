/*
 * Holds one notice's full record; it matches a MessageCenterBean entry without url and
 * status_name.
 */
package com.peltarel.zhuawawa.mine.bean;

//接口：消息中心详情
public class MessageCentreDetailsBean {

    /**
     * code : 0
     * msg :
     * data : {"notice_id":"2","user_id":"12","title":"1","desc":"2132","content":"","ctime":"1531113290","status":"2"}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * notice_id : 2
         * user_id : 12
         * title : 1
         * desc : 2132
         * content :
         * ctime : 1531113290
         * status : 2
         */

        public String notice_id;
        public String user_id;
        public String title;
        public String desc;
        /**
         * content may be an empty string, as it is in the sample.
         */
        public String content;
        public String ctime;
        /**
         * status is compared as text, and since there is no status_name, any label must be built
         * by the caller.
         */
        public String status;
    }
}
