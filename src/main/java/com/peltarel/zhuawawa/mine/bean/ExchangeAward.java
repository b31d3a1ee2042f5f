/*
 * Reply from BasicResp whose payload carries an int coins count.
 */
package com.peltarel.zhuawawa.mine.bean;

import com.peltarel.zhuawawa.home.bean.basic.BasicResp;

/**
 * 兑换奖励
 */

public class ExchangeAward extends BasicResp<ExchangeAward.DataBean> {

    public static class DataBean {
        public int coins;
    }
}
