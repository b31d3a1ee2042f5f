/*
 * Response for claiming the draw reward, with a String data payload.
 */
package com.peltarel.zhuawawa.popups.bean;

import com.peltarel.zhuawawa.home.bean.basic.BasicResp;

public class GiveDrawBean extends BasicResp<String> {

    /**
     * msg : 领取成功
     * code : 0
     * data :
     */

}
