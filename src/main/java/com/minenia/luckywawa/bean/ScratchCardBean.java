package com.minenia.luckywawa.bean;

import java.util.ArrayList;

/**
 * Reply of CommonProto.getScratchCard. money, user_real_price and card_num are amounts in hundredths,
 * as text; type "1" means card_num is money.
 */
public class ScratchCardBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title_icon;
        private String title1;
        private String title2;
        private String money;
        private String coin;
        private String user_real_price;
        private ArrayList<GgkBean> ggk;
        private String card_num;
        private String type;
        private int ad_type;
        private int is_see_ad;

        public String getTitle_icon() {
            return title_icon;
        }

        public String getTitle1() {
            return title1;
        }

        public String getTitle2() {
            return title2;
        }

        public String getMoney() {
            return money;
        }

        public String getCoin() {
            return coin;
        }

        public String getUser_real_price() {
            return user_real_price;
        }

        public ArrayList<GgkBean> getGgk() {
            return ggk;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getType() {
            return type;
        }

        public int getAd_type() {
            return ad_type;
        }

        public int getIs_see_ad() {
            return is_see_ad;
        }

        public static class GgkBean {

            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
