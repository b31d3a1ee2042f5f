/*
 * Display row for a gift with a title, a time, an image, an int status and a checked flag.
 */
package com.peltarel.zhuawawa.mine.bean;

//我的礼物列表
public class MyGiftBean {
    public String title;
    public String time;
    public String imgUrl;
    public int status;//status二种状态代表我的娃娃，8的时候代表娃娃已处理
    public boolean isCheck;
}
