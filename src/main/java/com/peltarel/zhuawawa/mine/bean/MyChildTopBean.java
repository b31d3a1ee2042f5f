package com.peltarel.zhuawawa.mine.bean;

//接口：获取顶部信息
public class MyChildTopBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String avatar;
        public String gtotal;// ("收到礼物" 需要收到的礼物数量) 礼物数
        public String ztotal;//是我们发布了帖子的数量   (发帖数量)
        /**
         * total is an int, while gtotal and ztotal are Strings.
         */
        public int total;//总的
        public String user_id;//id
        public String sex;//性别
        public String user_nicename;//昵称
    }
}
