/*
 * Reply to deleting an address: int code, message and an untyped data list.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 删除地址
 */
public class DeleteAddBean {

    /**
     * code : 0
     * msg :
     * data : []
     */

    public int code;
    public String msg;
    public List<?> data;
}
