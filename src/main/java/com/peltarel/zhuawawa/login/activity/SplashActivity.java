/*
 * Shows a server-configured splash image with a skip countdown, then sends the user to the home
 * screen or the login screen. onCreate requests the splash data. A code of "1" loads the image,
 * keeps its url and title, and starts a countdown of the given seconds whose label shows the time
 * left. Whichever comes first runs LoginHelper.checkLogin once and finishes this activity: the
 * countdown ending, a tap on the skip text, a tap on the image, or a failed or non-"1" response.
 * An image tap also opens the stored url in BrowserActivity.
 */
package com.peltarel.zhuawawa.login.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.SplashDataBean;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.activity.BrowserActivity;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.utils.helper.LoginHelper;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

public class SplashActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.splash_imageview)
    ImageView splashIv;
    @BindView(R.id.splash_jump_tv)
    TextView jumpTv;

    /**
     * Link and title of the ad page, filled from the splash data on code "1". An image tap hands
     * them to BrowserActivity, so a tap before the data arrives passes null for both.
     */
    String url;
    String title;
    /**
     * Created only when the splash data returns code "1", so it stays null on the failure path.
     * onClick and onDestroy check for null before cancelling it.
     */
    CountDownTimer timer;

    /**
     * Guards the click, countdown and failure paths so only the first runs a login check and
     * navigation. Later taps on either view do nothing.
     */
    private boolean isClickJump = false;

    /**
     * Set in onDestroy. A splash response that arrives after that is dropped, so no image load or
     * countdown starts for an activity that is gone.
     */
    private boolean destroyed = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        jumpTv.setOnClickListener(this);
        splashIv.setOnClickListener(this);
        checkAndRequestPermission();
    }

    /**
     * Sends the splash-data request. Its success callback is the only place the countdown timer is
     * built, and its failure callback also handles a response whose code is not "1".
     */
    private void initData() {
        CommonProto.get().getSplashData(getPackageName(), new HttpProtocol.Callback<SplashDataBean>() {
            @Override
            public void onSuccess(SplashDataBean bean) {
                if (destroyed) {
                    return;
                }
                // Only code "1" starts the countdown. With any other code no timer exists, and
                // the failure path runs the login check at once.
                if ("1".equals(bean.getCode())) {
                    GlideUtil.loadImg(SplashActivity.this, bean.getData().getImg(), splashIv);
                    url = bean.getData().getUrl();
                    title = bean.getData().getTitle();
                    // The duration arrives as a string of whole seconds and becomes milliseconds
                    // with one tick per second, e.g. "5" gives 5000 ms. A non-numeric string makes
                    // parseInt throw NumberFormatException.
                    timer = new CountDownTimer(Integer.parseInt(bean.getData().getDuration()) * 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            // l is the milliseconds left, and integer division drops the fraction,
                            // so 4300 ms shows as 4 seconds.
                            jumpTv.setText("跳过广告：" + l / 1000 + "秒");
                        }

                        @Override
                        public void onFinish() {
                            if (isClickJump) {
                                return;
                            }
                            isClickJump = true;
                            // The countdown path passes 10 to checkLogin, while the failure and
                            // tap paths pass 100. On every path the callback picks the next
                            // screen, and finish takes this activity off the back stack.
                            new LoginHelper(SplashActivity.this).checkLogin(10, new LoginHelper.CheckLoginCallback() {
                                @Override
                                public void notNeedLogin() {
                                    startActivity(HomeActivity.class);
                                    finish();
                                }

                                @Override
                                public void needLogin(boolean isLogoutServer) {
                                    // Needing login always ends the TXLoginMgr session and ends
                                    // the server-side user session only when isLogoutServer is
                                    // true. Then it opens the login welcome screen.
                                    TXLoginMgr.getInstance().logout();
                                    if (isLogoutServer) {
                                        UserHelper.get().logout();
                                    }
                                    startActivity(WelcomeLoginActivity.class);
                                    finish();
                                }
                            });
                        }
                    };
                    timer.start();
                } else {
                    // Reuses the failure path with a code of 0 and no exception. onFailed reads
                    // neither, so the only effect is the immediate login check.
                    onFailed(0, null);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                if (isClickJump) {
                    return;
                }
                isClickJump = true;
                new LoginHelper(SplashActivity.this).checkLogin(100, new LoginHelper.CheckLoginCallback() {
                    @Override
                    public void notNeedLogin() {
                        startActivity(HomeActivity.class);
                        finish();
                    }

                    @Override
                    public void needLogin(boolean isLogoutServer) {
                        TXLoginMgr.getInstance().logout();
                        if (isLogoutServer) {
                            UserHelper.get().logout();
                        }
                        startActivity(WelcomeLoginActivity.class);
                        finish();
                    }
                });
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer keeps onFinish from running a login check and starting screens
        // after this activity is destroyed.
        destroyed = true;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Both taps set isClickJump and cancel any running countdown before the login check, so
        // onFinish cannot fire and navigate a second time.
        switch (v.getId()) {
            case R.id.splash_jump_tv:
                if (!isClickJump) {
                    isClickJump = true;
                    if (timer != null) {
                        timer.cancel();
                    }
                    new LoginHelper(SplashActivity.this).checkLogin(100, new LoginHelper.CheckLoginCallback() {
                        @Override
                        public void notNeedLogin() {
                            startActivity(HomeActivity.class);
                            finish();
                        }

                        @Override
                        public void needLogin(boolean isLogoutServer) {
                            TXLoginMgr.getInstance().logout();
                            if (isLogoutServer) {
                                UserHelper.get().logout();
                            }
                            startActivity(WelcomeLoginActivity.class);
                            finish();
                        }
                    });
                }
                break;
            case R.id.splash_imageview:
                if (!isClickJump) {
                    isClickJump = true;
                    if (timer != null) {
                        timer.cancel();
                    }
                    new LoginHelper(SplashActivity.this).checkLogin(100, new LoginHelper.CheckLoginCallback() {
                        @Override
                        public void notNeedLogin() {
                            startActivity(HomeActivity.class);
                            // An image tap opens the ad page with the stored url and title after
                            // starting the next screen, on both the home and the login branch.
                            BrowserActivity.browse(SplashActivity.this, url, title);
                            finish();
                        }

                        @Override
                        public void needLogin(boolean isLogoutServer) {
                            TXLoginMgr.getInstance().logout();
                            if (isLogoutServer) {
                                UserHelper.get().logout();
                            }
                            startActivity(WelcomeLoginActivity.class);
                            BrowserActivity.browse(SplashActivity.this, url, title);
                            finish();
                        }
                    });
                }
                break;
        }
    }
}
