/*
 * Single callback passing a waybill item and its list position.
 */
package com.peltarel.zhuawawa.mine.interfaces;

import com.peltarel.zhuawawa.mine.bean.AllWayBillBean;

public interface SureGetGiftLinstener {

    void sureGet(AllWayBillBean.DataBean item, int position);
}
