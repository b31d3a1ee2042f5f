/*
 * Reply with an int code, a message and an untyped data list.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 获取转换信息
 */
public class TransBean {

    /**
     * code : 0
     * msg :
     * data : []
     */

    public int code;
    public String msg;
    public List<?> data;
}
