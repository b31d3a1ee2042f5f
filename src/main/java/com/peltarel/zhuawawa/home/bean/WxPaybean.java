/*
 * Response whose data carries the signed parameters of one payment order: app and partner ids,
 * prepay id, package, nonce, timestamp, signature, a web URL, a pay domain and the order id.
 */
package com.peltarel.zhuawawa.home.bean;

import com.google.gson.annotations.SerializedName;

public class WxPaybean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the field is called packageX and Gson maps it to the
         * "package" key in the JSON.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String mweb_url;
        public String paySign;
        public String paydomain;
        public String oid;
    }
}
