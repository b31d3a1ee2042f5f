/*
 * Builds and sends the requests behind the account pages of the app: daily check-in, recharge and
 * payment, owned items, shipping addresses, orders, messages, settings, ad rewards and the
 * exchange center. Most methods create a fresh HttpParams, add the current user's token from
 * UserHelper and often an api_name that picks the server action, then pass the URL, params and
 * expected reply class to the inherited post (with a Callback) or rxPost (returning an
 * Observable). Many actions share one URL and differ only by api_name, so that string is what
 * routes a request. The object keeps no per-request state. The one multi-step flow is
 * rxCheckPayResult, which polls the recharge status up to three times.
 */
package com.peltarel.zhuawawa.mine.network;

import android.text.TextUtils;

import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.google.gson.JsonObject;
import com.lzy.okgo.model.HttpParams;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.http.WrapHttpProtocol;
import com.peltarel.zhuawawa.home.App;
import com.peltarel.zhuawawa.home.activity.SignShowBean;
import com.peltarel.zhuawawa.home.bean.CheckRechargeStatusBean;
import com.peltarel.zhuawawa.home.bean.HuaweiPaybean;
import com.peltarel.zhuawawa.home.bean.PaypalBean;
import com.peltarel.zhuawawa.home.bean.WxPaybean;
import com.peltarel.zhuawawa.home.bean.ZfbPaybean;
import com.peltarel.zhuawawa.mine.bean.AddAddBean;
import com.peltarel.zhuawawa.mine.bean.AddListBean;
import com.peltarel.zhuawawa.mine.bean.AllWayBillBean;
import com.peltarel.zhuawawa.mine.bean.BodyNumListBean;
import com.peltarel.zhuawawa.mine.bean.ChargeDetailsBean;
import com.peltarel.zhuawawa.mine.bean.ChargeMoneyBean;
import com.peltarel.zhuawawa.mine.bean.ChargeRecordBean;
import com.peltarel.zhuawawa.mine.bean.CompanyInfoBean;
import com.peltarel.zhuawawa.mine.bean.ConvertListBean;
import com.peltarel.zhuawawa.mine.bean.ConvertNumBean;
import com.peltarel.zhuawawa.mine.bean.DeleteAddBean;
import com.peltarel.zhuawawa.mine.bean.DialogExchangeGiftBean;
import com.peltarel.zhuawawa.mine.bean.ExchangeAward;
import com.peltarel.zhuawawa.mine.bean.ExcitationBean;
import com.peltarel.zhuawawa.mine.bean.ExcitationCoinBean;
import com.peltarel.zhuawawa.mine.bean.GameRecordDetailBean;
import com.peltarel.zhuawawa.mine.bean.GameRecordListBean;
import com.peltarel.zhuawawa.mine.bean.GetConvertListBean;
import com.peltarel.zhuawawa.mine.bean.GetFaqBean;
import com.peltarel.zhuawawa.mine.bean.GetGiftListBean;
import com.peltarel.zhuawawa.mine.bean.GetHeadingBean;
import com.peltarel.zhuawawa.mine.bean.GetInfoBean;
import com.peltarel.zhuawawa.mine.bean.GiftConvertBean;
import com.peltarel.zhuawawa.mine.bean.GiftDetailsBean;
import com.peltarel.zhuawawa.mine.bean.KnowBean;
import com.peltarel.zhuawawa.mine.bean.MailGiftBean;
import com.peltarel.zhuawawa.mine.bean.MessageCenterBean;
import com.peltarel.zhuawawa.mine.bean.MessageCentreDetailsBean;
import com.peltarel.zhuawawa.mine.bean.MyBillBean;
import com.peltarel.zhuawawa.mine.bean.MyChildDetailBean;
import com.peltarel.zhuawawa.mine.bean.MyChildItemBean;
import com.peltarel.zhuawawa.mine.bean.MyChildTopBean;
import com.peltarel.zhuawawa.mine.bean.PayBean;
import com.peltarel.zhuawawa.mine.bean.ResgKindOfAdBean;
import com.peltarel.zhuawawa.mine.bean.RewardInfoBean;
import com.peltarel.zhuawawa.mine.bean.SameGfitListBean;
import com.peltarel.zhuawawa.mine.bean.SendChildBean;
import com.peltarel.zhuawawa.mine.bean.SignLotteryVideoIcon2Bean;
import com.peltarel.zhuawawa.mine.bean.SignLotteryVideoIconBean;
import com.peltarel.zhuawawa.mine.bean.UserAgreementBean;
import com.peltarel.zhuawawa.mine.bean.UserCodeBean;
import com.peltarel.zhuawawa.mine.bean.UserGetClickFreeCoinBean;
import com.peltarel.zhuawawa.mine.bean.UserGetClickGameFreeCoinBean;
import com.peltarel.zhuawawa.mine.bean.UserGetFreeCoin2Bean;
import com.peltarel.zhuawawa.mine.bean.UserGetFreeCoinBean;
import com.peltarel.zhuawawa.mine.bean.UserGetGameCoin2Bean;
import com.peltarel.zhuawawa.mine.bean.UserGetGameCoinBean;
import com.peltarel.zhuawawa.mine.bean.VersionBean;
import com.peltarel.zhuawawa.mine.bean.WayBillBean;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * post, rxPost and CODE_SUCCESS are used here without being declared, so they come from
 * WrapHttpProtocol. Every request method builds its own HttpParams, so calls from different
 * threads share no parameter state inside this class.
 */
public class MineNetWorkHttp extends WrapHttpProtocol {

    /**
     * Holder for the single instance. The JVM initializes this nested class once, on the first
     * call to get(), so the instance is created lazily and without explicit locking.
     */
    private static class InstanceHolder {

        /**
         * The only instance. It is created when InstanceHolder is first initialized, not when
         * MineNetWorkHttp is loaded.
         */
        private static final MineNetWorkHttp sProtocol = new MineNetWorkHttp();

    }

    /**
     * Returns the same shared instance on every call. Callers should use this rather than
     * constructing their own.
     */
    public static MineNetWorkHttp get() {
        return InstanceHolder.sProtocol;
    }


