/*
 * Response envelope whose data is a plain list of strings next to the code and message.
 */
package com.peltarel.zhuawawa.home.bean;

import java.util.List;

//关键字
public class GetKeywordBean {
    public int code;
    public List<String> data;
    public String msg;
}
