package com.peltarel.zhuawawa.mine.bean;

//接口：发送互动信息
public class SendChildBean {

    /**
     * code : 0
     * msg :
     * data :
     */

    public int code;
    public String msg;
    /**
     * data is a String, empty in the sample response.
     */
    public String data;
}
