/*
 * Response listing entries with a total kept as a string, a gift icon, a name and a wawa_id, plus
 * an integer checkCount on each entry.
 */
package com.peltarel.zhuawawa.home.bean;

import java.util.List;

public class CansendBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String total;
        public String gifticon;
        public String giftname;
        public String wawa_id;
        public int checkCount;
    }
}
