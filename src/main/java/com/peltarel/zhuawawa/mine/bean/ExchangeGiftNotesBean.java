/*
 * Exchange note with an image, a name, a time and a list of strings.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 兑换笔记
 */

public class ExchangeGiftNotesBean {
    public String imgUrl;// 图片地址
    public String name;// 名称
    public String time;// 时间
    public List<String> data;

    /**
     * Starts data as an empty list so callers can add to it without a null check.
     */
    public ExchangeGiftNotesBean() {
        data = new ArrayList<>();
    }
}
