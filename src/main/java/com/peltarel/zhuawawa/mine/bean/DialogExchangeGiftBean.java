/*
 * Holds the gifts listed for an exchange dialog, each with its coin cost, a total and a
 * checkCount.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 兑换的礼物对话框提示列表
 */
public class DialogExchangeGiftBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String wawa_id;
        public String giftname;
        public String gifticon;
        public int needcoin;
        public int total;
        public int checkCount;
    }
}
