/*
 * Reply with an int code, a message and an untyped data list.
 */
package com.peltarel.zhuawawa.mine.bean;

import java.util.List;

public class YXMusicBean {

    /**
     * code : 0
     * msg :
     * data : []
     */

    public int code;
    public String msg;
    public List<?> data;
}
