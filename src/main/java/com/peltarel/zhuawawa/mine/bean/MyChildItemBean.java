/*
 * Holds a list of posted items, each with a gift name and icon, status, time, video, a received
 * flag and a coin cost.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

//接口：我的互动列表
public class MyChildItemBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String w_id;
        public String giftname;//礼物名称
        public String gifticon;//招抓娃娃图片
        public String status;//状态0下架,1上架
        public long ctime;//用户发布时间 时间戳
        public String video;//视频
        /**
         * is_receive is an int here but a String in MyChildDetailBean.
         */
        public int is_receive;//是否收到
        public String caution;//注意事项的
        public String needcoin;//招抓需要花费的娃币
    }
}
