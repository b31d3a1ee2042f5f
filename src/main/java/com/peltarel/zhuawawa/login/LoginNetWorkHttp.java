/*
 * Builds form parameters for the app's account endpoints and sends them through the inherited
 * rxPost and post helpers, using one process-wide instance reached through get(). Methods prefixed
 * rx return an Observable typed to the response bean, while the rest report through an
 * HttpProtocol.Callback. The rx login and registration requests all send the same client fields:
 * sys fixed at 1, plus the channel, the version name and the package name, taken either from
 * arguments or from the App instance. rxImLogin takes the LoginBean produced by one of these
 * logins and passes its IM credentials on to TXLoginMgr.
 */
package com.peltarel.zhuawawa.login;

import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.lzy.okgo.model.HttpParams;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.http.WrapHttpProtocol;
import com.peltarel.zhuawawa.home.App;
import com.peltarel.zhuawawa.login.bean.LoginBean;
import com.peltarel.zhuawawa.login.bean.WelcomeLoginBean;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

public class LoginNetWorkHttp extends WrapHttpProtocol{

    /**
     * Holder idiom: the instance is created on the first get() call, and class initialization
     * makes that creation thread-safe.
     */
    private static class InstanceHolder{
        private static final LoginNetWorkHttp sProtocol = new LoginNetWorkHttp();
    }

    public static LoginNetWorkHttp get() {
        return InstanceHolder.sProtocol;
    }

    /**
     * 用户登录
     */
    public Observable<LoginBean> rxMailLogin(
            String userLogin, String userPass, String version, String bundleName, String channel) {
        // Channel, version and bundle name come from the caller here, and unlike rxGetSmsCode no
        // subscribeOn is added.
        HttpParams params = new HttpParams();
        params.put("user_login",userLogin);          // 邮箱或者手机号
        params.put("user_pass",userPass);            // 玩家密码
        params.put("sys",1);                        // 1 安卓
        params.put("channel",channel);
        params.put("version",version);
        params.put("bundle_name", bundleName);

        return rxPost(Urls.MAIL_LOGIN_URL,params,LoginBean.class);
    }

    /**
     * 获取手机验证码
     * @param mobile
     * @return
     */
    public Observable<BaseBean> rxGetSmsCode(String mobile){
        HttpParams params = new HttpParams();
        params.put("mobile",mobile);            // 手机号

        // subscribeOn moves subscription onto RxJava's IO thread pool.
        return rxPost(Urls.GET_SMS_CODE_URL,params,BaseBean.class)
                .subscribeOn(Schedulers.io());
    }

    public Observable<LoginBean> rxMobileRegister(String userLogin, String userPass,
                                                                 String userName, String code) {
        HttpParams params = new HttpParams();
        params.put("user_login",userLogin);          // 手机号
        params.put("user_pass",userPass);            // 玩家密码
        params.put("user_name",userName);
        params.put("code",code);
        params.put("sys",1);            // 1 安卓
        // Unlike rxMailLogin, channel, version name and package name are read from the App
        // instance at call time.
        params.put("channel", CommonUtil.getApplicationChannel(App.getInstance()));
        params.put("version", CommonUtil .getLocalVersionName(App.getInstance()));
        params.put("bundle_name", App.getInstance().getPackageName());

        return rxPost(Urls.MOBILE_REGISTER_URL,params,LoginBean.class)
                .subscribeOn(Schedulers.io());
    }

    public Observable<LoginBean> rxMobileLogin(String userLogin, String userPass) {
        HttpParams params = new HttpParams();
        params.put("user_login",userLogin);           // 手机号
        params.put("user_pass",userPass);            // 玩家密码
        params.put("sys",1);                        // 1 安卓
        params.put("channel", CommonUtil.getApplicationChannel(App.getInstance()));
        params.put("version", CommonUtil .getLocalVersionName(App.getInstance()));
        params.put("bundle_name", App.getInstance().getPackageName());

        // Posts to the same MAIL_LOGIN_URL with the same keys as rxMailLogin; only the source of
        // the client fields and the IO scheduling differ.
        return rxPost(Urls.MAIL_LOGIN_URL,params,LoginBean.class).subscribeOn(Schedulers.io());
    }

    /**
     * 微信登陆
     * @param openid 微信的openid
     * @param avatar 头像地址
     * @param nicename 用户名字
     * @param sex 0 未选择;1 男;2 女
     */
    public Observable<LoginBean> rxWechatLogin(String openid, String avatar, String nicename,
                                                     String sex, String channel, String version,
                                                     String bundleName, String unionid) {

        HttpParams params = new HttpParams();
        // WX_LOGIN_URL is shared by the WeChat, guest and Huawei logins. WeChat and guest requests
        // both send type phone and differ only in the is_guest flag and the profile values.
        params.put("type", "phone");
        params.put("openid", openid);
        params.put("nicename", nicename);                // 玩家昵称
        params.put("avatar", avatar);                  // 头像地址
        params.put("sex", sex);                    // 0 未选择;1 男;2 女
        params.put("sys",1);
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundleName);
        params.put("unionid", unionid);

