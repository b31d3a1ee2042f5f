/*
 * Reply carrying one content text and one picture field.
 */
package com.peltarel.zhuawawa.mine.bean;

//说明：APP注册协议
public class KnowBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String content;
        public String pic;
    }
}
