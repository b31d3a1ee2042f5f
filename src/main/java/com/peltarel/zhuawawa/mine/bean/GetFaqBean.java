package com.peltarel.zhuawawa.mine.bean;

//接口：获取FAQ
public class GetFaqBean {


    /**
     * code : 0
     * msg :
     * data :
     */

    public int code;
    public String msg;
    /**
     * data is a plain String, empty in the sample response.
     */
    public String data;
}
