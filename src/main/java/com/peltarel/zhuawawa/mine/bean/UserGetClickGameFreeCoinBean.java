package com.peltarel.zhuawawa.mine.bean;

/**
 * Reply of MineNetWorkHttp.getClickGameFreeCoin: only the server message is read.
 */
public class UserGetClickGameFreeCoinBean {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
