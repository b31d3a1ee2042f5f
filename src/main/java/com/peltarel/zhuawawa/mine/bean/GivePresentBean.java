/*
 * Holds a list of entries with url, coins, money and msg, all Strings. code itself is a String
 * here, unlike the int code in most sibling beans.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 赠送的礼物列表
 */
public class GivePresentBean {

    public String code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String url;//视频文件地址
        public String coins;
        public String money;
        public String msg;
    }
}
