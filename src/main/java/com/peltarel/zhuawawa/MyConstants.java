package com.peltarel.zhuawawa;

import com.peltarel.zhuawawa.home.bean.TitleClassifyBean;

import java.util.List;

/**
 * App-wide settings. WelcomeActivity overwrites them from the server's version_status answer; the
 * values here hold when the server sends none.
 */
public class MyConstants {

    // 抓取失败/成功后的缓冲秒数
    public static int FAIL_COUNTDOWN_SECONDS = 10;
    public static int SUCCESS_COUNTDOWN_SECONDS = 10;

    // 多少天不充值自动给充值
    public static String jicunNdayAutoRecharge;

    // 登录方式
    public static boolean isNeedShowHuaweiLogin = false;
    public static boolean isNeedShowGuestLogin = true;
    public static boolean isNeedShowWeixinLogin = true;
    public static boolean isNeedShowMobileLogin = true;

    // 微信平台走H5支付
    public static boolean isNeedWxH5Pay = false;
    // 允许修改昵称
    public static boolean isCanChangeName = true;
    // 快速开始按钮
    public static boolean isUseQuickStartBtn = false;
    // 个人中心广告已关闭
    public static boolean isMineAdClosed = false;
    // 新版签到
    public static boolean isUseNewSign = true;

    // 最新动态的分类
    public static List<TitleClassifyBean> titleClassifyBeanList;

    // 福利：标题和链接
    public static String fuliTitle;
    public static String fuliUrl;

    // 不配送的地区：描述、提示、地区列表
    public static String filterAddrDesc;
    public static String filterAddrTips;
    public static List<String> filterAddrList;
}
