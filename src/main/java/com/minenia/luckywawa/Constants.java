/*
 * Holds one app-wide string constant, the share app ID for WeChat.
 */
package com.minenia.luckywawa;

public class Constants {
    public static final String WECHAT_SHARE_APP_ID = "YOUR_WECHAT_APP_ID";

}
