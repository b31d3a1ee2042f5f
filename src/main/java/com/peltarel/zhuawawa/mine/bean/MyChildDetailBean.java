package com.peltarel.zhuawawa.mine.bean;

//获取互动详细资料
public class MyChildDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        //old_id 		int	此留言的上一级申请留言，为0则表示是首个留言。
        //id 			int	此留言的ID，可用于平台传阅邮件
        //ex_num 		int	第几次留言，即同一个留言互惠之间的交互次数
        //fromsource 	boolean	是否由前端过来的。
        //source.uid   	int	发出该互惠的用户ID，方便查询
        //nums 			int	有几个礼物

        public String id;
        public String giftname;//礼物名称
        public String gifticon;//图片
        public String caution;
        public String status;
        public String ctime;//时间戳
        public String video;//视频
        public String msg;
        /**
         * old_id is a String; per the note above, "0" marks the first message.
         */
        public String old_id;
        public String ex_num;
        /**
         * fromsource is a String, so test its text rather than treating it as a boolean.
         */
        public String fromsource;
        public String nums;
        public String express;
        /**
         * source is nested and holds the sender's uid, nicename and thumbnail.
         */
        public SourceBean source;
        public String is_receive;
        public String is_charged;
        public String remarks;

        public static class SourceBean {
            /**
             * user_nicename :
             * uid :
             * avatar_thumb : data/upload/avatar/4.png
             */

            public String user_nicename;
            public String uid;
            public String avatar_thumb;
        }
    }
}
