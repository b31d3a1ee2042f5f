package com.peltarel.zhuawawa.mine;

/**
 * Preference keys.
 */
public class AppConstant {

    // 用户跳过了邀请码页面
    public static final String KEY_NO_NEED_SHOW_INVITE_CODE = "no_need_show_invite_code";

    // 首次启动（引导页未看过）
    public static final String KEY_FIRST_START = "first_start";
}
