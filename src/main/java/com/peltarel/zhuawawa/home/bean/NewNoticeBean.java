/*
 * Response envelope whose data is a list of NewNotice records.
 */
package com.peltarel.zhuawawa.home.bean;

import java.util.List;

public class NewNoticeBean {

    public int code;
    public String msg;
    public List<NewNotice> data;
}
