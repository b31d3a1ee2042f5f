/*
 * Builds the form parameters for the app's server calls and hands each request to the post or
 * rxPost helpers inherited from WrapHttpProtocol, which send it and parse the reply into the bean
 * class named in the call. One shared instance, reached through get(), serves every caller. It
 * keeps no request state of its own: each method builds a fresh HttpParams, so calls do not affect
 * one another. Most methods put an api_name value that picks the server action and the login
 * token, read from UserHelper when the method runs, so the next request after a token change uses
 * the new token. Callback methods return nothing and report through the callback; the other
 * methods return an RxJava Observable typed to the reply bean.
 */
package com.peltarel.zhuawawa.home;

import android.content.Context;

import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.lzy.okgo.model.HttpParams;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.http.WrapHttpProtocol;
import com.peltarel.zhuawawa.home.bean.AudienceDetailBean;
import com.peltarel.zhuawawa.home.bean.AudienceListBean;
import com.peltarel.zhuawawa.home.bean.AudienceWawaBean;
import com.peltarel.zhuawawa.home.bean.CansendBean;
import com.peltarel.zhuawawa.home.bean.GameVideoBean;
import com.peltarel.zhuawawa.home.bean.GetKeywordBean;
import com.peltarel.zhuawawa.home.bean.GetQuickBean;
import com.peltarel.zhuawawa.home.bean.GuaGuaCardListBean;
import com.peltarel.zhuawawa.home.bean.HCashOutBean;
import com.peltarel.zhuawawa.home.bean.HomeActionBean;
import com.peltarel.zhuawawa.home.bean.HomeHotBean;
import com.peltarel.zhuawawa.home.bean.NewNoticeBean;
import com.peltarel.zhuawawa.home.bean.RoomBean;
import com.peltarel.zhuawawa.home.bean.ServiceSwitchBean;
import com.peltarel.zhuawawa.home.bean.VersionStatusBean;
import com.peltarel.zhuawawa.mine.bean.PersonServiceBean;
import com.peltarel.zhuawawa.popups.bean.DrawInfoBean;
import com.peltarel.zhuawawa.popups.bean.GiveDrawBean;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.minenia.luckywawa.bean.AdsStatusBean;
import com.minenia.luckywawa.bean.GGKRuleBean;
import com.minenia.luckywawa.bean.GetWithdrawRecord;
import com.minenia.luckywawa.bean.HCashOutListBean;
import com.minenia.luckywawa.bean.InviteCodeStatusBean;
import com.minenia.luckywawa.bean.InviteRecordBean;
import com.minenia.luckywawa.bean.InviteUrlBean;
import com.minenia.luckywawa.bean.MineInfoBean;
import com.minenia.luckywawa.bean.MoneyRecordBean;
import com.minenia.luckywawa.bean.NewUserHCashOutListBean;
import com.minenia.luckywawa.bean.RefreshTimeListBean;
import com.minenia.luckywawa.bean.ReviewStatusBean;
import com.minenia.luckywawa.bean.RollRecordListBean;
import com.minenia.luckywawa.bean.ScratchCardBean;
import com.minenia.luckywawa.bean.ShareInfoBean;
import com.minenia.luckywawa.bean.ShowInviteBean;
import com.minenia.luckywawa.bean.TimeDownBean;
import com.minenia.luckywawa.bean.WechatRuleBean;
import com.minenia.luckywawa.bean.WithdrawBean;

import io.reactivex.Observable;

import java.io.File;

/**
 * Adds only parameter building and URL choice on top of WrapHttpProtocol, whose post and rxPost do
 * the network work.
 */
public class CommonProto extends WrapHttpProtocol {
    /**
     * Holder idiom: the JVM initializes InstanceHolder, and so creates sProtocol, only when get()
     * first reads it. Class initialization runs once, so concurrent first calls still get one
     * shared instance without explicit locking.
     */
    private static class InstanceHolder {
        private static final CommonProto sProtocol = new CommonProto();
    }

