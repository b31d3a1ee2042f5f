package com.peltarel.zhuawawa.mine.bean;

/**
 * 可兑换床位个数
 */
public class ConvertNumBean {

    /**
     * code : 0
     * msg :
     * data : {"id":"2","name":"TestX","sex":"2","avatar":"c.jpg","number":"17","body_num":1536}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * id : 2
         * name : TestX    使用昵称来代表会员钱包吧
         * sex : 2
         * avatar : c.jpg 会员图标
         * number : 17  可兑换整数，也就是正版娃娃数
         * body_num : 1536 部件数
         */

        public String id;
        public String name;
        public String sex;
        public String avatar;
        /**
         * number and body_num are ints, unlike id, name, sex and avatar, which stay Strings.
         */
        public int number;
        public int body_num;
    }
}
