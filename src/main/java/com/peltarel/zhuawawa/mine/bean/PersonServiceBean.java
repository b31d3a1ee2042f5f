/*
 * Holds a list of entries, each with an id, a coin amount as text and a content message.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 获取官方客服
 */
public class PersonServiceBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * id : 1
         * coin : 200
         * content : 兑换娃比数量达到两千个，百分之一将会获得线下见面机会。
         */

        public String id;
        public String coin;
        public String content;
    }
}
