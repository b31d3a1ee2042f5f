/*
 * Single callback delivering the charge record item that was clicked.
 */
package com.peltarel.zhuawawa.mine.interfaces;

import com.peltarel.zhuawawa.mine.bean.ChargeRecordBean;

public interface ChargeRecordListener {

    void ChargeRecordItemClick(ChargeRecordBean.DataBean item);

}
