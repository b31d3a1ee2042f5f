/*
 * Holds the reply to placing a recharge order: code, message, a status int, a params string and
 * the payment fields in DataBean. Here the fields are private behind getters and setters, unlike
 * the public fields of the nested class and of the other beans. Both classes override toString to
 * print every field.
 */
package com.peltarel.zhuawawa.mine.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 充值返回bean实体类
 */
public class RechargeMoneyBean {

    /**
     * code : 1000
     * msg : 支付下单成功
     * data : {"appid":"11","partnerid":"2","prepayid":"3","package":"4","noncestr":"5","timestamp":"66","paySign":"777"}
     * paystatus : 1
     * params : json
     */

    private int code;
    private String msg;
    private DataBean data;
    /**
     * paystatus is separate from code; both are ints with their own getter and setter.
     */
    private int paystatus;
    private String params;

    public int getCode() {
        return code;
    }

    public int getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(int paystatus) {
        this.paystatus = paystatus;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * String concatenation calls DataBean.toString for data, or prints null when data is unset, so
     * one call dumps the whole reply.
     */
    @Override
    public String toString() {
        return "RechargeMoneyBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                ", paystatus=" + paystatus +
                ", params='" + params + '\'' +
                '}';
    }

    /**
     * Payment parameters returned with the order, all kept as Strings, including the timestamp.
     */
    public static class DataBean {
        /**
         * appid : 11
         * partnerid : 2
         * prepayid  : 3
         * package   : 4
         * noncestr  : 5
         * timestamp : 66
         * paySign   : 777
         */

        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so the field is named packageX and Gson maps it back to the
         * JSON key package.
         */
        @SerializedName("package")
        public String packageX;
        public String noncestr;
        public String timestamp;
        public String paySign;

        @Override
        public String toString() {
            return "DataBean{" +
                    "appid='" + appid + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", packageX='" + packageX + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", paySign='" + paySign + '\'' +
                    '}';
        }
    }
}
