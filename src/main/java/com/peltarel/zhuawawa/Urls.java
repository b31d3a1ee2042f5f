/*
 * Holds the client's server endpoint addresses as mutable static strings that start empty and are
 * filled by initUrls() from BASE_URL. Callers must run initUrls() before reading any of these
 * fields, because until then they hold "". Many fields get the same string, so the address alone
 * does not tell their requests apart. The two share-link methods are the exception: they build
 * their string on each call from BASE_URL and the current user's id, so they do not depend on
 * initUrls().
 */
package com.peltarel.zhuawawa;

import com.peltarel.zhuawawa.utils.helper.UserHelper;

/**
 * function:存储URL
 */

public class Urls {
    /**
     * Every URL here is built by plain concatenation onto this value, so it must end with "/" for
     * paths written without a leading slash, such as "api/room/api", to join correctly. A runtime
     * change reaches the fields only after initUrls() runs again.
     */
    public static String BASE_URL = "https://claw-machine.example/";

    /**
     * Fields in this block start as empty strings and take their real value from initUrls(). A
     * read before that call yields "" rather than an address.
     */
    public static String URL_API = "";

    public static String URL_MINE_AD = "";
    public static String URL_HOME_HOT = "";
    public static String URL_HOME_HOT_NEW = "";
    public static String URL_NOTICE = "";
    public static String URL_SET = "";
    public static String URL_SET_SIGN_IN_ALARM = "";
    public static String SHARE_HTML = "";
    public static String SHARE_VIDEO_PREFIX = "";
    public static String URL_ROOM = "";
    public static String CONVERT = "";
    public static String ADDRESS_IDEA_URL = "";
    public static String SET_IDEA_URL = "";
    public static String ALL_WAYBILL_LIST_URL = "";
    public static String COMMENT_IDEA_URL = "";
    public static String MyMessage_URL = "";
    public static String UPDATE_NAME_OR_SEX_URL = "";
    public static String UPDATE_HEADING_URL = "";
    public static String USERCODE_URL = "";
    public static String USER_CODE = "";
    public static String CHARGE_URL = "";
    public static String MY_CHILD_URL = "";
    public static String EMAIL_STATUS_URL = "";
    public static String PERSON_SERVICE_URL = "";
    public static String GET_CLICK_GAME_FREE_COIN_URL = "";
    public static String GET_CLICK_FREE_COIN_URL = "";
    public static String GET_KIND_OF_ADS_URL = "";
    public static String GET_NEW_USER_DOUBLE_FINISH_URL = "";
    public static String GET_NEW_USER_DOUBLE_COIN_URL = "";
    public static String GET_GAME_COIN_URL = "";
    public static String GET_FREE_COIN_URL_2 = "";
    public static String GET_ADS_STATUS = "";
    public static String REQUEST_ADS_FINISH = "";
    public static String GET_INVITE_URL = "";
    public static String GET_SHOW_INVITE_BTN = "";
    public static String CONVERT_CODE = "";
    public static String GET_SHARE_INFO = "";
    public static String GET_MONEY_RECORD = "";
    public static String GET_INVITE_RECORD = "";
    public static String GET_TIME_DOWN = "";
    public static String GET_MINE_INFO = "";
    public static String GET_PROFIT_ACHIEVE = "";
    public static String GET_WITHDRAW_RECORD = "";
    public static String GET_COMMON_RULE = "";
    public static String SET_REFRESH_GGK = "";
    public static String GET_REFRESH_TIME_LIST = "";
    public static String GET_ROLL_ROCORD_LIST = "";
    public static String UPDATE_SCRATCH_LIST = "";
    public static String GET_SCRATCH_CARD = "";
    public static String GET_GGK_RULE = "";
    public static String GET_WECHAT_RULE = "";
    public static String PERFECT_WALLET = "";
    public static String GET_WITHDRAW_INFO = "";
    public static String NOW_WITHDRAW = "";
    public static String GET_CASH_OUT_LIST = "";
    public static String GET_CASH_RULES = "";
    public static String BIND_MOBILE = "";
    public static String SEND_SMS_CODE = "";
    public static String GET_FREE_COIN_URL = "";
    public static String GETINFO_URL = "";
    public static String FORGET_PASSWORD_URL = "";
    public static String REGIST_URL = "";
    public static String WX_LOGIN_URL = "";
    public static String MOBILE_REGISTER_URL = "";
    public static String GET_SMS_CODE_URL = "";
    public static String GET_MAILCODE_URL = "";
    public static String MAIL_LOGIN_URL = "";
    public static String URL_GET_SIGN_IN_LIST = "";
    public static String URL_ADD_SIGN_IN = "";
    public static String URL_OFFER_CARD = "";
    public static String URL_CHANGE_OFFER_CARD = "";
    public static String MY_FRIEND_RECORDS_URL = "";
    public static String GET_SIGN_LIST = "";
    public static String GET_EXCITATION = "";
    public static String GET_EXCITATION_COIN = "";
    public static String GET_SIGN_LOTTERY_RESULT = "";
    public static String GET_SIGN_LOTTERY_VIDEO_ICON = "";
    public static String GET_SIGN_LOTTERY_VIDEO_ICON_2 = "";
    public static String GET_SIGN_LOTTERY_VIDEO_ICON_WATCH = "";
    public static String NEW_URL_API = "";
    public static String GET_GUAGUA_CARD_LIST = "";
    public static String GET_PIECE_DETAIL = "";
    public static String GET_PIECE_LIST = "";
    public static String GET_SCREEN_DATA = "";
    public static String COMPOSE_PIECE = "";
    public static String GET_MY_COLLECTIONS = "";
    public static String MY_CHILD_URL_NEW = "";
    public static String GET_SIGN_SHOW = "";
    public static String SET_SIGN_SHOW = "";
    public static String CHECK_INVITATION_CODE = "";
    public static String CHECK_REVIEW_STATUS = "";

