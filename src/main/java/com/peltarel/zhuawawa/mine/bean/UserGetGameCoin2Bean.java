package com.peltarel.zhuawawa.mine.bean;

/**
 * Reply of MineNetWorkHttp.getGameCoin2; no caller reads its fields.
 */
public class UserGetGameCoin2Bean {

}
