package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 按金额充值
 */
public class ChargeMoneyBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * charge	array	充值套餐列表
         * presenter	array	赠送套餐列表
         * user_id	String	用户ID
         * coin	String	用户余额
         * daily	array	每日专享
         * firstgive 数组 首次充值赠送数据
         * money	String	首次充值多少元
         * firstgive	String	首次充值多送娃比
         */

        public String user_id;
        public String coin;
        /**
         * firstgive is an object holding the money and firstgive strings, matching the two
         * firstgive rows listed above.
         */
        public FirstgiveBean firstgive;
        public List<ChargeBean> charge;
        public List<PresenterBean> presenter;
        public List<DailyBean> daily;

        /**
         * ChargeBean has both bodyCoin and bodycoin; Java names are case-sensitive, so these are
         * two separate fields.
         */
        public static class ChargeBean {
            //charge_id 		String	充值项目的内部ID
            public String charge_id;
            //name	String	充值项目名称
            public String name;
            //img 			String	充值项目图标
            public String img;
            //money 		float	充值金额
            public float money;
            //money_before 	float	限时显示的金额
            public float money_before;
            //bodyCoin 		int	娃娃币数
            public int bodyCoin;
            //number 		int	娃娃币数（不带币文本的纯数值）
            public int number;
            //label			String	标签，文本描述
            public String label;
            //bodycoin	    int	购买娃币总数（包含后面赠送的币）
            public int bodycoin;
            //give_coin   	int	赠送的总娃币。
            public int give_coin;
        }

        /**
         * PresenterBean adds no fields, so presenter entries carry exactly the ChargeBean fields.
         */
        public static class PresenterBean extends ChargeBean {
        }

        /**
         * DailyBean adds total_coin and days on top of every ChargeBean field.
         */
        public static class DailyBean extends ChargeBean {

            /**
             * total_coin : 6000
             * days : 30
             */

            public int total_coin;
            public int days;
        }

        public static class FirstgiveBean {
            public String money;
            public String firstgive;
        }
    }
}