    // 分享页面授权注册URL
    public static String getQrCodeShareUrl(String userCode) {
        // The link is built fresh on each call, reading BASE_URL and the id from UserHelper at
        // that moment, so a changed BASE_URL applies here without initUrls(). For userCode "abc"
        // it gives BASE_URL + "htmlnew/index.html?userId=" + id + "&code=abc". The code is
        // inserted as given, and by Java string concatenation a null becomes the text "null".
        return BASE_URL + "htmlnew/index.html?userId=" + UserHelper.get().getId() + "&code=" + userCode;
    }

    /**
     * Same per-call pattern as getQrCodeShareUrl, but it points at show.html and carries gameId in
     * place of the user code.
     */
    public static String getSuccessfulShareUrl(String gameId) {
        return BASE_URL + "htmlnew/show.html?userId=" + UserHelper.get().getId() + "&gameId=" + gameId;
    }

    // 获取签到抽奖信息
    public static String URL_GET_DRAW_INFO = "";
    // 签到抽奖
    public static String URL_GET_DRAW = "";
    // 兑换奖励
    public static String URL_EXCHANGE_AWARD = "";
    /**
     * Declared after the draw fields, but like the other non-final fields it is only set inside
     * initUrls().
     */
    public static String URL_GET_AD_COIN = "";

