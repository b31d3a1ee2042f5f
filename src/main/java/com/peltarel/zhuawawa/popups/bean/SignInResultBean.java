/*
 * Sign-in result response whose data reuses SignInInfo, carrying the updated day index, state,
 * score and tip text.
 */
package com.peltarel.zhuawawa.popups.bean;

public class SignInResultBean {

    /**
     * code : 0
     * data : {"curdayindex":"0","cursignstate":"2","recently":"1","score":"5","sign_date":"","tips":"明天签到，获得6","total_score":"57","user_id":""}
     * msg : 签到成功
     */

    public int code;
    public SignInBean.SignInInfo data;
    public String msg;
}
