/*
 * Two click callbacks: one for a charge amount item with its index, one for a presenter bean with
 * its position.
 */
package com.peltarel.zhuawawa.mine.interfaces;

import com.peltarel.zhuawawa.mine.bean.ChargeMoneyBean;

/**
 * 充值监听
 */

public interface MyCoinListener {

    void moneyclick(ChargeMoneyBean.DataBean.ChargeBean item, int i);

    void presentclick(ChargeMoneyBean.DataBean.PresenterBean presenterBean, int position);
}