    /**
     * Recomputes the assigned fields from the current BASE_URL. It must run before any of them is
     * read, and again after BASE_URL changes. Calling it more than once just overwrites each value
     * with a freshly concatenated string.
     */
    public static void initUrls() {

        // The mail-code entry uses its own path, api/mail/send. The login and registration entries
        // after it share "api/public/" and differ only in the service query parameter, e.g.
        // BASE_URL + "api/public/?service=Login.getCode".
        GET_MAILCODE_URL = BASE_URL + "api/mail/send";
        GET_SMS_CODE_URL = BASE_URL + "api/public/?service=Login.getCode";
        MAIL_LOGIN_URL = BASE_URL + "api/public/?service=Login.userLogin";
        MOBILE_REGISTER_URL = BASE_URL + "api/public/?service=Login.userMobileReg";
        WX_LOGIN_URL = BASE_URL + "api/public/?service=Login.userFreeLoginByThird";
        REGIST_URL = BASE_URL + "api/public/?service=Login.userReg";
        FORGET_PASSWORD_URL = BASE_URL + "api/public/?service=Login.userFindPass";
        GETINFO_URL = BASE_URL + "api/public/?service=User.getFreeBaseInfo";
        GET_FREE_COIN_URL = BASE_URL + "api/public/?service=User.getFreeCoin";

        // 虚拟币提现
        SEND_SMS_CODE = BASE_URL + "/api/huser/api/";
        // From here on, many fields receive identical strings; for example, GET_CASH_RULES through
        // GET_WECHAT_RULE are all BASE_URL + "/api/hcashout/api".
        BIND_MOBILE = BASE_URL + "/api/huser/api";
        GET_CASH_RULES = BASE_URL + "/api/hcashout/api";
        GET_CASH_OUT_LIST = BASE_URL + "/api/hcashout/api";
        NOW_WITHDRAW = BASE_URL + "/api/hcashout/api";
        GET_WITHDRAW_INFO = BASE_URL + "/api/hcashout/api";
        PERFECT_WALLET = BASE_URL + "/api/hcashout/api";
        GET_WECHAT_RULE = BASE_URL + "/api/hcashout/api";

        // 刮刮卡中奖获取玩家币币
        GET_GGK_RULE = BASE_URL + "/api/hscratchcard/api";
        // The scratch-card section mixes two endpoints: hscratchcard for rules, cards and refresh
        // times, and huser for list updates, roll records and the refresh setting.
        GET_SCRATCH_CARD = BASE_URL + "/api/hscratchcard/api";
        UPDATE_SCRATCH_LIST = BASE_URL + "/api/huser/api";
        GET_ROLL_ROCORD_LIST = BASE_URL + "/api/huser/api";
        GET_REFRESH_TIME_LIST = BASE_URL + "api/hscratchcard/api";
        SET_REFRESH_GGK = BASE_URL + "api/huser/api";

        GET_COMMON_RULE = BASE_URL + "/api/hscratchcard/api";
        GET_WITHDRAW_RECORD = BASE_URL + "/api/hcashout/api";
        GET_PROFIT_ACHIEVE = BASE_URL + "/api/huser/api";
        // 获取玩家币信息
        GET_MINE_INFO = BASE_URL + "api/public/?service=User.getFreeBaseInfo";

        // 邀请赚币
        GET_INVITE_RECORD = BASE_URL + "/api/hinvitation/api";
        // The invitation fields all share the hinvitation endpoint, except GET_TIME_DOWN, which
        // goes to huser.
        GET_MONEY_RECORD = BASE_URL + "/api/hinvitation/api";
        GET_SHARE_INFO = BASE_URL + "/api/hinvitation/api";
        GET_TIME_DOWN = BASE_URL + "/api/huser/api";
        CONVERT_CODE = BASE_URL + "/api/hinvitation/api";
        GET_SHOW_INVITE_BTN = BASE_URL + "/api/hinvitation/api";
        GET_INVITE_URL = BASE_URL + "/api/hinvitation/api";

        // 广告
        REQUEST_ADS_FINISH = BASE_URL + "/api/huser/api";
        GET_ADS_STATUS = BASE_URL + "/api/hadconfig/api";
        GET_FREE_COIN_URL_2 = BASE_URL + "api/public/?service=User.getFreeCoin2";
        // GET_GAME_COIN_URL, GET_CLICK_GAME_FREE_COIN_URL, PERSON_SERVICE_URL and URL_ROOM all
        // resolve to BASE_URL + "api/room/api".
        GET_GAME_COIN_URL = BASE_URL + "api/room/api";

        GET_NEW_USER_DOUBLE_COIN_URL = BASE_URL + "api/free_coin/api";
        GET_NEW_USER_DOUBLE_FINISH_URL = BASE_URL + "api/public/?service=User.getIcon";
        // The two ad-related getters differ only in the service name, User.getIcon versus
        // User.getIcon2.
        GET_KIND_OF_ADS_URL = BASE_URL + "api/public/?service=User.getIcon2";
        GET_CLICK_FREE_COIN_URL = BASE_URL + "api/free_coin/api";
        GET_CLICK_GAME_FREE_COIN_URL = BASE_URL + "api/room/api";
        PERSON_SERVICE_URL = BASE_URL + "api/room/api";
        EMAIL_STATUS_URL = BASE_URL + "api/set/api";
        USER_CODE = BASE_URL + "api/usercode/api";
        // Unlike the path-style entries, this uses an index.php query with g, m and a parameters;
        // URL_MINE_AD further down follows the same form with m=Mywawa.
        CHARGE_URL = BASE_URL + "index.php?g=Api&m=Record&a=api";
        MY_CHILD_URL = BASE_URL + "api/mywawa/api";
        USERCODE_URL = BASE_URL + "api/usercode/api";
        UPDATE_NAME_OR_SEX_URL = BASE_URL + "api/public/?service=user.updateFields";
        UPDATE_HEADING_URL = BASE_URL + "api/public/?service=user.updateAvatar";
        MyMessage_URL = BASE_URL + "api/notice/api";
        COMMENT_IDEA_URL = BASE_URL + "api/feedback/api";
        ALL_WAYBILL_LIST_URL = BASE_URL + "api/waybill/api";
        ADDRESS_IDEA_URL = BASE_URL + "api/addr/api";
        SET_IDEA_URL = BASE_URL + "api/set/api";
        // The shortest address here, with a single "i" appended to BASE_URL.
        CONVERT = BASE_URL + "i";
        URL_ROOM = BASE_URL + "api/room/api";
        URL_API = BASE_URL + "api/mywawa/api";
        URL_HOME_HOT = BASE_URL + "api/public/?service=Home.getHot";
        URL_HOME_HOT_NEW = BASE_URL + "api/public/?service=Home.getNewHot";
        URL_NOTICE = BASE_URL + "api/notice/api";
        URL_SET = BASE_URL + "api/set/api";
        // Used as a prefix, so whatever a caller appends continues the path after share.html.
        SHARE_HTML = BASE_URL + "share/html/share.html";// 分享链接前缀
        // Ends in "?video=", so text appended to it becomes the value of that query parameter;
        // appending "v1" gives BASE_URL + "html/share/shareVideo/index.html?video=v1".
        SHARE_VIDEO_PREFIX = BASE_URL + "html/share/shareVideo/index.html?video=";// 分享视频前缀

        // 签到
        URL_GET_SIGN_IN_LIST = BASE_URL + "api/public/?service=UserSign.getLatestSign";
        // The sign-in entries share api/public and pick the operation through UserSign service
        // names: getLatestSign, add and setSignPush.
        URL_ADD_SIGN_IN = BASE_URL + "api/public/?service=UserSign.add";
        URL_SET_SIGN_IN_ALARM = BASE_URL + "api/public/?service=UserSign.setSignPush";

        URL_OFFER_CARD = BASE_URL + "api/card/api";
        // Gets the same string as URL_OFFER_CARD, so both card fields point at one endpoint.
        URL_CHANGE_OFFER_CARD = BASE_URL + "api/card/api";

        MY_FRIEND_RECORDS_URL = BASE_URL + "api/usercode/api";
        GET_SIGN_LIST = BASE_URL + "/api/public/?service=UserSign.getNewSign";
        // GET_EXCITATION queries a User service, while GET_EXCITATION_COIN on the next line goes
        // to the free_coin endpoint shared with the new-user and click coin fields.
        GET_EXCITATION = BASE_URL + "api/public/?service=User.getExcitation";
        GET_EXCITATION_COIN = BASE_URL + "api/free_coin/api";

        GET_SIGN_LOTTERY_RESULT = BASE_URL + "/api/public/?service=UserSign.choujiang";
        GET_SIGN_LOTTERY_VIDEO_ICON_2 = BASE_URL + "api/public/?service=UserSign.getIcon2";
        // The lottery video entries use the UserSign.getIcon2 and UserSign.saveAdLog services
        // under api/public.
        GET_SIGN_LOTTERY_VIDEO_ICON_WATCH = BASE_URL + "api/public/?service=UserSign.saveAdLog";

        // NEW_URL_API, GET_PIECE_DETAIL, GET_PIECE_LIST and COMPOSE_PIECE all get the same mywawa
        // address, the same path URL_API and MY_CHILD_URL use.
        NEW_URL_API = BASE_URL + "/api/mywawa/api";
        GET_GUAGUA_CARD_LIST = BASE_URL + "/api/hscratchcard/api";
        GET_PIECE_DETAIL = BASE_URL + "/api/mywawa/api";
        GET_PIECE_LIST = BASE_URL + "/api/mywawa/api";
        GET_SCREEN_DATA = BASE_URL + "/api/screen/api";
        COMPOSE_PIECE = BASE_URL + "/api/mywawa/api";
        GET_MY_COLLECTIONS = BASE_URL + "/api/favorite/api";
        // The only mywawa entry whose path ends in newwawa_detail rather than api.
        MY_CHILD_URL_NEW = BASE_URL + "/api/mywawa/newwawa_detail";

        GET_SIGN_SHOW = BASE_URL + "/api/sign/api";
        // GET_SIGN_SHOW and SET_SIGN_SHOW are one string, as are the review-status and
        // invitation-code checks with the set and usercode endpoints used above.
        SET_SIGN_SHOW = BASE_URL + "/api/sign/api";
        CHECK_INVITATION_CODE = BASE_URL + "/api/usercode/api";
        CHECK_REVIEW_STATUS = BASE_URL + "/api/set/api";

        // Joins the group of fields on the free_coin endpoint.
        URL_GET_AD_COIN = BASE_URL + "/api/free_coin/api";

        URL_MINE_AD = BASE_URL + "index.php?g=Api&m=Mywawa&a=api";
        // The draw and award entries are assigned last and follow the api/public UserSign service
        // pattern, using getDrawInfo, draw and award.
        URL_GET_DRAW_INFO = BASE_URL + "api/public/?service=UserSign.getDrawInfo";
        URL_GET_DRAW = BASE_URL + "api/public/?service=UserSign.draw";
        URL_EXCHANGE_AWARD = BASE_URL + "api/public/?service=UserSign.award";
    }
}
