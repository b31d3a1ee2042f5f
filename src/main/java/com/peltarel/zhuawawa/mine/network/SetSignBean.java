package com.peltarel.zhuawawa.mine.network;

/**
 * Reply of MineNetWorkHttp.setSignShow; no caller reads its fields.
 */
public class SetSignBean {

}
