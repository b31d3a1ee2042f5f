package com.minenia.luckywawa.bean;

/**
 * Reply of CommonProto.getAdsStatus / getKPAdsStatus: status "1" shows the ad.
 */
public class AdsStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;

        public String getStatus() {
            return status;
        }
    }
}
