/*
 * Holds the user's offer cards: a status code, and one DataBean per card with its ids, name,
 * description, end date, count and image, all as strings.
 */
package com.peltarel.zhuawawa.mine.network;

import java.util.List;

/**
 * Reply of MineNetWorkHttp.getOfferCards. Callers compare code with "1".
 */
public class OfferCardBean {

    private String code;
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id names this card entry; card_notice_id is a second id sent alongside it.
         */
        private String id;
        private String card_notice_id;
        private String card_name;
        private String card_description;
        private String card_end_date;
        /**
         * A count in text form; parse it before comparing or adding.
         */
        private String num;
        private String card_img;

        public String getId() {
            return id;
        }

        public String getCard_notice_id() {
            return card_notice_id;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getCard_description() {
            return card_description;
        }

        public String getCard_end_date() {
            return card_end_date;
        }

        public String getNum() {
            return num;
        }

        public String getCard_img() {
            return card_img;
        }
    }
}
