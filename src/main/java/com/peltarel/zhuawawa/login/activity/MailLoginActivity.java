/*
 * Lets a user sign in with mail and password or through WeChat authorization, then hands off to
 * the home screen. Both paths run a first login request on an I/O thread and chain the returned
 * bean into an IM login. Back on the main thread they store the token and user info, report the
 * device country as a language code, open HomeActivity and finish. Clicks arrive through
 * onViewClicked, and the WeChat path also needs onActivityResult to pass results to the share SDK.
 * A back press must be repeated within two seconds to log out and end the process.
 */
package com.peltarel.zhuawawa.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.PrefUtil;
import cn.ralvefen.commonlibrary.utils.ToastUtil;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.LoginNetWorkHttp;
import com.peltarel.zhuawawa.login.bean.LoginBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 邮箱登录Activity
 */
public class MailLoginActivity extends BaseActivity {
    /**
     * Time of the last back press that showed the exit hint; because it starts at 0, the first
     * press only ever shows the hint.
     */
    private long exitTime = 0;
    /**
     * Set only by a confirmed double back press; onDestroy reads it to decide whether to end the
     * process.
     */
    private boolean mForceExit;

    @BindView(R.id.mail_number)
    EditText mMail_number;
    @BindView(R.id.et_password)
    EditText mEtPassword;
    @BindView(R.id.login)
    Button mLogin;
    @BindView(R.id.regist_tv)
    TextView mRegistTv;
    @BindView(R.id.forget_psd)
    TextView mForgetPsd;
    @BindView(R.id.weiXin_login)
    ImageView mWeiXinLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on each creation so only an exit confirmed in this instance can stop the process.
        mForceExit = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mForceExit) {
            // Runs after super.onDestroy, so the activity's own teardown completes before the
            // process is stopped.
            System.exit(0);
        }
    }

    @Override
    protected void beforeSetContentView() {
        super.beforeSetContentView();
        setDarkTheme();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_mail_login;
    }

    @OnClick({R.id.login, R.id.regist_tv, R.id.forget_psd, R.id.weiXin_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login:
                login();
                break;
            case R.id.regist_tv:
                startActivity(RegistActivity.class);
                break;
            case R.id.forget_psd:
                startActivity(ForgetPwdActivity.class);
                break;
            case R.id.weiXin_login:
                // The outcome comes back through umAuthListener, with onActivityResult passing the
                // activity result on to the SDK.
                UMShareAPI.get(getActivity()).doOauthVerify(getActivity(), SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
        }
    }


    /**
     * Reached more than once for one login: a first completion asks for the profile using this
     * same listener, and a later completion carries the profile map used to log in.
     */
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            LogPlus.e("授权开始");
        }

        @Override
        public void onComplete(SHARE_MEDIA media, int action, Map<String, String> data) {
            // Action 0 triggers the profile fetch and action 2 is handled as the profile reply;
            // any other action value is ignored.
            if (action == 0) {
                UMShareAPI.get(MailLoginActivity.this.getActivity()).getPlatformInfo(MailLoginActivity.this.getActivity(), media, umAuthListener);
            } else if (action == 2) {
                // Only WeChat replies are turned into a login request.
                if (media == SHARE_MEDIA.WEIXIN) {
                    WxLoging(data.get("openid"), data.get("profile_image_url"), data.get("screen_name"), data.get("gender"), data.get("unionId"));
                }
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * 更新授权结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the share SDK receive the result of the authorization screen it started, which is
        // what eventually calls umAuthListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 微信登录
     */
    private void WxLoging(String open_id, String profile_image_url, String screen_name, String screen_name_Sex, String unionid) {
        showWaitingDialog(getString(R.string.toast_txt_7), false);
        // Gender is sent as "0" by default, "1" when it equals the man string and "2" when it
        // equals the woman string; a value matching neither stays "0".
        String sex = "0";
        if (screen_name_Sex.equals(getString(R.string.man))) {
            sex = "1";
        }
        if (screen_name_Sex.equals(getString(R.string.woman))) {
            sex = "2";
        }
        String finalSex = sex;
        // Sends the profile with channel, version name and package name; the IM login in flatMap
        // runs only after this request emits a bean, and an error in either step goes to
        // onFailure.
        LoginNetWorkHttp.get().rxWechatLogin(open_id, profile_image_url, screen_name, finalSex, CommonUtil.getApplicationChannel(getApplicationContext()), CommonUtil.getLocalVersionName(getApplicationContext()), getPackageName(), unionid)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
                    @Override
                    public ObservableSource<LoginBean> apply(@NonNull LoginBean loginBean) throws Exception {
                        return LoginNetWorkHttp.get().rxImLogin(loginBean);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean loginBean) {
                        dismissWaitingDialog();
                        // Unlike the mail path, user info is saved before the token and no novice
                        // coin or money values are stored.
                        UserHelper.get().saveUserInfo(loginBean);
                        showToast(getString(R.string.toast_txt_8));
                        UserHelper.get().saveToken(loginBean.data.token);
                        // Uses the country code, not the language: "CN" sends "1", and any other
                        // country, such as "US", sends "2".
                        String language = MailLoginActivity.this.getResources().getConfiguration().locale.getCountry();
                        switch (language) {
                            case "CN":
                                changeLanguage("1");
                                break;
                            default:
                                changeLanguage("2");
                                break;
                        }
                        // changeLanguage is not awaited; the screen switches and finishes while
                        // that upload may still be running.
                        MailLoginActivity.this.startActivity(HomeActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        MailLoginActivity.this.showToast(e.getMessage());
                        dismissWaitingDialog();
                    }
                });
    }

    /**
     * 邮箱登录
     */
    private void login() {
        String mail = mMail_number.getText().toString();
        String password = mEtPassword.getText().toString();
        // Checks run in order and stop at the first failure, so an empty mail field gets the
        // empty-mail message rather than the length one.
        if (TextUtils.isEmpty(mail)) {
            ToastUtil.show(this, getString(R.string.toast_txt_3));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this, getString(R.string.toast_txt_4));
            return;
        }
        // Checks length only: any text of six or more characters, such as "abcdef", passes with no
        // check of the address format.
        if (mail.length() < 6) {
            ToastUtil.show(this, getString(R.string.toast_txt_0));
            return;
        }
        showWaitingDialog(getString(R.string.toast_txt_7), true);
        // Same chain as the WeChat path: mail login on the I/O thread, then the IM login with its
        // bean, with results delivered on the main thread.
        LoginNetWorkHttp.get().rxMailLogin(mail, password, CommonUtil.getLocalVersionName(getApplicationContext()), getPackageName(), CommonUtil.getApplicationChannel(getApplicationContext()))
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<LoginBean, ObservableSource<LoginBean>>() {
                    @Override
                    public ObservableSource<LoginBean> apply(@NonNull LoginBean loginBean) throws Exception {
                        return LoginNetWorkHttp.get().rxImLogin(loginBean);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SuccessFailureAction<LoginBean>() {
                    @Override
                    public void onSuccess(LoginBean bean) {
                        // Token, user info, then the novice coin and money values are stored before leaving.
                        // The coin key is the prefix plus the id read after saveUserInfo, e.g. id
                        // 42 gives novice_register_coins_42.
                        dismissWaitingDialog();
                        // 保存Token
                        UserHelper.get().saveToken(bean.data.token);
                        // 保存数据
                        UserHelper.get().saveUserInfo(bean);
                        // 保存新手注册金币
                        PrefUtil.getDefault().saveString("novice_register_coins_" + UserHelper.get().getId(), bean.data.regcoin);
                        PrefUtil.getDefault().saveString("novice_register_money_" + UserHelper.get().getId(), bean.data.regmoney);
                        // Same country rule as the WeChat path: "CN" gives "1", everything else
                        // gives "2".
                        String language = MailLoginActivity.this.getResources().getConfiguration().locale.getCountry();
                        switch (language) {
                            case "CN":
                                changeLanguage("1");
                                break;
                            default:
                                changeLanguage("2");
                                break;
                        }
                        MailLoginActivity.this.startActivity(HomeActivity.class);
                        finish();
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        dismissWaitingDialog();
                        MailLoginActivity.this.showToast(e.getMessage());
                    }
                });
    }


    /**
     * 上传本地语言
     */
    public void changeLanguage(String langue) {
        // The success response is ignored; only a failure is shown, as a toast built from the
        // exception message.
        MineNetWorkHttp.get().changeLangue(langue, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean response) {

            }

            @Override
            public void onFailed(int type, ErrorMsgException exception) {
                showToast(exception.getMessage());

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super.onKeyDown is not called, so the default back handling is skipped; other
        // keys still reach it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exit();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /*退出程序*/
    private void exit() {
        // Two presses within 2000 ms exit. A press at 10000 ms stores that time; a second press at
        // 11500 ms differs by 1500 and exits, while one at 12500 ms only shows the hint again and
        // starts a new window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showToast(getString(R.string.toast_txt_9));
            exitTime = System.currentTimeMillis();
        } else {
            // Logs out first, then sets the flag so that onDestroy, reached through finish, ends
            // the process.
            UserHelper.get().logout();
            mForceExit = true;
            this.finish();
        }
    }
}
