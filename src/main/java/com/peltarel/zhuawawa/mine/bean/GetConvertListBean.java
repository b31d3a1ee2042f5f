/*
 * Holds a list of conversion records. Each record has gift and user ids, an image path, an int
 * number and a list of body parts, and each part gives an id, a name and a count.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

//获取转换记录列表
public class GetConvertListBean {

    /**
     * code : 0
     * msg :
     * data : [{"body":[{"body_id":"3","body_name":"少的","body_num":"3"},{"body_id":"2","body_name":"头部","body_num":"3"},{"body_id":"4","body_name":"腰","body_num":"3"},{"body_id":"5","body_name":"腿","body_num":"3"}],"id":"6","name":"AB","img":"data/upload/20180612/5b1f1c363caf7.png","user_id":"12","ctime":"1528788985","gift_id":"12","number":"0"}]
     */

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * body : [{"body_id":"3","body_name":"少的","body_num":"3"},{"body_id":"2","body_name":"头部","body_num":"3"},{"body_id":"4","body_name":"腰","body_num":"3"},{"body_id":"5","body_name":"腿","body_num":"3"}]
         * id : 6
         * name : AB
         * img : data/upload/20180612/5b1f1c363caf7.png
         * user_id : 12
         * ctime : 1528788985
         * gift_id : 12
         * number : 0
         */

        public String id;
        public String name;
        public String img;
        public String user_id;
        public String ctime;
        public String gift_id;

        /**
         * number is an int, while the other fields of the entry are Strings.
         */
        public int number;//数量
        public List<BodyBean> body;

        public static class BodyBean {
            /**
             * body_id : 3
             * body_name : 少的
             * body_num : 3
             */

            public Object body_id;
            public Object body_name;
            public String body_num;
        }
    }
}
