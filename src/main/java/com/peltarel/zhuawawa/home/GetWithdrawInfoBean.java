/*
 * Plain holder filled from a JSON reply. The getters return the raw strings, so callers must parse
 * the amounts and compare the flags themselves. Any field missing from the reply stays null.
 */
package com.peltarel.zhuawawa.home;

/**
 * Reply of CommonProto.getWithdrawInfo: money is in hundredths, as text; the two flags are "0" or "1".
 */
public class GetWithdrawInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String money;
        private String is_perfect_wallet;
        private String is_ggk_num_enough;
        /**
         * The total and already-used counts are text as well and must be parsed before any
         * arithmetic.
         */
        private String total_ggk_num;
        private String already_ggk_num;

        public String getMoney() {
            return money;
        }

        public String getIs_perfect_wallet() {
            return is_perfect_wallet;
        }

        public String getIs_ggk_num_enough() {
            return is_ggk_num_enough;
        }

        public String getTotal_ggk_num() {
            return total_ggk_num;
        }

        public String getAlready_ggk_num() {
            return already_ggk_num;
        }
    }
}
