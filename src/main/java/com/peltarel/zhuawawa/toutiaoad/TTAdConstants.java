/*
 * Holds the app IDs and per-placement ad slot code IDs for two ad networks as string constants,
 * grouped by network, with each placement labelled in Chinese.
 */
package com.peltarel.zhuawawa.toutiaoad;

/**
 * Only static final String fields, so using code inlines these values at compile time, and
 * changing one means recompiling that code.
 */
public class TTAdConstants {

    //穿山甲广告
    public static final String TT_AD_APP_ID = "YOUR_TT_AD_APP_ID";

    //首页开屏
    public static final String TT_AD_KP_CODE_ID = "YOUR_TT_AD_KP_CODE_ID";

    //首页新人好礼
    public static final String TT_AD_NEW_USER_CODE_ID = "YOUR_TT_AD_NEW_USER_CODE_ID";

    //个人中心
    public static final String TT_AD_MINE_CODE_ID = "YOUR_TT_AD_MINE_CODE_ID";

    //每日签到
    public static final String TT_AD_DAY_SIGN_CODE_ID = "YOUR_TT_AD_DAY_SIGN_CODE_ID";

    //娃娃机游戏广告
    public static final String TT_AD_COIN_GAME_CODE_ID = "YOUR_TT_AD_COIN_GAME_CODE_ID";
    /**
     * Sits in the first network's group by position and prefix, but no placement label names it.
     */
    public static final String TT_POP_CODE_ID = "YOUR_TT_POP_CODE_ID";

    //腾讯广点通广告
    public static final String GDT_AD_APP_ID = "YOUR_GDT_AD_APP_ID";

    //首页开屏
    public static final String GDT_AD_KP_CODE_ID = "YOUR_GDT_AD_KP_CODE_ID";

    //首页新人好礼
    public static final String GDT_AD_NEW_USER_CODE_ID = "YOUR_GDT_AD_NEW_USER_CODE_ID";

    //个人中心
    public static final String GDT_AD_MINE_CODE_ID = "YOUR_GDT_AD_MINE_CODE_ID";

    //个人中心横幅
    public static final String GDT_AD_MINE_BANNER_CODE_ID = "YOUR_GDT_AD_MINE_BANNER_CODE_ID";

    //刮刮卡
    public static final String GDT_AD_GGK_CODE_ID = "YOUR_GDT_AD_GGK_CODE_ID";

    //娃娃机游戏广告
    public static final String GDT_AD_COIN_GAME_CODE_ID = "YOUR_GDT_AD_COIN_GAME_CODE_ID";

    //每日签到
    public static final String GDT_AD_DAY_SIGN_CODE_ID = "YOUR_GDT_AD_DAY_SIGN_CODE_ID";

}
