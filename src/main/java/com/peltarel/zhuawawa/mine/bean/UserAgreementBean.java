package com.peltarel.zhuawawa.mine.bean;

//说明：APP注册协议
public class UserAgreementBean {

    /**
     * code : 0
     * msg :
     * data : <div>
     <div class="ytz-c">
     <p>
     用户使用协议表述的内容，用户使用协议表述的内容<br><br>
     </p>
     </div>
     </div>
     */

    public int code;
    public String msg;
    /**
     * data carries an HTML fragment as a single String, as the sample shows.
     */
    public String data;
}
