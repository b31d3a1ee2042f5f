package com.peltarel.zhuawawa.mine.bean;

/**
 * Reply of MineNetWorkHttp.getKindOfAds: register_android_ad picks the ad kind (1, 3 or another).
 */
public class ResgKindOfAdBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int register_android_ad;

        public int getRegister_android_ad() {
            return register_android_ad;
        }
    }
}
