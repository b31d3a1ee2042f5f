/*
 * Shows the sign-in choices and carries a chosen login through to the home screen. onCreate sets
 * the app locale from the device country: simplified Chinese for CN, traditional Chinese
 * otherwise. It saves "1" or "2" to match, and shows or hides each button from MyConstants flags.
 * A click opens the user agreement, starts the mobile or mail screen for a result, runs guest
 * login, or starts WeChat authorization, whose listener reports twice before WxLoging runs. Each
 * network login chains a server login into rxImLogin, stores the token and user data, sends the
 * language code and replaces this screen with HomeActivity.
 */
package com.peltarel.zhuawawa.login.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.tellario.clickeffect.CEButton;
import com.peltarel.zhuawawa.MyConstants;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.LoginNetWorkHttp;
import com.peltarel.zhuawawa.login.bean.LoginBean;
import com.peltarel.zhuawawa.mine.AppConstant;
import com.peltarel.zhuawawa.mine.activity.BrowserActivity;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.ta.utdid2.device.UTDevice;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.Map;

public class WelcomeLoginActivity extends BaseActivity {
    @BindView(R.id.weChat_login)
    CEButton mWeChatLogin;
    @BindView(R.id.mobile_login)
    CEButton mMobileLogin;
    @BindView(R.id.huawei_login)
    CEButton mHuaweiLogin;
    @BindView(R.id.guest_login)
    CEButton mGuestLogin;
    @BindView(R.id.mail_login)
    TextView mMailLogin;
    @BindView(R.id.link)
    TextView mLink;
    /**
     * Time in ms of the last back press that only showed the hint; starting at 0 makes the first
     * press always count as more than 2000 ms later.
     */
    private long exittime = 0;
    /**
     * Set only by exit() on a second quick back press; onDestroy then calls System.exit(0), so the
     * whole process ends, not just this activity.
     */
    private boolean mForceExit;
    /**
     * Extra key in the result Intent of the mobile and mail screens; onActivityResult treats the
     * value "0", case-insensitively, as no invitation code bound yet.
     */
    public static final String EXTRA_IS_CODE = "extra_is_code";
    /**
     * Own request codes let onActivityResult tell these screens' results apart from the ones it
     * forwards to UMShareAPI.
     */
    private static final int REQUEST_CODE_MOBILE_LOGIN = 0xF0;
    private static final int REQUEST_CODE_MAIL_LOGIN = 0xF1;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_welcome_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Mail login is hidden on every start, whatever the MyConstants flags say, so its click
        // case only runs if something shows the view again.
        mMailLogin.setVisibility(View.GONE);
        // Only the country part of the locale decides. Example: en_US has country US, so it takes
        // the else branch and gets traditional Chinese and "2".
        if (getResources().getConfiguration().locale.getCountry().equals("CN")) {
            Resources resources = getResources();//获得res资源对象
            Configuration config = resources.getConfiguration();//获得设置对象
            DisplayMetrics dm = resources.getDisplayMetrics();
            config.locale = Locale.SIMPLIFIED_CHINESE;//简体中文
            // updateConfiguration changes the shared Resources, so the later getConfiguration()
            // calls in the login callbacks read this locale: CN stays CN, and the traditional
            // locale reports TW, which falls to their default case.
            resources.updateConfiguration(config, dm);

            // The code saved here is the same one changeLanguage sends after a login: "1" in this
            // branch, "2" in the else branch.
            UserHelper.get().saveLanguage("1");
        } else {
            Resources resources = getResources();//获得res资源对象
            Configuration config = resources.getConfiguration();//获得设置对象
            DisplayMetrics dm = resources.getDisplayMetrics();
            config.locale = Locale.TRADITIONAL_CHINESE;//繁体中文
            resources.updateConfiguration(config, dm);
            UserHelper.get().saveLanguage("2");
        }

        // Each login button's visibility comes from a MyConstants flag; hidden buttons stay bound
        // and keep their click listeners.
        if (MyConstants.isNeedShowHuaweiLogin) {
            mHuaweiLogin.setVisibility(View.VISIBLE);
        } else {
            mHuaweiLogin.setVisibility(View.GONE);
        }

