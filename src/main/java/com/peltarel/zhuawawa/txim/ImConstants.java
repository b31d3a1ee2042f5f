/*
 * Static configuration shared by the IM and live-login code: app identifiers, the error-code
 * offset, mode switches and role names, all read directly by the login and group managers.
 */
package com.peltarel.zhuawawa.txim;

/**
 * 一些常量
 */

public class ImConstants {

    //腾讯云分配到的 SDKAPPID 值。
    public static int SDK_APPID = 0;
    public static int ACCOUNT_TYPE = 0;//这里就是tls后台分配给你的程序的 accountType 参数值。

    /**
     * Added to raw SDK error codes when they are wrapped in ErrorMsgException, so SDK code 6014
     * becomes 233006014.
     */
    public static final int CODE_PREFIX = 233000000;

    //是否使用独立账号模式（userSig 取自 UserHelper）
    public static boolean IS_ALONE_LOGIN_MODE = true;
    //是否配置的有互动直播模式
    public static boolean IS_HUDONGZHIBO_MODE = true;

    /**
     * Copied from SDK_APPID once, when the class is initialized; a later assignment to SDK_APPID
     * does not update this field, and the same holds for the account type below.
     */
    public static int HUDONGZHIBO_APPID = SDK_APPID;
    public static int HUDONGZHIBO_ACCOUNT_TYPE = ACCOUNT_TYPE;

    public static final String HOST_ROLE = "LiveMaster";
    public static final String NORMAL_MEMBER_ROLE = "Guest";
    public static final String VIDEO_MEMBER_ROLE = "LiveGuest";

    public static final int DANMU_DURATION = 1200;

    public static final boolean IS_USE_ROOM_QUEUE_MODE = false;
    public static final boolean IS_OPEN_RECORD = false;

    public static final boolean IsAdminPackage = false;

    public static final boolean IS_NEED_GUIDE_PAGE = false;

}
