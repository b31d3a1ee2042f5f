package com.peltarel.zhuawawa.mine.bean;

/**
 * Reply of MineNetWorkHttp.getFreeCoin; no caller reads its fields.
 */
public class UserGetFreeCoinBean {

}
