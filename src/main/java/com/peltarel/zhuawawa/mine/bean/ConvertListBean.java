/*
 * Holds a list of exchange records; each entry pairs gift and user ids with a type, a name, an
 * image and a time.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 兑换记录
 */
public class ConvertListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String id;
        public String gift_id;
        public String user_id;
        public String type;
        public String ctime;
        public String name;
        public String img;
        /**
         * isCheck is false on every entry until something sets it.
         */
        public boolean isCheck;
    }
}
