/*
 * Reply shape from BasicResp with a String payload, for a recharge-status check.
 */
package com.peltarel.zhuawawa.mine.bean;

import com.peltarel.zhuawawa.home.bean.basic.BasicResp;

public class CheckRechargeStatusBean extends BasicResp<String> {
}