    /**
     * Reads the check-in display state. Sends only the token and api_name "oneSign" to
     * GET_SIGN_SHOW.
     */
    public void getSignShow(Callback<SignShowBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "oneSign");
        post(Urls.GET_SIGN_SHOW, params, SignShowBean.class, callback);
    }

    /**
     * Has the same shape as getSignShow but posts api_name "setSign" to a separate URL,
     * SET_SIGN_SHOW, and expects a SetSignBean reply.
     */
    public void setSignShow(Callback<SetSignBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "setSign");
        post(Urls.SET_SIGN_SHOW, params, SetSignBean.class, callback);
    }

    /**
     * 充值金额选择列表接口
     */
    public void getChargerMoneyList(Callback<ChargeMoneyBean> callback) {
        // Callback form of rxChargerMoneyList. It sends no channel, version or bundle_name, so the
        // server receives less client detail than the Rx form gives it.
        HttpParams params = new HttpParams();
        params.put("api_name", "gold");
        params.put("token", UserHelper.get().getToken());
        post(Urls.CHARGE_URL, params, ChargeMoneyBean.class, callback);
    }

    /**
     * 充值金额选择列表接口 Rx
     */
    public Observable<ChargeMoneyBean> rxChargerMoneyList(String channel, String version, String packageName) {
        // Adds the client's channel, version and package name (sent under the key bundle_name) to
        // the same "gold" action as the callback form.
        HttpParams params = new HttpParams();
        params.put("api_name", "gold");
        params.put("token", UserHelper.get().getToken());
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", packageName);
        // subscribeOn(Schedulers.io()) starts the request on the IO pool, so subscribing from the
        // main thread does not block it. Results are not switched back to another thread here.
        return rxPost(Urls.CHARGE_URL, params, ChargeMoneyBean.class).subscribeOn(Schedulers.io());
    }

    /**
     * 充值记录列表
     */
    public void getChargerRecordList(int page, int size, Callback<ChargeRecordBean> callback) {
        // page and size go out as ints under the keys "page" and "size". The server does the
        // paging; nothing here checks the range.
        HttpParams params = new HttpParams();
        params.put("api_name", "recordList");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size", size);
        post(Urls.CHARGE_URL, params, ChargeRecordBean.class, callback);
    }


    /**
     * 充值记录详情
     */
    public void getChargerRecordDetail(String oid, Callback<ChargeDetailsBean> callback) {
        // The caller's order id goes under the key "o_id". The status check below uses "oid" for
        // the same kind of value, so the key names must not be unified.
        HttpParams params = new HttpParams();
        params.put("api_name", "recordDetails");
        params.put("token", UserHelper.get().getToken());
        params.put("o_id", oid);
        post(Urls.CHARGE_URL, params, ChargeDetailsBean.class, callback);
    }

    /**
     * 查询充值状态Rx
     */
    public Observable<CheckRechargeStatusBean> rx_check_recharge_status(String oid) {
        // Unlike rxChargerMoneyList, this has no subscribeOn, so the request starts on whatever
        // thread subscribes. Inside rxCheckPayResult that is the interval's thread.
        HttpParams params = new HttpParams();
        params.put("api_name", "check_recharge_status");
        params.put("token", UserHelper.get().getToken());
        params.put("oid", oid);
        // Returns a cold Observable, so the request is sent anew on each subscription. This is
        // what lets rxCheckPayResult poll by subscribing once per tick.
        return rxPost(Urls.CHARGE_URL, params, CheckRechargeStatusBean.class);
    }

    /**
     * 我的账单列表
     */
    public void getChildBills(int page, int size, Callback<MyBillBean> callback) {
        // Sends the bill listing action "newwawa_bodyBill" to the shared CHARGE_URL, with the same
        // page and size keys as the recharge record list.
        HttpParams params = new HttpParams();
        params.put("api_name", "newwawa_bodyBill");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size", size);
        post(Urls.CHARGE_URL, params, MyBillBean.class, callback);
    }

    /**
     * 获取卡券列表
     */
    public void getOfferCards(int page, int size, Callback<OfferCardBean> callback) {
        // Only the token and api_name "get_cards" go into the request, sent to URL_OFFER_CARD.
        HttpParams params = new HttpParams();
        params.put("api_name", "get_cards");
        params.put("token", UserHelper.get().getToken());
        post(Urls.URL_OFFER_CARD, params, OfferCardBean.class, callback);
    }

    /**
     * 获取我的收藏列表
     */
    public void getMyCollections(Callback<MyCollectionsBean> callback) {
        // Listing and toggling favourites both use GET_MY_COLLECTIONS. The api_name
        // "favorite_room" selects the list.
        HttpParams params = new HttpParams();
        params.put("api_name", "favorite_room");
        params.put("token", UserHelper.get().getToken());
        post(Urls.GET_MY_COLLECTIONS, params, MyCollectionsBean.class, callback);
    }

    /**
     * 点击收藏
     */
    public void collectRoom(String room_id, String wawa_id, Callback<CollectRoomBean> callback) {
        // Sends both room_id and wawa_id with "do_favorite" to the same URL as the favourites
        // list. The reply is typed CollectRoomBean rather than the list bean.
        HttpParams params = new HttpParams();
        params.put("api_name", "do_favorite");
        params.put("token", UserHelper.get().getToken());
        params.put("room_id", room_id);
        params.put("wawa_id", wawa_id);
        post(Urls.GET_MY_COLLECTIONS, params, CollectRoomBean.class, callback);
    }


    /**
     * 计算卡券折算后得到的币
     */
    public void getChangeOfferCards(int type, int cardId, Callback<ChangeOfferCardBean> callback) {
        // The parameter named type is sent as coin_type_id, not as "type". cardId goes as card_id.
        // Both are ints.
        HttpParams params = new HttpParams();
        params.put("api_name", "reckon_coin");
        params.put("token", UserHelper.get().getToken());
        params.put("card_id", cardId);
        params.put("coin_type_id", type);
        post(Urls.URL_CHANGE_OFFER_CARD, params, ChangeOfferCardBean.class, callback);
    }

    /**
     * 获取我的身体顶部数据
     */
    public void getChildTop(Callback<MyChildTopBean> callback) {
        // Header data for the owned-items page, from the "get_info" action on MY_CHILD_URL. Other
        // methods reuse that URL with different api_name values.
        HttpParams params = new HttpParams();
        params.put("api_name", "get_info");
        params.put("token", UserHelper.get().getToken());
        post(Urls.MY_CHILD_URL, params, MyChildTopBean.class, callback);

    }

    /**
     * 获取我的身体下面列表
     */
    public void getChildList(String status, int page, int size, Callback<MyChildItemBean> callback) {
        // status is sent as given, even when null or empty. Compare getAllWayBillList, which drops
        // an empty status.
        HttpParams params = new HttpParams();
        params.put("api_name", "my");
        params.put("token", UserHelper.get().getToken());
        params.put("status", status);
        params.put("page", page);
        params.put("size", size);
        post(Urls.MY_CHILD_URL, params, MyChildItemBean.class, callback);

    }

    /**
     * 好友记录
     */
    public void getFriendRecordsList(Callback<FriendRecordsBean> callback) {
        // Takes no parameters other than the token. The "newwawa_invitation_details" action on
        // MY_FRIEND_RECORDS_URL returns the records.
        HttpParams params = new HttpParams();
        params.put("api_name", "newwawa_invitation_details");
        params.put("token", UserHelper.get().getToken());
        post(Urls.MY_FRIEND_RECORDS_URL, params, FriendRecordsBean.class, callback);

    }

    /**
     * 获取我的身体详情
     */
    public void getChildDetailNew(String wawa_id, Callback<MyChildDetailBean> callback) {
        // Uses MY_CHILD_URL_NEW, not MY_CHILD_URL, together with the "newwawa_detail" action and
        // the caller's wawa_id.
        HttpParams params = new HttpParams();
        params.put("api_name", "newwawa_detail");
        params.put("token", UserHelper.get().getToken());
        params.put("wawa_id", wawa_id);
        post(Urls.MY_CHILD_URL_NEW, params, MyChildDetailBean.class, callback);
    }


    /**
     * 获取邀请码
     */
    public void getTwoNumber(Callback<UserCodeBean> callback) {
        // getTwoNumber, getTwoNumberMsg, getNewTwoNumberMsg and getInviteCount all post to
        // USERCODE_URL and expect UserCodeBean. Only api_name and the presence of a token tell
        // them apart.
        HttpParams params = new HttpParams();
        params.put("api_name", "get_code");
        params.put("token", UserHelper.get().getToken());
        post(Urls.USERCODE_URL, params, UserCodeBean.class, callback);
    }


    /**
     * 获取邀请信息
     */
    public void getTwoNumberMsg(Callback<UserCodeBean> callback) {
        // Sends no token, only api_name "get_code_config", so it can be called before the user has
        // a token.
        HttpParams params = new HttpParams();
        params.put("api_name", "get_code_config");
        post(Urls.USERCODE_URL, params, UserCodeBean.class, callback);
    }


    /**
     * 获取邀请信息   new
     */
    public void getNewTwoNumberMsg(Callback<UserCodeBean> callback) {
        // Same as getTwoNumberMsg but with the "newwawa_get_code_config" action, and this one
        // includes the token.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "newwawa_get_code_config");
        post(Urls.USERCODE_URL, params, UserCodeBean.class, callback);
    }


    /**
     * 获取邀请记录
     */
    public void getInviteCount(Callback<UserCodeBean> callback) {
        // Sends the token and api_name "invite_count". The reply is parsed into the shared
        // UserCodeBean type.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "invite_count");
        post(Urls.USERCODE_URL, params, UserCodeBean.class, callback);
    }

    /**
     * 修改性别和姓名
     */
    public void getSexOrName(String sex, Callback<BaseBean> callback) {
        // Sends the caller's string unchanged as "fields", with no uid and no api_name. The caller
        // must supply the whole fields value, such as the JSON text that getSex builds.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("fields", sex);
        post(Urls.UPDATE_NAME_OR_SEX_URL, params, BaseBean.class, callback);
    }

    /**
     * 修改性别
     */
    public void getSex(int sex, Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        //我的
        params.put("uid", UserHelper.get().getId());
        // Wraps the value in a one-key JSON object. For example, sex 1 gives fields = {"sex":1},
        // with the number unquoted because addProperty gets an int.
        JsonObject object = new JsonObject();
        object.addProperty("sex", sex);
        params.put("fields", object.toString());
        post(Urls.UPDATE_NAME_OR_SEX_URL, params, BaseBean.class, callback);
    }

    /**
     * 修改昵称
     */
    public void getNickname(String nickname, Callback<BaseBean> callback) {
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        //我的
        params.put("uid", UserHelper.get().getId());
        // JsonObject quotes and escapes the nickname. For example, Ann becomes
        // {"user_nicename":"Ann"}, and a quote inside a name is escaped rather than breaking the
        // JSON text.
        JsonObject object = new JsonObject();
        object.addProperty("user_nicename", nickname);
        params.put("fields", object.toString());
        post(Urls.UPDATE_NAME_OR_SEX_URL, params, BaseBean.class, callback);
    }

    /**
     * 修改头像
     */
    public void getHeading(File file, Callback<GetHeadingBean> callback) {
        // Sends the token and uid as text values and the image as a File value on the same params
        // object, posted to UPDATE_HEADING_URL.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        // Adding a File places it among HttpParams' file parameters rather than its text
        // parameters, so this request carries the image file itself, not a path string.
        params.put("file", file);
        post(Urls.UPDATE_HEADING_URL, params, GetHeadingBean.class, callback);
    }

    /**
     * 我的消息列表
     */
    public void getMyMessageList(int page, int pageSize, Callback<MessageCenterBean> callback) {
        // The page size key here is "pagesize", not the "size" used by most list calls. Each
        // server action expects its own key.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "get_notice_list");
        params.put("page", page);
        params.put("pagesize", pageSize);
        post(Urls.MyMessage_URL, params, MessageCenterBean.class, callback);
    }

    /**
     * 我的消息内容
     */
    public void getMyMessageDetail(String id, Callback<MessageCentreDetailsBean> callback) {
        // The message id is a String and is sent under "id" with the "get_notice_info" action.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "get_notice_info");
        params.put("id", id);
        post(Urls.MyMessage_URL, params, MessageCentreDetailsBean.class, callback);
    }

    /**
     * 阅读消息
     */
    public void updateUnreadMessage(Callback<BaseBean> callback) {
        // Carries only the token and "set_notice_read", with no message id, so the request names
        // no particular message.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "set_notice_read");
        post(Urls.MyMessage_URL, params, BaseBean.class, callback);
    }

    /**
     * 意见反馈
     */
    public void commentIdea(String content, String contact, String version, int appversion, String model, Callback<BaseBean> callback) {
        // Sends the feedback text and contact, plus the device and app details noted below.
        // appversion is an int, whereas version and model are strings.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "feedback");
        params.put("content", content);
        params.put("contact", contact);
        //手机系统
        params.put("version", version);
        //版本号
        params.put("appversion", appversion);
        //手机型号
        params.put("model", model);
        post(Urls.COMMENT_IDEA_URL, params, BaseBean.class, callback);
    }

    /**
     * 游戏记录
     */
    public void getgamerecordlist(int page, int size, Callback<GameRecordListBean> callback) {
        // Game history uses MY_CHILD_URL with "game_history". Paging uses the "size" key.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "game_history");
        params.put("page", page);
        params.put("size", size);
        post(Urls.MY_CHILD_URL, params, GameRecordListBean.class, callback);
    }

    /**
     * 游戏记录详情
     */
    public void getgamerecorddetail(String hid, Callback<GameRecordDetailBean> callback) {
        // The record id goes under "hid". The appeal call below sends the same key.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "game_detail");
        params.put("hid", hid);
        post(Urls.MY_CHILD_URL, params, GameRecordDetailBean.class, callback);
    }

    /**
     * 申请审核
     */
    public void gamerecordapply(String hid, String appeal_type, Callback<BaseBean> callback) {
        // Files an appeal for the record hid. appeal_type is passed through as a string with no
        // checking here.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "add_appeal");
        params.put("hid", hid);
        params.put("appeal_type", appeal_type);
        post(Urls.MY_CHILD_URL, params, BaseBean.class, callback);
    }

    /**
     * 签到列表
     */
    public void getSignList(Callback<SignListBean> callback) {
        // Sends no api_name, only the token and uid. GET_SIGN_LIST alone selects the action, and
        // other uid-based calls here follow the same pattern.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        post(Urls.GET_SIGN_LIST, params, SignListBean.class, callback);
    }


    /**
     * 获取激励广告展示
     */
    public void getExcitation(Callback<ExcitationBean> callback) {
        // Asks GET_EXCITATION whether the rewarded ad should be shown, identifying the user by
        // token and uid only.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        post(Urls.GET_EXCITATION, params, ExcitationBean.class, callback);
    }


    /**
     * 激励广告 奖励发放
     */
    public void getExcitationCoin(Callback<ExcitationCoinBean> callback) {
        // Unlike getExcitation, this identifies the action by api_name "excitation_coin" and sends
        // no uid.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "excitation_coin");
        post(Urls.GET_EXCITATION_COIN, params, ExcitationCoinBean.class, callback);
    }


    /**
     * 签到彩票  抽中列表
     */
    public void getSignLotteryResultList(Callback<SignLotteryResultBean> callback) {
        // Posts the token and uid to GET_SIGN_LOTTERY_RESULT and expects a SignLotteryResultBean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        post(Urls.GET_SIGN_LOTTERY_RESULT, params, SignLotteryResultBean.class, callback);
    }

    /**
     * 签到彩票  视频获取免费彩票是否显示，次数
     */
    public void getSignLotteryVideoIcon(Callback<SignLotteryVideoIconBean> callback) {
        // This method and getSignLotteryVideoIcon2 send the same token and uid. They differ only
        // in URL and reply type.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        post(Urls.GET_SIGN_LOTTERY_VIDEO_ICON, params, SignLotteryVideoIconBean.class, callback);
    }

    /**
     * 签到彩票  获取视频2的按钮是否显示和次数
     */
    public void getSignLotteryVideoIcon2(Callback<SignLotteryVideoIcon2Bean> callback) {
        // The second video button's state comes from GET_SIGN_LOTTERY_VIDEO_ICON_2, with the same
        // parameters as the first.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        post(Urls.GET_SIGN_LOTTERY_VIDEO_ICON_2, params, SignLotteryVideoIcon2Bean.class, callback);
    }


    /**
     * 观看成功，上传数据库
     */
    public void getSignLotteryVideoIconWatch(Callback<BaseBean> callback) {
        // Reports a finished viewing to GET_SIGN_LOTTERY_VIDEO_ICON_WATCH. The reply is only a
        // BaseBean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        post(Urls.GET_SIGN_LOTTERY_VIDEO_ICON_WATCH, params, BaseBean.class, callback);
    }

    /**
     * 获取评分信息
     */
    public Observable<RewardInfoBean> rxRewardInfo(String userId) {
        // Takes the uid from the caller rather than from UserHelper, while the token still comes
        // from UserHelper. Passing another id mixes two identities in one request.
        HttpParams params = new HttpParams();
        params.put("api_name", "getRateAppText");
        params.put("token", UserHelper.get().getToken());
        params.put("uid", userId);
        // No subscribeOn is applied, so the request starts on the subscriber's thread, unlike
        // rxChargerMoneyList.
        return rxPost(Urls.CONVERT, params, RewardInfoBean.class);
    }

    /**
     * 评分奖励
     */
    public Observable<RewardInfoBean> rxAppCommentReward(String userId) {
        // Same parameters as rxRewardInfo, but with the "rateAppReward" action on the same CONVERT
        // URL.
        HttpParams params = new HttpParams();
        params.put("api_name", "rateAppReward");
        params.put("token", UserHelper.get().getToken());
        params.put("uid", userId);
        return rxPost(Urls.CONVERT, params, RewardInfoBean.class);
    }

    /**
     * 判断下面是否需要显示
     */
    public void getInfo(Callback<GetInfoBean> callback) {
        // Adds client details read from the App instance: the channel, the local version name and
        // the package name. These are the same three values the recharge calls take as arguments.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        params.put("channel", CommonUtil.getApplicationChannel(App.getInstance()));
        params.put("version", CommonUtil.getLocalVersionName(App.getInstance()));
        params.put("bundle_name", App.getInstance().getPackageName());
        post(Urls.GETINFO_URL, params, GetInfoBean.class, callback);
    }


    /**
     * 获取免费币并增加广告获取的次数
     */
    public void getFreeCoin(Callback<UserGetFreeCoinBean> callback) {
        // Posts the token and uid to GET_FREE_COIN_URL, with no api_name.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        post(Urls.GET_FREE_COIN_URL, params, UserGetFreeCoinBean.class, callback);
    }

    /**
     * 签到获取奖励
     */
    public void getFreeCoin2(Callback<UserGetFreeCoin2Bean> callback) {
        // Same parameters as getFreeCoin, sent to GET_FREE_COIN_URL_2, and expects a
        // UserGetFreeCoin2Bean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        post(Urls.GET_FREE_COIN_URL_2, params, UserGetFreeCoin2Bean.class, callback);
    }


    /**
     * 增加激励广告获取的游戏币次数 保存  前端返回 进游戏行数
     */
    public void getGameCoin(Callback<UserGetGameCoinBean> callback) {
        // getGameCoin and getGameCoin2 share GET_GAME_COIN_URL. The api_name ("show_wawa_ad_coin"
        // or "show_wawa_ad_coin2") and the reply class tell them apart.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "show_wawa_ad_coin");
        post(Urls.GET_GAME_COIN_URL, params, UserGetGameCoinBean.class, callback);
    }


    /**
     * 签到获取游戏币并增加广告获取的次数
     */
    public void getGameCoin2(Callback<UserGetGameCoin2Bean> callback) {
        // Uses the "show_wawa_ad_coin2" action. Everything else matches getGameCoin.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "show_wawa_ad_coin2");
        post(Urls.GET_GAME_COIN_URL, params, UserGetGameCoin2Bean.class, callback);
    }


    /**
     * 是不是新用户
     * a)	判断是不是新注册用户，若是新注册用户则给币翻倍
     */
    public void getNewUserDoubleCoin(Callback<BaseBean> callback) {
        // Sends the "user_double_coin" action. The reply is read only as a BaseBean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "user_double_coin");
        post(Urls.GET_NEW_USER_DOUBLE_COIN_URL, params, BaseBean.class, callback);
    }


    /**
     * 新注册用户 翻倍币完成
     */
    public void getNewUserDoubleFinishCoin(Callback<BaseBean> callback) {
        // Unlike getNewUserDoubleCoin, this sends a uid and no api_name, to its own
        // GET_NEW_USER_DOUBLE_FINISH_URL.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        post(Urls.GET_NEW_USER_DOUBLE_FINISH_URL, params, BaseBean.class, callback);
    }


    /**
     * 获取广告类型
     */
    public void getKindOfAds(Callback<ResgKindOfAdBean> callback) {
        // Requests the ad type from GET_KIND_OF_ADS_URL using the token and uid.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        post(Urls.GET_KIND_OF_ADS_URL, params, ResgKindOfAdBean.class, callback);
    }


    /**
     * 点击记录次数
     */
    public void getClickFreeCoin(Callback<UserGetClickFreeCoinBean> callback) {
        // Records a click through the "get_free_coin" action on GET_CLICK_FREE_COIN_URL.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "get_free_coin");
        post(Urls.GET_CLICK_FREE_COIN_URL, params, UserGetClickFreeCoinBean.class, callback);
    }


    /**
     * 游戏内点击广告记录次数
     */
    public void getClickGameFreeCoin(Callback<UserGetClickGameFreeCoinBean> callback) {
        // Uses the "wawa_save_ad_log" action on its own URL, GET_CLICK_GAME_FREE_COIN_URL.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "wawa_save_ad_log");
        post(Urls.GET_CLICK_GAME_FREE_COIN_URL, params, UserGetClickGameFreeCoinBean.class, callback);
    }


    /***
     * 全部订单页面搜索
     */
    public void getAllWayBillList(String status, int page, int pagesize, Callback<AllWayBillBean> callback) {
        // Lists orders from ALL_WAYBILL_LIST_URL. It is the only list call here that may leave a
        // parameter out.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "waybill_list");
        // TextUtils.isEmpty is true for null and for "", so in both cases no status key is sent at
        // all, rather than an empty value.
        if (!TextUtils.isEmpty(status)) {
            params.put("status", status);
        }
        params.put("page", page);
        params.put("pagesize", pagesize);
        post(Urls.ALL_WAYBILL_LIST_URL, params, AllWayBillBean.class, callback);

    }


    /**
     * 获取订单详情
     */
    public void getWaybillDetail(String waybillno, Callback<WayBillBean> callback) {
        // The order number goes under "waybillno". sureGet sends the same key to the same URL.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "waybill_detail");
        params.put("waybillno", waybillno);
        post(Urls.ALL_WAYBILL_LIST_URL, params, WayBillBean.class, callback);

    }

    /**
     * 获取娃娃消息
     */
    public void getWawaList(Callback<DialogExchangeGiftBean> callback) {
        // Sends the "get_wawa_list" action on MY_CHILD_URL, and the reply is parsed as a
        // DialogExchangeGiftBean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "get_wawa_list");
        post(Urls.MY_CHILD_URL, params, DialogExchangeGiftBean.class, callback);
    }


    /**
     * 兑换币
     */
    public void exchangecoins(String w_list, Callback<BaseBean> callback) {
        // w_list is passed as one string. The caller builds its format; this method does not split
        // or check it.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "set_coin");
        params.put("w_list", w_list);
        post(Urls.MY_CHILD_URL, params, BaseBean.class, callback);
    }


    /**
     * 获取收货地址列表
     */
    public void getAddList(Callback<AddListBean> callback) {
        // The address book actions (list, add, update, delete) all post to ADDRESS_IDEA_URL, each
        // with a different api_name.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_list");
        post(Urls.ADDRESS_IDEA_URL, params, AddListBean.class, callback);
    }

    /**
     * 添加收获地址
     */
    public void addAddress(String username, String mobile, String addr, String addr_info, boolean isDefault, Callback<AddAddBean> callback) {
        // Sends the address fields as given, and turns isDefault into the string "1" or "0".
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_add");
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("addr", addr);
        params.put("addr_info", addr_info);
        // true becomes "1" and false becomes "0". The update call below uses the same mapping.
        params.put("is_default", isDefault ? "1" : "0");
        post(Urls.ADDRESS_IDEA_URL, params, AddAddBean.class, callback);
    }


    /**
     * 修改收货地址
     */
    public void changeAddress(String addr_id, String username, String mobile, String addr, String addr_info, boolean isDefault, Callback<AddAddBean> callback) {
        // Same fields as addAddress plus addr_id, with the "addr_update" action. The reply type is
        // the same AddAddBean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_update");
        params.put("addr_id", addr_id);
        params.put("username", username);
        params.put("mobile", mobile);
        params.put("addr", addr);
        params.put("addr_info", addr_info);
        params.put("is_default", isDefault ? "1" : "0");
        post(Urls.ADDRESS_IDEA_URL, params, AddAddBean.class, callback);
    }

    /**
     * 删除收货地址
     */
    public void deleteAddress(String addr_id, Callback<DeleteAddBean> callback) {
        // Only addr_id identifies the address to remove. The reply type is DeleteAddBean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "addr_del");
        params.put("addr_id", addr_id);
        post(Urls.ADDRESS_IDEA_URL, params, DeleteAddBean.class, callback);
    }


    /**
     * 设置
     */
    public void setTrans(Trans type, Callback<BaseBean> callback) {
        // setTrans, changeLangue, setBgmusic and setYX all post to SET_IDEA_URL with a "type"
        // value. setTrans and changeLangue both use the api_name "trans".
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "trans");
        // type.getStirng() turns the enum into "1" for ONE or "2" for TWO before it is sent.
        params.put("type", type.getStirng());
        post(Urls.SET_IDEA_URL, params, BaseBean.class, callback);

    }

    //设置语言
    public void changeLangue(String language, Callback<BaseBean> callback) {
        // Sends the same "trans" action as setTrans, but with a free string as type instead of a
        // Trans value. Both settings go through one server action.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "trans");
        params.put("type", language);
        post(Urls.SET_IDEA_URL, params, BaseBean.class, callback);

    }


    /**
     * 设置
     */
    public void setBgmusic(Trans type, Callback<BaseBean> callback) {
        // Uses the "bgmusic" action, with type coming from Trans as "1" or "2".
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "bgmusic");
        params.put("type", type.getStirng());
        post(Urls.SET_IDEA_URL, params, BaseBean.class, callback);

    }

    /**
     * 设置
     */
    public void setYX(Trans type, Callback<BaseBean> callback) {
        // Uses the "yx" action. It logs the outgoing type value through LogPlus before posting.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "yx");
        params.put("type", type.getStirng());
        LogPlus.e("setYX trans.getStirng() = " + type.getStirng());
        post(Urls.SET_IDEA_URL, params, BaseBean.class, callback);

    }


    /**
     * 获取常见问题
     */
    public void getFaq(Callback<GetFaqBean> callback) {
        // Sends the "get_faq" action on SET_IDEA_URL and expects a GetFaqBean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "get_faq");
        post(Urls.SET_IDEA_URL, params, GetFaqBean.class, callback);
    }

    /**
     * 获取用户协议
     */
    public void getAgreement(Callback<UserAgreementBean> callback) {
        // Posts the "get_hywawa_agreement" action with the token. The reply is a
        // UserAgreementBean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "get_hywawa_agreement");
        post(Urls.SET_IDEA_URL, params, UserAgreementBean.class, callback);
    }


    /**
     * 兑换中心获取转换率
     */
    public void getConvertNum(Callback<ConvertNumBean> callback) {
        // Posts the "convertNum" action to CONVERT. Many exchange-center calls below share that
        // URL.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "convertNum");
        post(Urls.CONVERT, params, ConvertNumBean.class, callback);
    }


    /**
     * 获取游戏币列表
     */
    public void getConvertList(String type, String page, String pagesize, Callback<ConvertListBean> callback) {
        // page and pagesize are strings here, not ints. pagesize is sent under the key "size".
        HttpParams params = new HttpParams();
        params.put("api_name", "giftList");
        params.put("token", UserHelper.get().getToken());
        params.put("type", type);
        params.put("page", page);
        params.put("size", pagesize);
        post(Urls.CONVERT, params, ConvertListBean.class, callback);
    }


    /**
     * 兑换现金
     * address_id string 地址id
     * gift_id string 兑换记录id
     * remark string 备注说明
     */
    public void getConvertMailGift(String address_id, String gift_id, String remark, Callback<MailGiftBean> callback) {
        // Posts the "mailGift" action with the three ids and the remark as the caller passes them.
        HttpParams params = new HttpParams();
        params.put("api_name", "mailGift");
        params.put("token", UserHelper.get().getToken());
        params.put("address_id", address_id);
        params.put("gift_id", gift_id);
        params.put("remark", remark);
        post(Urls.CONVERT, params, MailGiftBean.class, callback);
    }

    /**
     * 我的奖品列表
     */
    public void giftConverList(int page, int pagesize, Callback<GetGiftListBean> callback) {
        // Takes int paging. pagesize is sent as "size" with the "giftConverList" action.
        HttpParams params = new HttpParams();
        params.put("api_name", "giftConverList");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size", pagesize);
        post(Urls.CONVERT, params, GetGiftListBean.class, callback);
    }

    /**
     * 兑换记录 coin_gift_bill/兑换中心兑换下面记录
     */
    public void getConvertList(String page, String pagesize, Callback<GetConvertListBean> callback) {
        // Overload of getConvertList that has no type argument. Java picks it by the argument
        // count: two strings plus a callback. It calls the "convertList" action instead of
        // "giftList".
        HttpParams params = new HttpParams();
        params.put("api_name", "convertList");
        params.put("token", UserHelper.get().getToken());
        params.put("page", page);
        params.put("size", pagesize);
        post(Urls.CONVERT, params, GetConvertListBean.class, callback);

    }

    /**
     * 兑换详情
     */
    public void getGiftDetails(String id, Callback<GiftDetailsBean> callback) {
        // The caller's id is sent as "gift_id".
        HttpParams params = new HttpParams();
        params.put("api_name", "giftDetails");
        params.put("token", UserHelper.get().getToken());
        params.put("gift_id", id);
        post(Urls.CONVERT, params, GiftDetailsBean.class, callback);
    }

    /**
     * 同款礼品列表
     */
    public void getSameGfitList(String gift_id, String page, String size, Callback<SameGfitListBean> callback) {
        // Pages with string page and size, under the keys "page" and "size", for the given
        // gift_id.
        HttpParams params = new HttpParams();
        params.put("api_name", "sameGfitList");
        params.put("token", UserHelper.get().getToken());
        params.put("gift_id", gift_id);
        params.put("page", page);
        params.put("size", size);
        post(Urls.CONVERT, params, SameGfitListBean.class, callback);
    }


    /**
     * 娃娃礼品列表
     */
    public void getBodyNum(String gift_id, Callback<BodyNumListBean> callback) {
        // Sends only gift_id with the "bodyNum" action on CONVERT.
        HttpParams params = new HttpParams();
        params.put("api_name", "bodyNum");
        params.put("token", UserHelper.get().getToken());
        params.put("gift_id", gift_id);
        post(Urls.CONVERT, params, BodyNumListBean.class, callback);
    }


    /**
     * 兑换
     */
    public void giftConvert(String gift_id, String body_id, String body_num, Callback<GiftConvertBean> callback) {
        // Sends body_id, gift_id and body_num as strings with the "giftConvert" action on CONVERT.
        HttpParams params = new HttpParams();
        params.put("api_name", "giftConvert");
        params.put("token", UserHelper.get().getToken());
        params.put("body_id", body_id);
        params.put("gift_id", gift_id);
        params.put("body_num", body_num);
        post(Urls.CONVERT, params, GiftConvertBean.class, callback);
    }

    /**
     * 发送娃娃的到地址
     */
    public void SendWawaAdress(String w_list, String address_id, String remark, Callback<BaseBean> callback) {
        // The address_id argument is sent under the key "addr_id", which is the key the address
        // book calls use. The items travel in w_list.
        HttpParams params = new HttpParams();
        params.put("api_name", "set_mail");
        params.put("token", UserHelper.get().getToken());
        params.put("addr_id", address_id);
        params.put("remark", remark);
        params.put("w_list", w_list);
        post(Urls.MY_CHILD_URL, params, BaseBean.class, callback);
    }

    /**
     * 发送娃娃
     */
    public void sendChild(String w_list, Callback<SendChildBean> callback) {
        // Sends w_list with the "mail" action on MY_CHILD_URL and expects a SendChildBean reply.
        HttpParams params = new HttpParams();
        params.put("api_name", "mail");
        params.put("token", UserHelper.get().getToken());
        params.put("w_list", w_list);
        post(Urls.MY_CHILD_URL, params, SendChildBean.class, callback);
    }


    /**
     * 确认收货
     */
    public void sureGet(String waybillno, Callback<BaseBean> callback) {
        // Uses the "confirm" action with the order number on ALL_WAYBILL_LIST_URL, the URL of the
        // order list and detail calls.
        HttpParams params = new HttpParams();
        params.put("api_name", "confirm");
        params.put("token", UserHelper.get().getToken());
        params.put("waybillno", waybillno);
        post(Urls.ALL_WAYBILL_LIST_URL, params, BaseBean.class, callback);
    }

    /***
     * 前段兑换成功
     */
    public void exchangeGift(String gift_id, String w_list, Callback<BaseBean> callback) {
        // Uses the same api_name, "giftConvert", as giftConvert above, but posts to CHARGE_URL
        // with w_list instead of body_id and body_num. The URL decides which handler runs.
        HttpParams params = new HttpParams();
        params.put("api_name", "giftConvert");
        params.put("token", UserHelper.get().getToken());
        params.put("gift_id", gift_id);
        params.put("w_list", w_list);
        post(Urls.CHARGE_URL, params, BaseBean.class, callback);

    }

    /***
     * 微信H5充值接口
     */
    public void WXH5Charge(String channel, String coin_id, String version, String bundle_name, Callback<WxPaybean> callback) {
        // Adds os = "android" and the "recharge_h5" action to the fields that WXcharge sends. type
        // is fixed at "1".
        HttpParams params = new HttpParams();
        params.put("os", "android");
        params.put("api_name", "recharge_h5");
        params.put("token", UserHelper.get().getToken());
        params.put("coin_id", coin_id);
        params.put("type", "1");
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundle_name);
        post(Urls.CHARGE_URL, params, WxPaybean.class, callback);
    }

    /**
     * Card-aware overload. It uses the "newwawa_recharge_h5" action and adds card_id. The giftId
     * argument is sent as "card_notice_id".
     */
    public void WXH5Charge(String cardId, String giftId, String channel, String coin_id, String version, String bundle_name, Callback<WxPaybean> callback) {
        HttpParams params = new HttpParams();
        params.put("os", "android");
        params.put("api_name", "newwawa_recharge_h5");
        params.put("card_id", cardId);
        params.put("token", UserHelper.get().getToken());
        params.put("coin_id", coin_id);
        params.put("type", "1");
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundle_name);
        params.put("card_notice_id", giftId);
        post(Urls.CHARGE_URL, params, WxPaybean.class, callback);
    }


    /***
     * 微信充值接口
     */
    public void WXcharge(String channel, String coin_id, String version, String bundle_name, Callback<WxPaybean> callback) {
        // The recharge methods WXcharge, ZFBcharge, paypalRecharge and huaweiRecharge send the
        // same fields to CHARGE_URL. Each fixes its own type ("1", "2", "3" or "5") and reply
        // class.
        HttpParams params = new HttpParams();
        params.put("api_name", "recharge");
        params.put("token", UserHelper.get().getToken());
        params.put("coin_id", coin_id);
        params.put("type", "1");
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundle_name);
        post(Urls.CHARGE_URL, params, WxPaybean.class, callback);
    }

    /***
     * 支付宝充值
     */
    public void ZFBcharge(String channel, String coin_id, String version, String bundle_name, Callback<ZfbPaybean> callback) {
        // Same as WXcharge except that type is "2" and the reply is a ZfbPaybean.
        HttpParams params = new HttpParams();
        params.put("api_name", "recharge");
        params.put("token", UserHelper.get().getToken());
        params.put("coin_id", coin_id);
        params.put("type", "2");
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundle_name);
        post(Urls.CHARGE_URL, params, ZfbPaybean.class, callback);
    }

    /**
     * Card-aware overload with the "newwawa_recharge" action. It adds card_id and card_notice_id
     * and keeps type "2".
     */
    public void ZFBcharge(String cardId, String card_notice_id, String channel, String coin_id, String version, String bundle_name, Callback<ZfbPaybean> callback) {
        HttpParams params = new HttpParams();
        params.put("api_name", "newwawa_recharge");
        params.put("token", UserHelper.get().getToken());
        params.put("coin_id", coin_id);
        params.put("type", "2");
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundle_name);
        params.put("card_id", cardId);
        params.put("card_notice_id", card_notice_id);
        post(Urls.CHARGE_URL, params, ZfbPaybean.class, callback);
    }

    /**
     * 贝宝充值
     */
    public void paypalRecharge(String channel, String coin_id, String version, String bundle_name, Callback<PaypalBean> callback) {
        // Same fields as WXcharge, with type "3" and a PaypalBean reply.
        HttpParams params = new HttpParams();
        params.put("api_name", "recharge");
        params.put("token", UserHelper.get().getToken());
        params.put("coin_id", coin_id);
        params.put("type", "3");
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundle_name);
        post(Urls.CHARGE_URL, params, PaypalBean.class, callback);
    }

    /**
     * 华为充值
     */
    public void huaweiRecharge(String channel, String coin_id, String version, String bundle_name, Callback<HuaweiPaybean> callback) {
        // Same fields again, with type "5" and a HuaweiPaybean reply.
        HttpParams params = new HttpParams();
        params.put("api_name", "recharge");
        params.put("token", UserHelper.get().getToken());
        params.put("coin_id", coin_id);
        params.put("type", "5");
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundle_name);
        post(Urls.CHARGE_URL, params, HuaweiPaybean.class, callback);
    }


    /**
     * 轮询查询充值状态
     */
    public Observable<CheckRechargeStatusBean> rxCheckPayResult(String oid) {
        // intervalRange(1, 3, 1, 1, SECONDS) emits ticks 1, 2 and 3 at one, two and three seconds,
        // on RxJava's computation scheduler because none is given. Each tick starts one status
        // request, so at most three requests are made.
        return Observable.intervalRange(1, 3, 1, 1, TimeUnit.SECONDS)
                .flatMap(new Function<Long, ObservableSource<? extends CheckRechargeStatusBean>>() {
                    @Override
                    public ObservableSource<? extends CheckRechargeStatusBean> apply(final Long aLong) throws Exception {
                        // flatMap subscribes to each tick's request as the tick arrives. If a
                        // request takes longer than a second, requests can overlap and replies can
                        // arrive out of tick order.
                        return rx_check_recharge_status(oid)
                                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends CheckRechargeStatusBean>>() {
                                    @Override
                                    public ObservableSource<? extends CheckRechargeStatusBean> apply(Throwable e) throws Exception {
                                        // The check uses the tick number, not the reply order. A
                                        // failure on tick 1 or 2 is swallowed, while a failure on
                                        // tick 3 ends the stream with that error.
                                        if (aLong >= 3) {
                                            return Observable.error(e);
                                        } else {
                                            // The placeholder bean has code -1 so that the filter
                                            // below drops it. An early network error thus looks
                                            // like "not paid yet" instead of ending the poll.
                                            CheckRechargeStatusBean bean = new CheckRechargeStatusBean();
                                            bean.code = -1;
                                            return Observable.just(bean);
                                        }
                                    }
                                });
                    }
                })
                .takeUntil(new Predicate<CheckRechargeStatusBean>() {
                    // takeUntil passes the first success bean on and then completes, which
                    // disposes the interval so no further ticks or requests follow.
                    @Override
                    public boolean test(CheckRechargeStatusBean bean) throws Exception {
                        return bean.code == CODE_SUCCESS;
                    }
                })
                .filter(new Predicate<CheckRechargeStatusBean>() {
                    // filter removes the non-success replies. The caller sees either one success
                    // bean and completion, or completion with no item, or the tick-3 error.
                    // Example: tick 1 returns code 0, tick 2 returns CODE_SUCCESS; only the tick-2
                    // bean is emitted.
                    @Override
                    public boolean test(CheckRechargeStatusBean bean) throws Exception {
                        return bean.code == CODE_SUCCESS;
                    }
                });
    }

    //获取公司name
    public void getCompanyInfo(Callback<CompanyInfoBean> callback) {
        // Posts "get_company_name" to SET_IDEA_URL and expects a CompanyInfoBean.
        HttpParams params = new HttpParams();
        params.put("api_name", "get_company_name");
        params.put("token", UserHelper.get().getToken());
        post(Urls.SET_IDEA_URL, params, CompanyInfoBean.class, callback);
    }

    /**
     * 获取如何了解
     */
    public void getKnow(Callback<KnowBean> callback) {
        // Posts "get_know" with the token to SET_IDEA_URL.
        HttpParams params = new HttpParams();
        params.put("api_name", "get_know");
        params.put("token", UserHelper.get().getToken());
        post(Urls.SET_IDEA_URL, params, KnowBean.class, callback);
    }

    /**
     * 获取支付方式列表
     * version 版本号
     * bundle_name 安卓-包名，ios-bundle id
     * channel 渠道
     */
    public void getPayList(String version, String bundle_name, String channel, Callback<PayBean> callback) {
        // The argument order here is version, bundle_name, channel, which differs from the
        // recharge methods' channel, coin_id, version. All three are strings, so a swapped call
        // still compiles.
        HttpParams params = new HttpParams();
        params.put("api_name", "get_paytype_list");
        params.put("token", UserHelper.get().getToken());
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundle_name);
        post(Urls.CONVERT, params, PayBean.class, callback);
    }


    /**
     * Stores the push token in the same "fields" JSON form that getSex and getNickname use, on
     * UPDATE_NAME_OR_SEX_URL.
     */
    public void setUmengPushToken(String umengPushToken, Callback<BaseBean> callback) {
        String token = UserHelper.get().getToken();
        String uid = UserHelper.get().getId();
        // If the login token, the uid or the push token is null or empty, the method returns
        // without sending anything, and the callback is never called.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(uid) || TextUtils.isEmpty(umengPushToken)) {
            return;
        }
        HttpParams params = new HttpParams();
        params.put("token", token);
        params.put("uid", uid);
        // For example, a push token value p gives fields = {"androidtoken":"p"}.
        JsonObject object = new JsonObject();
        object.addProperty("androidtoken", umengPushToken);
        params.put("fields", object.toString());
        post(Urls.UPDATE_NAME_OR_SEX_URL, params, BaseBean.class, callback);
    }

    //获取版本号
    public void getVersion(Callback<VersionBean> callback) {
        // Sends only api_name "get_version", with no token, so it works without a logged-in user.
        HttpParams params = new HttpParams();
        params.put("api_name", "get_version");
        post(Urls.USERCODE_URL, params, VersionBean.class, callback);

    }


    /**
     * 兑换礼品码
     */
    public void exchangeAwardCode(String code, Callback<ExchangeAward> callback) {
        // Sends the code with the token and uid. The URL alone selects the action, since no
        // api_name is set.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("uid", UserHelper.get().getId());
        params.put("code", code);
        post(Urls.URL_EXCHANGE_AWARD, params, ExchangeAward.class, callback);
    }

    /**
     * 广告币 再兑换对象 接口
     */
    public void getAdCoins(Callback<BaseBean> callback) {
        // Posts "get_my_ad_coin" to URL_GET_AD_COIN. The reply is read only as a BaseBean.
        HttpParams params = new HttpParams();
        params.put("token", UserHelper.get().getToken());
        params.put("api_name", "get_my_ad_coin");
        post(Urls.URL_GET_AD_COIN, params, BaseBean.class, callback);
    }


    /**
     * Two-value switch whose wire form is "1" or "2". setTrans, setBgmusic and setYX send it as
     * their "type" value.
     */
    public enum Trans {
        ONE("1"), TWO("2");

        /**
         * Wire string fixed by each constant. It is set only in the constructor and never
         * reassigned.
         */
        private String stirng;

        Trans(String stirng) {
            this.stirng = stirng;
        }

        /**
         * Returns the wire string, "1" for ONE and "2" for TWO, that callers put into the request
         * params.
         */
        public String getStirng() {
            return stirng;
        }
    }
}
