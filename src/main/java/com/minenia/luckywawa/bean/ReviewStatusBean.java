package com.minenia.luckywawa.bean;

/**
 * Reply of CommonProto.checkReviewStatus: status "1" means the version is in review.
 */
public class ReviewStatusBean {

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
