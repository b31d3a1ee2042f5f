/*
 * Response shape for draw info: a BasicResp whose data holds an is_drawed flag and an InfoBean
 * with a charge id, end date, coin amount and remaining count.
 */
package com.peltarel.zhuawawa.popups.bean;

import com.peltarel.zhuawawa.home.bean.basic.BasicResp;

public class DrawInfoBean extends BasicResp<DrawInfoBean.DataBean> {

    public static class DataBean {
        /**
         * info : {"charge_id":"10001004","end_date":"","give_coin":100,"remain":10}
         * is_drawed : 1
         */

        public InfoBean info;
        public int is_drawed;
    }

    public static class InfoBean {
        /**
         * charge_id : 10001004
         * end_date :
         * give_coin : 100
         * remain : 10
         */

        public String charge_id;
        public String end_date;
        /**
         * ChargeCardsDialog shows give_coin as the coin count and formats remain into its
         * effective-time text.
         */
        public int give_coin;
        public int remain;
    }
}
