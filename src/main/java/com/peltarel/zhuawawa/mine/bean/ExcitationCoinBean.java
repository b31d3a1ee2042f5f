package com.peltarel.zhuawawa.mine.bean;

/**
 * Reply of MineNetWorkHttp.getExcitationCoin. Callers compare code with "1".
 */
public class ExcitationCoinBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
