/*
 * Plain holder of imgUrl, numble, sysNumble and title, all of them Strings.
 */
package com.peltarel.zhuawawa.mine.bean;

/**
 * 我的礼物-可兑换数量布局
 */

public class ExchangeGiftBean {
    public String imgUrl;// 图片地址
    public String numble;// 正版数量
    public String sysNumble;// 床板数量
    public String title;
}
