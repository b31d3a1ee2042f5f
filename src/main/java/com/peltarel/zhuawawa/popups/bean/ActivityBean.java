package com.peltarel.zhuawawa.popups.bean;

import java.util.List;

public class ActivityBean {

    /**
     * code : 0
     * data : [{"bg":"","cmd":"","title":"abc"}]
     * msg : abc
     */

    public int code;
    public String msg;
    public List<ActivityItem> data;

    /**
     * Each item feeds one ActivityDialog. Its bg is the image, and an empty cmd makes the click
     * use a fallback URI.
     */
    public static class ActivityItem {
        /**
         * bg : 背景图地址
         * cmd :
         * title : abc
         */

        public String bg;
        public String cmd;
        public String title;
    }
}
