/*
 * Single-waybill reply that reuses AllWayBillBean.DataBean as its payload.
 */
package com.peltarel.zhuawawa.mine.bean;

/**
 * 根据运单号获取运单
 */
public class WayBillBean {
    public int code;
    public String msg;
    public AllWayBillBean.DataBean data;
}
