/*
 * Holds the avatar image path and its thumbnail path, returned with a code and message.
 */
package com.peltarel.zhuawawa.mine.bean;

public class GetHeadingBean {

    /**
     * code : 0
     * msg :
     * data : {"avatar":"data/upload/20180626/5b325c4612370.png","avatar_thumb":"data/upload/20180626/5b325c4612370.png"}
     */

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        /**
         * avatar : data/upload/20180626/5b325c4612370.png
         * avatar_thumb : data/upload/20180626/5b325c4612370.png
         */

        public String avatar;
        public String avatar_thumb;
    }
}
