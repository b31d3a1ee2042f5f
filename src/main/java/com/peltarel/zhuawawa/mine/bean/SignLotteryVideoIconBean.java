package com.peltarel.zhuawawa.mine.bean;

/**
 * Reply of MineNetWorkHttp.getSignLotteryVideoIcon; no caller reads its fields.
 */
public class SignLotteryVideoIconBean {

}
