/*
 * Response envelope whose data is a list of entries, each pairing an id and a video with a long
 * timestamp, gift name and icon, an integer coin cost and two integer status fields.
 */
package com.peltarel.zhuawawa.home.bean;

import java.util.List;

public class AudienceWawaBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String w_id;
        public String video;
        public long ctime;
        public String giftname;
        public String gifticon;
        public int status;
        public int needcoin;
        public int is_receive;
    }
}
