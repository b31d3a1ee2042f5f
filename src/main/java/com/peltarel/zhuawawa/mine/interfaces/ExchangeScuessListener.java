/*
 * No-argument callback that DialogExchangeGift invokes after its exchange request succeeds.
 */
package com.peltarel.zhuawawa.mine.interfaces;

/**
 * 嘿嘿你兑换成功了哟
 */
public interface ExchangeScuessListener {
    void ExchangeScuess();

}
