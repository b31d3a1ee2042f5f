/*
 * Same shape as the keyword response: a code, a message and a flat list of strings.
 */
package com.peltarel.zhuawawa.home.bean;

import java.util.List;

//获取快速开始
public class GetQuickBean {
    public int code;
    public List<String> data;
    public String msg;
}
