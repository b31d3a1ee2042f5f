/*
 * Holds the reply to a card exchange: a status code plus three coin amounts (coin, give_coin,
 * total_coin). The amounts stay the strings the server sends, so any arithmetic on them needs
 * parsing first.
 */
package com.peltarel.zhuawawa.mine.network;

/**
 * Reply of MineNetWorkHttp.getChangeOfferCards. Callers compare code with "1".
 */
public class ChangeOfferCardBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String coin;
        private String give_coin;
        private String total_coin;

        public String getCoin() {
            return coin;
        }

        public String getGive_coin() {
            return give_coin;
        }

        public String getTotal_coin() {
            return total_coin;
        }
    }
}
