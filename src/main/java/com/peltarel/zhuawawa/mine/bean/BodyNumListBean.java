/*
 * Holds one gift's exchange data and the list of its body parts, each with its own count and a
 * separate checkCount.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 娃娃部件兑换数量列表
 */
public class BodyNumListBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String convert_num;
        public String gfit_id;
        public String user_id;
        public String gfit_name;
        public String gfit_img;
        public List<BodyBean> body;

        public static class BodyBean {

            public String body_id;
            public String body_img;
            public String body_name;
            /**
             * count and checkCount are separate ints, so one can change without touching the
             * other.
             */
            public int count;
            public int checkCount;
        }
    }
}
