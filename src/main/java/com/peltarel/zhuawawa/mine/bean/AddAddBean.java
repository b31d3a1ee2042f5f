/*
 * Reply to adding an address: int code, message and an untyped data list.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 获取添加地址
 */
public class AddAddBean {

    /**
     * code : 0
     * msg :
     * data : []
     */

    public int code;
    public String msg;
    public List<?> data;
}
