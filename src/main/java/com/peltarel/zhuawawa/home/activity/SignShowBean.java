package com.peltarel.zhuawawa.home.activity;

/**
 * Reply of MineNetWorkHttp.getSignShow: status "1" opens the lottery screen.
 */
public class SignShowBean {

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
