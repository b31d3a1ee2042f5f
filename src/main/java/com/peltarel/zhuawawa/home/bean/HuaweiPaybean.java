/*
 * Response whose data carries the string parameters of one payment order: signature, order id,
 * product and merchant details, application and channel values, amount, currency, keys, request id
 * and URLs. The amount is a String as well, so callers parse it before any numeric use.
 */
package com.peltarel.zhuawawa.home.bean;

public class HuaweiPaybean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String sign;
        public String oid;
        public String productName;
        public String merchantName;
        public String merchantId;
        public String extReserved;
        public String pay_pub_key;
        public String sdkChannel;
        public String urlVer;
        public String applicationID;
        public String country;
        public String productDesc;
        public String pay_private_key;
        public String serviceCatalog;
        public String amount;
        public String requestId;
        /**
         * A message inside data, apart from the outer msg, so the two can differ.
         */
        public String msg;
        public String currency;
        public String url;
    }
}
