package com.peltarel.zhuawawa.mine.bean;

/**
 * Reply of MineNetWorkHttp.getGameCoin; no caller reads its fields.
 */
public class UserGetGameCoinBean {

}
