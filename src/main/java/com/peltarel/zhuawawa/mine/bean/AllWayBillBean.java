/*
 * Holds a list of waybills, each with tracking and shipping fields, timestamps kept as longs, and
 * its goods. The nested DataBean is also reused as the single-item payload of WayBillBean.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

/**
 * 获取所有运单
 */
public class AllWayBillBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Only waybill_id, status and goods have accessors; every other field is read directly.
     */
    public static class DataBean {
        public String waybill_id;
        public String waybillno;
        public String phone;
        public String addr;
        public String addr_info;
        public String status;
        public String sys_remark;
        public String remark;
        /**
         * ctime, fhtime and shtime are numeric longs, unlike the String fields around them.
         */
        public long ctime;
        public long fhtime;
        public long shtime;
        public String uname;
        public String kdname;
        public String kdno;
        public List<GoodsBean> goods;

        public String getWaybill_id() {
            return waybill_id;
        }

        public String getStatus(){
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setWaybill_id(String waybill_id) {
            this.waybill_id = waybill_id;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Line item in a waybill; num and nums are two separate integer counts.
         */
        public static class GoodsBean {
            public String wawa_id;
            public String gifticon;
            public String name;
            public int num;
            public int nums;
        }
    }
}