        if (MyConstants.isNeedShowWeixinLogin) {
            mWeChatLogin.setVisibility(View.VISIBLE);
        } else {
            mWeChatLogin.setVisibility(View.GONE);
        }

        if (MyConstants.isNeedShowMobileLogin) {
            mMobileLogin.setVisibility(View.VISIBLE);
        } else {
            mMobileLogin.setVisibility(View.GONE);
        }

        if (MyConstants.isNeedShowGuestLogin) {
            mGuestLogin.setVisibility(View.VISIBLE);
        } else {
            mGuestLogin.setVisibility(View.GONE);
        }
        mForceExit = false;
        // setFlags replaces every paint flag with underline alone, which clears anti-aliasing, so
        // setAntiAlias(true) has to come after it.
        mLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        mLink.getPaint().setAntiAlias(true);//抗锯齿
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any waiting dialog still open from a login in flight, so it does not outlive the
        // window.
        dismissWaitingDialog();
        if(mForceExit) {
            System.exit(0);
        }
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        setDarkTheme();
    }

    /**
     * Codes 0xF0 and 0xF1 come back from the mobile and mail screens. On RESULT_OK, those screens
     * have already logged in, so this one only goes on and closes: to the invitation code screen
     * while the user has bound no code, may bind one and has not skipped it, else home. Every
     * other code is forwarded to UMShareAPI so its WeChat authorization callback can reach
     * umAuthListener.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_MOBILE_LOGIN || requestCode == REQUEST_CODE_MAIL_LOGIN) {
            if (resultCode == Activity.RESULT_OK) {
                // bNoNeed falls back to false when the pref is absent; a null result Intent skips
                // the invitation check and goes straight home.
                boolean bNoNeed = PrefUtil.getDefault().getBoolean(AppConstant.KEY_NO_NEED_SHOW_INVITE_CODE, false);
                if (!bNoNeed && UserHelper.get().isInviteEnable() && data != null) {
                    String stritautologin = data.getStringExtra(EXTRA_IS_CODE);
                    boolean istence = "0".equalsIgnoreCase(stritautologin);
                    if (istence) {
                        // 未绑定过邀请码：先去填写邀请码（可跳过），再进入首页
                        startActivity(InvitationActivity.class);
                        finish();
                        return;
                    }
                }
                // Reached when a code is already bound, the step was skipped, invitations are off,
                // or no extra came back.
                startActivity(HomeActivity.class);
                finish();
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }

    }


    //sdk 访问失败 退出app
    private void errorToExitApp(Context context) {
        // The dialog cannot be cancelled by back or an outside touch; its only button ends the
        // process.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.sdkerrortoexitapp));
        builder.setPositiveButton(getString(R.string.exitapp), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                System.exit(0);
            }
        });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 用户真正的进行微信登录
     */
    private void WxLoging(String openid, String profile_image_url, String screen_name, String gender, String unionId) {
        // If TXLoginMgr.isValid() is false, no request is sent and the exit dialog is shown
        // instead.
        if (!TXLoginMgr.isValid()) {
            errorToExitApp(this);
            return;
        }

        // Platform type 1 is recorded before the request, so it stays set even if the login then
        // fails.
        UserHelper.setLastLoginPlatformType(1);
        showWaitingDialog(getString(R.string.toast_txt_7), false);
        // Gender text is matched against localized strings. The man string gives "1", the woman
        // string gives "2" (the second if overrides the "0" from the else), and anything else
        // gives "0". gender must not be null, since equals is called on it.
        String userGender = "";
        if (gender.equals(getString(R.string.man))) {
            userGender = "1";
        } else {
            userGender = "0";
        }
        if (gender.equals(getString(R.string.woman))) {
            userGender = "2";
        }
        showWaitingDialog(getString(R.string.toast_txt_7), true);
        // The server login runs on an io thread. Its LoginBean goes to rxImLogin, and only the
        // bean from that second call reaches onSuccess, on the main thread. A failure in either
        // step goes to onFailure.
        LoginNetWorkHttp.get().rxWechatLogin(
                openid,
                profile_image_url,
                screen_name,
                userGender,
                CommonUtil.getApplicationChannel(getApplicationContext()),
                CommonUtil.getLocalVersionName(getApplicationContext()),
                getPackageName(), unionId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
                    @Override
                    public ObservableSource<LoginBean> apply(@NonNull LoginBean bean) throws Exception {
                        return LoginNetWorkHttp.get().rxImLogin(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        dismissWaitingDialog();
                        UserHelper.get().saveUserInfo(bean);
                        showToast(getString(R.string.toast_txt_8));
                        // Stores the token and the per-user novice reward values; the pref keys
                        // append UserHelper's id, which is read after saveUserInfo(bean) has run.
                        UserHelper.get().saveToken(bean.data.token);
                        PrefUtil.getDefault().saveString("novice_register_coins_" + UserHelper.get().getId(), bean.data.regcoin);
                        PrefUtil.getDefault().saveString("novice_register_money_" + UserHelper.get().getId(), bean.data.regmoney);

                        // The country comes from the locale set in onCreate, so the code sent here
                        // matches the one saved there. The request is not awaited before going
                        // home.
                        String country = getResources().getConfiguration().locale.getCountry();
                        switch (country) {
                            case "CN":

                                changeLanguage("1");

                                break;
                            default:

                                changeLanguage("2");

                                break;
                        }
                        startActivity(HomeActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        // On failure this screen stays open with the error toast, so the user can
                        // pick a login again.
                        Log.i("ErrorMsgLogin", e.toString() + "    " + e.getMessage());
                        showToast(e.getMessage());
                        dismissWaitingDialog();
                    }
                });

    }

    /**
     * Sends the language code to the server; a success reply is ignored and a failure only shows
     * its message, so no login flow waits on it.
     */
    public void changeLanguage(String language) {
        MineNetWorkHttp.get().changeLangue(language, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });

    }

    /**
     * One handler for every bound click: link_item opens the user agreement page, WeChat starts
     * UMShareAPI authorization reported to umAuthListener, and mobile and mail wait for a result
     * under their own request codes.
     */
    @OnClick({R.id.weChat_login, R.id.link_item, R.id.mobile_login, R.id.huawei_login, R.id.mail_login, R.id.guest_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.link_item:
                BrowserActivity.browseFlag(this, "user_agreement");
                break;
            case R.id.weChat_login://微信登录
                UMShareAPI.get(getActivity())
                        .doOauthVerify(this, SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform, umAuthListener);
                break;
            case R.id.huawei_login://华为登录
                requestHuaweiLogin();
                break;
            case R.id.mobile_login://手机登录
                // The result comes back in onActivityResult under REQUEST_CODE_MOBILE_LOGIN; a
                // cancelled result leaves this screen open.
                startActivityForResult(MobileLoginActivity.class, REQUEST_CODE_MOBILE_LOGIN);
                break;
            case R.id.mail_login://邮箱登录
                startActivityForResult(MailLoginActivity.class, REQUEST_CODE_MAIL_LOGIN);
                break;
            case R.id.guest_login:
                requestGuestLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 游客登录
     */
    private void requestGuestLogin() {
        // Guest login sends the UTDevice utdid with version name, package and channel. It runs the
        // same two-step chain as WxLoging but has no TXLoginMgr check and sets no platform type.
        String utdid = UTDevice.getUtdid(this);
        LoginNetWorkHttp.get().rxGuestLogin(utdid,
                CommonUtil.getLocalVersionName(getApplicationContext()),
                getPackageName(),
                CommonUtil.getApplicationChannel(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
                    @Override
                    public ObservableSource<LoginBean> apply(@NonNull LoginBean bean) throws Exception {
                        return LoginNetWorkHttp.get().rxImLogin(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        dismissWaitingDialog();
                        // Here the token is saved before the user info; the pref keys still read
                        // the id after both writes.
                        UserHelper.get().saveToken(bean.data.token);
                        UserHelper.get().saveUserInfo(bean);
                        PrefUtil.getDefault().saveString("novice_register_coins_" + UserHelper.get().getId(), bean.data.regcoin);
                        PrefUtil.getDefault().saveString("novice_register_money_" + UserHelper.get().getId(), bean.data.regmoney);

                        String country = getResources().getConfiguration().locale.getCountry();
                        switch (country) {
                            case "CN":

                                changeLanguage("1");

                                break;
                            default:

                                changeLanguage("2");

                                break;
                        }
                        startActivity(HomeActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        dismissWaitingDialog();
                        showToast(e.getMessage());
                    }
                });
    }

    private void requestHuaweiLogin() {
    }

    /**
     * 真正执行华为登录
     */
    private void reallyHuaweiLogin(String gender, String openid, String profile_image_url, String screen_name, String unionId) {
        if (!TXLoginMgr.isValid()) {
            errorToExitApp(this);
            return;
        }

        // Records platform type 2 where WxLoging records 1; the gender mapping and request chain
        // that follow are the same as there.
        UserHelper.setLastLoginPlatformType(2);
        showWaitingDialog(getString(R.string.toast_txt_7), false);
        String userGender = "";
        if (gender.equals(getString(R.string.man))) {
            userGender = "1";
        } else {
            userGender = "0";
        }
        if (gender.equals(getString(R.string.woman))) {
            userGender = "2";
        }
        showWaitingDialog(getString(R.string.toast_txt_7), true);

        LoginNetWorkHttp.get().rxWechatLogin(
                openid,
                profile_image_url,
                screen_name,
                userGender,
                CommonUtil.getApplicationChannel(getApplicationContext()),
                CommonUtil.getLocalVersionName(getApplicationContext()),
                getPackageName(), unionId)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
                    @Override
                    public ObservableSource<LoginBean> apply(@NonNull LoginBean bean) throws Exception {
                        return LoginNetWorkHttp.get().rxImLogin(bean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        dismissWaitingDialog();
                        UserHelper.get().saveUserInfo(bean);
                        showToast(getString(R.string.toast_txt_8));
                        UserHelper.get().saveToken(bean.data.token);
                        PrefUtil.getDefault().saveString("novice_register_coins_" + UserHelper.get().getId(), bean.data.regcoin);
                        PrefUtil.getDefault().saveString("novice_register_money_" + UserHelper.get().getId(), bean.data.regmoney);

                        String country = getResources().getConfiguration().locale.getCountry();
                        switch (country) {
                            case "CN":

                                changeLanguage("1");

                                break;
                            default:

                                changeLanguage("2");

                                break;
                        }
                        startActivity(HomeActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        showToast(e.getMessage());
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * Serves both UMShareAPI steps, the authorize call from the WeChat click and the
     * getPlatformInfo call made below, which are told apart by the action code i.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            LogPlus.e("授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Code 0 ends authorization and requests the profile with this same listener, which
            // calls onComplete again with code 2 and the profile map.
            if (i == 0) {
                //授权完成
                UMShareAPI.get(getActivity()).getPlatformInfo(getActivity(), share_media, umAuthListener);
            } else if (i == 2) {
                // 只记录键名，值中含有令牌等敏感数据
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    LogPlus.e("第三方数据 = Key = " + entry.getKey());
                }
                // Only WeChat data is passed on; keys missing from the map reach WxLoging as null.
                if (share_media == SHARE_MEDIA.WEIXIN) {
                    WxLoging(map.get("openid"), map.get("profile_image_url"), map.get("screen_name"), map.get("gender"), map.get("unionId"));
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            //失败
            Toast.makeText(WelcomeLoginActivity.this.getApplicationContext(), "请确认是否安装微信", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            //取消
            Toast.makeText(WelcomeLoginActivity.this.getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes only to exit(), and super.onKeyDown is skipped for it; every other key
        // goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exit() {
        //两次按返回键间隔大于2秒时只提示，否则退出
        if (System.currentTimeMillis() - exittime > 2000) {
            showToast(getString(R.string.toast_txt_9));
            exittime = System.currentTimeMillis();
        } else {
            mForceExit = true;
            finish();
        }
    }
}