        return rxPost(Urls.WX_LOGIN_URL, params, LoginBean.class);
    }

    /**
     * 游客登陆(匿名登录)
     * @param openid 设备标识
     */
    public Observable<LoginBean> rxGuestLogin(String openid, String version,
                                              String bundleName, String channel) {

        HttpParams params = new HttpParams();
        params.put("type", "phone");
        params.put("openid", openid);
        // A guest has no profile, so name and avatar go out empty and sex is fixed at 1.
        params.put("nicename","");                // 玩家昵称
        params.put("avatar","");                  // 头像地址
        params.put("sex","1");                    // 0 未选择;1 男;2 女
        params.put("is_guest","1");               // 是否是游客登陆
        params.put("sys",1);
        // The device identifier fills both openid and unionid.
        params.put("unionid", openid);
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundleName);

        return rxPost(Urls.WX_LOGIN_URL, params, LoginBean.class);
    }

    /**
     * 华为登录
     * @param openid
     * @param  avator
     * @param nickname
     * @param sex
     * @return
     */
    public Observable<LoginBean> rxHuaweiLogin(String openid, String avator, String nickname,
                                               String sex, String channel, String head, String version, String bundleName) {
        HttpParams params = new HttpParams();
        // Same endpoint as the WeChat login, distinguished by type huawei; no unionid is sent.
        params.put("type", "huawei");
        params.put("openid", openid);
        params.put("nicename",nickname);                // 玩家昵称
        params.put("avatar",avator);                  // 头像地址
        params.put("sex",sex);                    // 0 未选择;1 男;2 女
        params.put("sys",1);                        // 1 安卓
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundleName);

        return rxPost(Urls.WX_LOGIN_URL, params, LoginBean.class);
    }

    /**
     * 登陆腾讯的IM
     * @param loginBean
     * @return
     */
    public Observable<LoginBean> rxImLogin(final LoginBean loginBean){

        // Requires loginBean.data to be set; the id is read here only for logging.
        LoginBean.DataBean data = loginBean.data;
        String userId = data.id;
        LogPlus.w("userId=" + userId);

        // Hands the IM credentials tim_uid, tim_pwd and user_sig to TXLoginMgr together with the
        // bean itself, and returns that Observable unchanged.
        return TXLoginMgr.getInstance().rxPwdLogin(loginBean.data.tim_uid, loginBean.data.tim_pwd, loginBean.data.user_sig, loginBean);
    }

    /**
     * 获取邮箱验证码
     *
     * @param email    邮箱
     * @param type     验证码类型  1注册，2忘记密码
     * @param callback
     */
    public void getCode(String email, int type, HttpProtocol.Callback<BaseBean> callback) {

        HttpParams params = new HttpParams();
        params.put("email", email);
        // Maps type to the action value: 1 sends register, 2 sends forget_password, and any other
        // value, say 3, sends only the email with no action key.
        switch (type) {
            case 1:
                params.put("action", "register");
                break;
            case 2:
                params.put("action", "forget_password");
                break;
        }
        // Callback style: the result reaches callback rather than an Observable.
        post(Urls.GET_MAILCODE_URL, params, BaseBean.class, callback);
    }

    /**
     * 邮箱注册
     *
     * @param userLogin  邮箱
     * @param userPass   密码
     * @param code       验证码
     * @param channel    渠道号
     * @param version    版本号
     * @param bundleName 注册包名
     * @param callback
     */
    public void mailRegist(String userLogin, String userPass, String code, String channel,
                           String version, String bundleName, HttpProtocol.Callback<LoginBean> callback) {

        // Unlike the rx registration, no sys field is sent and nothing is read from App; all
        // client values come from arguments.
        HttpParams params = new HttpParams();
        params.put("user_login", userLogin);
        params.put("user_pass", userPass);
        params.put("code", code);
        params.put("channel", channel);
        params.put("version", version);
        params.put("bundle_name", bundleName);

        post(Urls.REGIST_URL, params, LoginBean.class, callback);
    }

    /**
     * 忘记密码
     *
     * @param userLogin 邮箱
     * @param userPass  密码
     * @param code      验证码
     * @param callback
     */
    public void forgetPwd(String userLogin, String userPass, String code, HttpProtocol.Callback<BaseBean> callback) {

        // Email, new password and the emailed code are sent together, with no token.
        HttpParams params = new HttpParams();
        params.put("user_login", userLogin);
        params.put("user_pass", userPass);
        params.put("code", code);
        post(Urls.FORGET_PASSWORD_URL, params, BaseBean.class, callback);
    }

    /**
     * 获取欢迎语
     * @param callback
     */
    public void getEmailStatus(HttpProtocol.Callback<WelcomeLoginBean> callback){
        HttpParams params = new HttpParams();
        // api_name selects the operation on the endpoint; no token is sent for this one.
        params.put("api_name", "email_status");
        post(Urls.EMAIL_STATUS_URL, params, WelcomeLoginBean.class, callback);
    }

    /**
     * 领取在线时长的奖励
     */
    public Observable<BaseBean> rxOnline() {

        HttpParams params = new HttpParams();
        params.put("api_name", "online");
        // The token is read from UserHelper when rxOnline is called, and not later at
        // subscription.
        params.put("token", UserHelper.get().getToken());

        return rxPost(Urls.USER_CODE, params, BaseBean.class);
    }

    public void exchangeTwoNumber(String code, HttpProtocol.Callback<BaseBean> callback) {

        HttpParams params = new HttpParams();
        // Sends the code to convert along with the current token under api_name convert_code.
        params.put("api_name", "convert_code");
        params.put("token", UserHelper.get().getToken());
        params.put("code", code);
        post(Urls.USERCODE_URL, params, BaseBean.class, callback);
    }

    /**
     * 检查邀请码
     * @param callback
     */
    public void checkInvitationCode(HttpProtocol.Callback<InvitationCodeBean> callback){
        HttpParams params = new HttpParams();
        // Queries is_input_code for the current token; the reply is parsed into
        // InvitationCodeBean.
        params.put("api_name", "is_input_code");
        params.put("token", UserHelper.get().getToken());
        post(Urls.CHECK_INVITATION_CODE, params, InvitationCodeBean.class, callback);
    }
}