    /**
     * Private so that get() is the only way to reach an instance, which keeps every caller on the
     * same object.
     */
    private CommonProto() {

    }

    /**
     * Returns the same object on every call; see InstanceHolder for when it is created.
     */
    public static CommonProto get() {
        return InstanceHolder.sProtocol;
    }

    /**
     * 比较版本
     */
    public void requestVersionStatus(Context context, String package_name, Callback<VersionStatusBean> callback) {
        // Version name and channel are read from the given Context on each call, not cached. With
        // the fixed os value and the caller's package name they describe this build to the server.
        // No token is sent.
        String localVersionName = CommonUtil.getLocalVersionName(context);
        String applicationChannel = CommonUtil.getApplicationChannel(context);

        HttpParams params = new HttpParams();
        params.put("api_name", "version_status");
        params.put("version", localVersionName);
        params.put("channel", applicationChannel);
        params.put("os", "android");
        params.put("bundle_name", package_name);
        // URL_SET also serves get_quick and get_keyword; the api_name value is what tells the
        // server which action is meant.
        post(Urls.URL_SET, params, VersionStatusBean.class, callback);
    }

    /**
     * URL_ROOM is shared with get_service_switch and room_video_upload, so api_name game_video_url
     * selects this action; the game id is sent as given.
     */
    public void requestVideoUrlByGameId(String gameId, Callback<GameVideoBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "game_video_url");
        params.put("game_id", gameId);
        params.put("token", UserHelper.get().getToken());
        post(Urls.URL_ROOM, params, GameVideoBean.class, callback);
    }

    /**
     * Paged room list on NEW_URL_API under newwawa_index. HttpParams stores the int page and size
     * as text, so page 2 and size 20 go out as "2" and "20". Nothing here checks their range, so
     * callers decide whether pages start at 0 or 1.
     */
    public void indexList(int page, int size, Callback<RoomBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "newwawa_index");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size", size);
        post(Urls.NEW_URL_API, params, RoomBean.class, callback);
    }

    /**
     * Token-only request; the list comes back parsed as GuaGuaCardListBean.
     */
    public void guaguaCardList(Callback<GuaGuaCardListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "scratch_card_az_list");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_GUAGUA_CARD_LIST, params, GuaGuaCardListBean.class, callback);
    }

    /**
     * Sends scratch_id with update_az_scratch_card_log to REQUEST_ADS_FINISH; only the generic
     * BaseBean reply comes back, so callers can read just its common fields.
     */
    public void requestAdsFinish(String scratch_id, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "update_az_scratch_card_log");
        params.put("token", UserHelper.get().getToken());
        params.put("scratch_id", scratch_id);
        post(Urls.REQUEST_ADS_FINISH, params, BaseBean.class, callback);
    }

    /**
     * Sends tel exactly as given, with no format check here. The code the user receives is what
     * sureBindMobile later sends.
     */
    public void sendSmsBindMobile(String tel, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "send_sms");
        params.put("token", UserHelper.get().getToken());
        params.put("tel", tel);
        post(Urls.SEND_SMS_CODE, params, BaseBean.class, callback);
    }

    /**
     * Token only; the reply is parsed as TimeDownBean.
     */
    public void getBindMobileTimeDown(HttpProtocol.Callback<TimeDownBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "time_down");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_TIME_DOWN, params, TimeDownBean.class, callback);
    }

    /**
     * Sends the phone number and code together under bind_tel. This class does not enforce that
     * sendSmsBindMobile ran first; any order rules live on the server or in the caller.
     */
    public void sureBindMobile(String tel, String code, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "bind_tel");
        params.put("token", UserHelper.get().getToken());
        params.put("tel", tel);
        params.put("code", code);
        post(Urls.BIND_MOBILE, params, BaseBean.class, callback);
    }

    /**
     * Token-only request under free_wawa_cash_rules, parsed as HCashOutBean.
     */
    public void getHcashout(HttpProtocol.Callback<HCashOutBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "free_wawa_cash_rules");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_CASH_RULES, params, HCashOutBean.class, callback);
    }

    /**
     * Shares GET_CASH_OUT_LIST with getNewUserHcashoutList. Only api_name (fixed_case_out_list)
     * and the reply bean differ.
     */
    public void getHcashoutList(HttpProtocol.Callback<HCashOutListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "fixed_case_out_list");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_CASH_OUT_LIST, params, HCashOutListBean.class, callback);
    }

    /**
     * Same URL as getHcashoutList, but newer_case_out_list with the NewUserHCashOutListBean reply
     * type.
     */
    public void getNewUserHcashoutList(HttpProtocol.Callback<NewUserHCashOutListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "newer_case_out_list");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_CASH_OUT_LIST, params, NewUserHCashOutListBean.class, callback);
    }

    /**
     * Both amounts are strings sent unparsed, so no rounding or range check happens here. plat is
     * fixed to "2", the same value getScratchCard sends.
     */
    public void nowWithdraw(String user_money, String select_money, HttpProtocol.Callback<WithdrawBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "free_wawa_immediately_money");
        params.put("token", UserHelper.get().getToken());
        params.put("select_money", select_money);
        params.put("user_money", user_money);
        params.put("plat", "2");
        post(Urls.NOW_WITHDRAW, params, WithdrawBean.class, callback);
    }

    /**
     * Posts to the same NOW_WITHDRAW URL as nowWithdraw but under the userWithdrawals action. The
     * request carries select_money, the token and the fixed plat value.
     */
    public void nowNewUserWithdraw(String user_money, String select_money, HttpProtocol.Callback<WithdrawBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "userWithdrawals");
        params.put("token", UserHelper.get().getToken());
        params.put("select_money", select_money);
        params.put("plat", "2");
        post(Urls.NOW_WITHDRAW, params, WithdrawBean.class, callback);
    }

    /**
     * Token-only request under wallet_rules, parsed as WechatRuleBean.
     */
    public void getWechatRule(HttpProtocol.Callback<WechatRuleBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "wallet_rules");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_WECHAT_RULE, params, WechatRuleBean.class, callback);
    }

    /**
     * Sends the code string as entered under convert_code; success or failure comes back in the
     * BaseBean reply.
     */
    public void converCode(String code, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "convert_code");
        params.put("token", UserHelper.get().getToken());
        params.put("code", code);
        post(Urls.CONVERT_CODE, params, BaseBean.class, callback);
    }

    /**
     * Token-only request under show_invite_btn, parsed as ShowInviteBean.
     */
    public void getShowInviteBtn(HttpProtocol.Callback<ShowInviteBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "show_invite_btn");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_SHOW_INVITE_BTN, params, ShowInviteBean.class, callback);
    }

    /**
     * GET_INVITE_URL serves both this action and getInviteCodeStatus; the api_name
     * create_face_to_face_url picks this one.
     */
    public void getInviteUrl(HttpProtocol.Callback<InviteUrlBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "create_face_to_face_url");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_INVITE_URL, params, InviteUrlBean.class, callback);
    }


    /**
     * Same URL as getInviteUrl, told apart by input_invite_code and read into
     * InviteCodeStatusBean.
     */
    public void getInviteCodeStatus(HttpProtocol.Callback<InviteCodeStatusBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "input_invite_code");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_INVITE_URL, params, InviteCodeStatusBean.class, callback);
    }

    /**
     * Token-only request under ggk_rules, parsed as GGKRuleBean.
     */
    public void getGGKRule(HttpProtocol.Callback<GGKRuleBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "ggk_rules");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_GGK_RULE, params, GGKRuleBean.class, callback);
    }

    /**
     * Sends the card id with the same fixed plat value nowWithdraw uses.
     */
    public void getScratchCard(String scratch_card_id, HttpProtocol.Callback<ScratchCardBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "newer_scratch_card");
        params.put("token", UserHelper.get().getToken());
        params.put("scratch_card_id", scratch_card_id);
        params.put("plat", "2");
        post(Urls.GET_SCRATCH_CARD, params, ScratchCardBean.class, callback);
    }

    /**
     * Token-only request under send_title, parsed as CommonRuleBean.
     */
    public void getCommonRule(HttpProtocol.Callback<CommonRuleBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "send_title");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_COMMON_RULE, params, CommonRuleBean.class, callback);
    }

    /**
     * Token-only request under invitation_record.
     */
    public void getInviteRecord(HttpProtocol.Callback<InviteRecordBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "invitation_record");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_INVITE_RECORD, params, InviteRecordBean.class, callback);
    }

    /**
     * Token-only request under income_record.
     */
    public void getMoneyRecord(HttpProtocol.Callback<MoneyRecordBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "income_record");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_MONEY_RECORD, params, MoneyRecordBean.class, callback);
    }

    /**
     * Token-only request under get_user_cash_out_record, parsed as GetWithdrawRecord.
     */
    public void getWithdrawRecord(HttpProtocol.Callback<GetWithdrawRecord> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "get_user_cash_out_record");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_WITHDRAW_RECORD, params, GetWithdrawRecord.class, callback);
    }

    /**
     * Reads and saveProfitAchieve writes through the same GET_PROFIT_ACHIEVE URL. Only api_name
     * differs, and both replies are plain BaseBean.
     */
    public void getProfitAchieve(HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "user_profit_achieve");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_PROFIT_ACHIEVE, params, BaseBean.class, callback);
    }

    /**
     * Carries no data beyond the token; the save action is chosen by api_name alone.
     */
    public void saveProfitAchieve(HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "save_user_profit_achieve");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_PROFIT_ACHIEVE, params, BaseBean.class, callback);
    }

    /**
     * Token-only request under share_invite, parsed as ShareInfoBean.
     */
    public void getShareInfo(HttpProtocol.Callback<ShareInfoBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "share_invite");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_SHARE_INFO, params, ShareInfoBean.class, callback);
    }

    /**
     * Token-only request under get_roll_record.
     */
    public void getRollRecordList(HttpProtocol.Callback<RollRecordListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "get_roll_record");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_ROLL_ROCORD_LIST, params, RollRecordListBean.class, callback);
    }

    /**
     * Token-only request under refresh_time.
     */
    public void getRefreshTimeList(HttpProtocol.Callback<RefreshTimeListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "refresh_time");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_REFRESH_TIME_LIST, params, RefreshTimeListBean.class, callback);
    }

    /**
     * Force-refresh action for one card id (force_scratch_card_record), on its own URL, separate
     * from updateScratchList.
     */
    public void setRefreshGGK(String scratch_id, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "force_scratch_card_record");
        params.put("token", UserHelper.get().getToken());
        params.put("scratch_id", scratch_id);
        post(Urls.SET_REFRESH_GGK, params, BaseBean.class, callback);
    }

    /**
     * Same scratch_id parameter as setRefreshGGK but the update_scratch_card_record action on
     * UPDATE_SCRATCH_LIST.
     */
    public void updateScratchList(String scratch_id, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "update_scratch_card_record");
        params.put("token", UserHelper.get().getToken());
        params.put("scratch_id", scratch_id);
        post(Urls.UPDATE_SCRATCH_LIST, params, BaseBean.class, callback);
    }

    /**
     * Unlike most calls, it sends the user id as uid next to the token and no api_name, so the URL
     * alone selects the action.
     */
    public void getMineInfo(HttpProtocol.Callback<MineInfoBean> callback) {
        HttpParams params = new HttpParams();
        params.put("uid", UserHelper.get().getId());
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_MINE_INFO, params, MineInfoBean.class, callback);
    }

    /**
     * GET_ADS_STATUS is shared with getKPAdsStatus; both replies parse into AdsStatusBean.
     */
    public void getAdsStatus(HttpProtocol.Callback<AdsStatusBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "az_my_patch_management");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_ADS_STATUS, params, AdsStatusBean.class, callback);
    }

    /**
     * The one variant on this URL sent without a token, only the api_name.
     */
    public void getKPAdsStatus(HttpProtocol.Callback<AdsStatusBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "az_open_screen_management");
        post(Urls.GET_ADS_STATUS, params, AdsStatusBean.class, callback);
    }

    /**
     * Sends wx_code and the real name as given; neither is checked for empty values here.
     */
    public void perfectWallet(String wx_code, String user_real_name, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "perfect_wallet");
        params.put("token", UserHelper.get().getToken());
        params.put("wx_code", wx_code);
        params.put("user_real_name", user_real_name);
        post(Urls.PERFECT_WALLET, params, BaseBean.class, callback);
    }

    /**
     * Token-only request under user_balance, parsed as GetWithdrawInfoBean.
     */
    public void getWithdrawInfo(HttpProtocol.Callback<GetWithdrawInfoBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "user_balance");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_WITHDRAW_INFO, params, GetWithdrawInfoBean.class, callback);
    }



    /**
     * The wawa id goes out under the wawa_id key. The same URL also serves composePiece.
     */
    public void getPieceDetail(String wawaId, HttpProtocol.Callback<PieceDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "piece_details");
        params.put("token", UserHelper.get().getToken());
        params.put("wawa_id", wawaId);
        post(Urls.GET_PIECE_DETAIL, params, PieceDetailBean.class, callback);
    }

    /**
     * Token-only request under my_piece.
     */
    public void getPieceList(HttpProtocol.Callback<PieceListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "my_piece");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_PIECE_LIST, params, PieceListBean.class, callback);
    }

    /**
     * Sends no token, only the action and the caller's package name.
     */
    public void getSplashData(String package_name, HttpProtocol.Callback<SplashDataBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "open_screen");
        params.put("package_name", package_name);
        post(Urls.GET_SCREEN_DATA, params, SplashDataBean.class, callback);
    }

    /**
     * Posts to GET_PIECE_DETAIL like getPieceDetail with the same wawa_id key, but under
     * piece_compose, and reads the reply as ComposePiece.
     */
    public void composePiece(String wawaId, HttpProtocol.Callback<ComposePiece> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "piece_compose");
        params.put("token", UserHelper.get().getToken());
        params.put("wawa_id", wawaId);
        post(Urls.GET_PIECE_DETAIL, params, ComposePiece.class, callback);
    }

    /**
     * Passes null for the parameters, so no api_name or token is sent from here; what goes out is
     * left to how post treats null.
     */
    public void homeHot(HttpProtocol.Callback<HomeHotBean> callback) {
        post(Urls.URL_HOME_HOT, null, HomeHotBean.class, callback);
    }

    /**
     * Sends p fixed at "1" and the package name, with no token, so only the first page is ever
     * requested through this method.
     */
    public void homeHotNew(String package_name, HttpProtocol.Callback<HomeHotBean> callback) {
        HttpParams params = new HttpParams();
        params.put("p", "1");
        params.put("package_name", package_name);
        post(Urls.URL_HOME_HOT_NEW, params, HomeHotBean.class, callback);
    }

    /**
     * Token-only request under get_new_notice.
     */
    public void get_new_notice(HttpProtocol.Callback<NewNoticeBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "get_new_notice");
        params.put("token", UserHelper.get().getToken());
        post(Urls.URL_NOTICE, params, NewNoticeBean.class, callback);
    }

    /**
     * The value passed as game_id is sent under the room_id key. This overload sends no page or
     * size.
     */
    public void game_audience(String game_id, HttpProtocol.Callback<AudienceListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "game_audience");
        params.put("token", UserHelper.get().getToken());
        params.put("room_id", game_id);
        post(Urls.URL_API, params, AudienceListBean.class, callback);
    }

    /**
     * Paged form of the call above. page and size are ints sent as text, with the id again under
     * room_id.
     */
    public void game_audience(int page, int size, String game_id, HttpProtocol.Callback<AudienceListBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "game_audience");
        params.put("token", UserHelper.get().getToken());
        params.put("room_id", game_id);
        params.put("page", page);
        params.put("size", size);
        post(Urls.URL_API, params, AudienceListBean.class, callback);
    }

    /**
     * Sends the target user id as user_id; the caller's token goes with it.
     */
    public void audience_detail(String user_id, HttpProtocol.Callback<AudienceDetailBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "audience_detail");
        params.put("token", UserHelper.get().getToken());
        params.put("user_id", user_id);
        post(Urls.URL_API, params, AudienceDetailBean.class, callback);
    }

    /**
     * Sends a page number but no size, unlike game_audience.
     */
    public void audience_wawa(String user_id, int page, HttpProtocol.Callback<AudienceWawaBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "audience_wawa");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("user_id", user_id);
        post(Urls.URL_API, params, AudienceWawaBean.class, callback);
    }

    /**
     * Sends the room id and the id of a chosen service text. getPersonServiceList fetches that
     * text list from the same URL.
     */
    public void sendPersonService(String room_id, String service_text_id, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "room_game_service");
        params.put("token", UserHelper.get().getToken());
        params.put("room_id", room_id);
        params.put("service_text_id", service_text_id);
        post(Urls.PERSON_SERVICE_URL, params, BaseBean.class, callback);
    }

    /**
     * Shares PERSON_SERVICE_URL with sendPersonService; api_name room_service_text selects the
     * list.
     */
    public void getPersonServiceList(HttpProtocol.Callback<PersonServiceBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "room_service_text");
        params.put("token", UserHelper.get().getToken());
        post(Urls.PERSON_SERVICE_URL, params, PersonServiceBean.class, callback);
    }

    /**
     * MY_CHILD_URL serves this action and sendChild, plus the three Observable methods below, each
     * picked by api_name.
     */
    public void canSendList(HttpProtocol.Callback<CansendBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "my_donation_wawa");
        params.put("token", UserHelper.get().getToken());
        post(Urls.MY_CHILD_URL, params, CansendBean.class, callback);
    }

    /**
     * w_list, to_user_id and msg are sent as given strings, so any list format is built by the
     * caller.
     */
    public void sendChild(String w_list, String to_user_id, String msg, HttpProtocol.Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "donation_wawa");
        params.put("token", UserHelper.get().getToken());
        params.put("w_list", w_list);
        params.put("to_user_id", to_user_id);
        params.put("msg", msg);
        post(Urls.MY_CHILD_URL, params, BaseBean.class, callback);
    }

    /**
     * Shares URL_SET with requestVersionStatus and get_keyword.
     */
    public void get_quick(HttpProtocol.Callback<GetQuickBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "get_quick");
        params.put("token", UserHelper.get().getToken());
        post(Urls.URL_SET, params, GetQuickBean.class, callback);
    }

    /**
     * Shares URL_ROOM with the video-url and upload actions.
     */
    public void get_service_switch(HttpProtocol.Callback<ServiceSwitchBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "get_service_switch");
        params.put("token", UserHelper.get().getToken());
        post(Urls.URL_ROOM, params, ServiceSwitchBean.class, callback);
    }

    /**
     * Token-only request on URL_SET under get_keyword.
     */
    public void get_keyword(HttpProtocol.Callback<GetKeywordBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "get_keyword");
        params.put("token", UserHelper.get().getToken());
        post(Urls.URL_SET, params, GetKeywordBean.class, callback);
    }

    /**
     * Uses the same callback-based post as the other methods. Before building params it logs the
     * room id, game id and file path at error level. The File is added as a file value, not text,
     * and is not checked for existence here.
     */
    public void room_video_uploadSync(String room_id, String game_id, File file, HttpProtocol.Callback<BaseBean> callback) {
        // 上传的是录像
        LogPlus.e("上传文件,room_id=" + room_id + ",game_id=" + game_id + ",file=" + file);
        HttpParams params = new HttpParams();
        params.put("api_name", "room_video_upload");
        params.put("room_id", room_id);
        params.put("game_id", game_id);
        params.put("token", UserHelper.get().getToken());
        params.put("video", file);
        post(Urls.URL_ROOM, params, BaseBean.class, callback);
    }

    /**
     * Returns an Observable instead of taking a callback; the entrance action on MY_CHILD_URL is
     * read into HomeActionBean.
     */
    public Observable<HomeActionBean> get_home_actions() {
        HttpParams params = new HttpParams();
        params.put("api_name", "entrance");
        params.put("token", UserHelper.get().getToken());
        return rxPost(Urls.MY_CHILD_URL, params, HomeActionBean.class);
    }

    /**
     * Same RoomBean reply type as indexList, but filtered by one wawa id under the wawa_room
     * action.
     */
    public Observable<RoomBean> get_list_of_wawa(String wawaId) {
        HttpParams params = new HttpParams();
        params.put("api_name", "wawa_room");
        params.put("wawa_id", wawaId);
        params.put("token", UserHelper.get().getToken());
        return rxPost(Urls.MY_CHILD_URL, params, RoomBean.class);
    }

    /**
     * Rooms under one label, paged. It uses wawa_index on MY_CHILD_URL, not newwawa_index on
     * NEW_URL_API as indexList does.
     */
    public Observable<RoomBean> get_list_of_category(String label_id, int p, int size) {
        HttpParams params = new HttpParams();
        params.put("api_name", "wawa_index");
        params.put("label_id", label_id);
        params.put("page", p);
        params.put("size", size);
        params.put("token", UserHelper.get().getToken());
        return rxPost(Urls.MY_CHILD_URL, params, RoomBean.class);
    }

    /**
     * Takes no Context parameter. The app instance supplies version name, channel and package
     * name, so callers without a Context can still build the same fields requestVersionStatus
     * sends.
     */
    public Observable<DrawInfoBean> getDrawInfo() {
        Context context = App.getInstance();

        String version = CommonUtil.getLocalVersionName(context);
        String channel = CommonUtil.getApplicationChannel(context);
        String package_name = context.getPackageName();

        HttpParams params = new HttpParams();
        params.put("uid", UserHelper.get().getId());
        params.put("token", UserHelper.get().getToken());
        params.put("version", version);
        params.put("channel", channel);
        params.put("bundle_name", package_name);
        return rxPost(Urls.URL_GET_DRAW_INFO, params, DrawInfoBean.class);
    }

    /**
     * Sends uid and token with no api_name, like getMineInfo, so the URL alone picks the action.
     */
    public void giveDraw(Callback<GiveDrawBean> callback) {
        HttpParams params = new HttpParams();
        params.put("uid", UserHelper.get().getId());
        params.put("token", UserHelper.get().getToken());
        post(Urls.URL_GET_DRAW, params, GiveDrawBean.class, callback);
    }

    /**
     * Sends no token: only the fixed gamekey field and the version and bundle name given by the
     * caller, under az_audit.
     */
    public void checkReviewStatus(String version, String bundle_name, Callback<ReviewStatusBean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "az_audit");
        params.put("gamekey", "YOUR_GAME_KEY");
        params.put("version", version);
        params.put("bundle_name", bundle_name);
        post(Urls.CHECK_REVIEW_STATUS, params, ReviewStatusBean.class, callback);
    }
}
