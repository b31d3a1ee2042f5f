package com.peltarel.zhuawawa.login;

/**
 * Reply of LoginNetWorkHttp.checkInvitationCode: status "1" means a code was entered; code is that
 * code.
 */
public class InvitationCodeBean {

    public DataBean data;

    public static class DataBean {

        public String status;
        public String code;
    }
}
