package com.peltarel.zhuawawa.mine.bean;

public class MailGiftBean {

    /**
     * status : 2
     * info : SUCCESS
     * data : null
     */

    public int code;
    public String msg;
    /**
     * data is a String; the sample shows it as null.
     */
    public String data;
}
