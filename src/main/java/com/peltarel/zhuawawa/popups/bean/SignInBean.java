package com.peltarel.zhuawawa.popups.bean;

import java.util.List;

public class SignInBean {

    /**
     * code : 0
     * data : {"ischarged":"0","issupersign":"0","notify":"","sign_info":{...},"sign_score":[...]}
     * msg : 签到返回
     */

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        /**
         * ischarged : 0
         * issupersign : 0
         * notify :
         * sign_info : {"curdayindex":"1","cursignstate":"0","recently":"0","score":"15","sign_date":"","tips":"","total_score":"54","user_id":""}
         * sign_score : [{"extraparam":"","img_url":"","recently":"0","score":"3","signstate":"0"}]
         */

        public String ischarged;   //!< 是否充值
        public String issupersign; //!< 替签
        public String notify;      //!< 签到提示 为空表示不能签或已签, 不为空，表示可以签到
        public SignInInfo sign_info;
        public List<SignInItem> sign_score;
    }

    /**
     * Also used as the data of SignInResultBean, so changing a field here changes both responses.
     */
    public static class SignInInfo {
        /**
         * curdayindex : 1
         * cursignstate : 0
         * recently : 0
         * score : 15
         * sign_date :
         * tips :
         * total_score : 54
         * user_id :
         */

        public int curdayindex;  //!< 当前天的索引
        public int cursignstate;  //!< 当前天状态   0：可以签到   1：可以替签  2：不能替签
        public String recently;    //!< 是否近一周 0不是，1是
        public String score;       //!< 当天的金币数
        public String sign_date;   //!< 替签日期
        public String tips;
        public String total_score;  //!< 总签到奖励
        public String user_id;      //!< 用户id
    }

    /**
     * signstate is text, so compare it against "0", "1" or "-1" as strings, not numbers.
     */
    public static class SignInItem {
        /**
         * extraparam :
         * img_url :
         * recently : 0
         * score : 3
         * signstate : 0
         */

        public String extraparam;
        public String img_url;
        /**
         * Here recently is an int, but in SignInInfo it is a String. Keep each type as it is.
         */
        public int recently; //!< 是否可以替签 1可以替签，0不可以
        public String score;    //!< 金币数
        public String signstate;//!< 签到状态 0未签名，1签过名，-1替签名
    }
}
