package com.minenia.luckywawa.bean;

/**
 * Reply of CommonProto.getInviteCodeStatus: status "1" means a code was entered; code is that code.
 */
public class InviteCodeStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String status;
        private String code;

        public String getStatus() {
            return status;
        }

        public String getCode() {
            return code;
        }
    }
}
