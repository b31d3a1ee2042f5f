/*
 * Holds one gift's details: id, name, a list of image URLs, a convert count, a part name and
 * content.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 娃娃详情
 */
public class GiftDetailsBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String id;
        public String name;
        public List<String> gift_img;
        public String convert_num;
        public String body_name;
        public String content;
    }
}
