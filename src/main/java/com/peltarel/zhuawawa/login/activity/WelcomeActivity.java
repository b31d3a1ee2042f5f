/*
 * Launch screen that loads server configuration, handles app updates, optionally shows a splash ad
 * and then picks the next screen. onCreate starts the version/config request, schedules
 * MSG_GO_MAIN after AD_TIME_OUT and records the review flag in preferences. A successful version
 * reply copies its fields into Urls and MyConstants, and its status then decides: 1 or 2 asks
 * whether the ad is enabled, 3 offers an optional update, and 4 demands one. Ad errors, timeouts,
 * skips and the ad's end all go through goToMainActivity to requestEnterGame, which opens the
 * guide page, SplashActivity, HomeActivity or the login screen. mHasLoaded lets only the first ad
 * outcome act, and mForceGoMain together with isShowAd or mUpdateOpened lets a return after a stop
 * continue the flow.
 */
package com.peltarel.zhuawawa.login.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.MainThread;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.peltarel.zhuawawa.MyConstants;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.SplashDataBean;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.home.bean.TitleClassifyBean;
import com.peltarel.zhuawawa.home.bean.VersionStatusBean;
import com.peltarel.zhuawawa.mine.AppConstant;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;
import com.peltarel.zhuawawa.txim.ImConstants;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.LoginHelper;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.minenia.luckywawa.bean.AdsStatusBean;
import com.minenia.luckywawa.bean.ReviewStatusBean;
import com.minenia.luckywawa.tool.WeakHandler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 启动界面 广告
 */
public class WelcomeActivity extends BaseActivity implements WeakHandler.IHandler {
    private static final String TAG = "WelcomeActivity";
    /**
     * Set in onStop. On the next onResume, once an ad load has been started or the optional
     * update's page opened, any pending timeout is dropped and the flow goes straight on to the
     * next screen.
     */
    private boolean mForceGoMain;//页面停止后再回来时直接进入下一页
    /**
     * Milliseconds, used both as the handler delay from onCreate and as the SDK's load timeout.
     * The handler's count starts before the version and ad-status requests, so their time comes
     * out of it, while the SDK's count starts only when loadSplashAd runs.
     */
    private static final int AD_TIME_OUT = 4000;
    private static final int MSG_GO_MAIN = 1;
    /**
     * Set by whichever comes first of the SDK error, the SDK timeout, the ad's arrival or the
     * handler timeout. Each of these returns early once it is true, so only one of them moves on.
     */
    private boolean mHasLoaded;//广告是否已经加载好了
    private final WeakHandler mHandler = new WeakHandler(this);
    /**
     * mSplashContainer and splash_container both refer to the view with id splash_container. The
     * ad path sets visibility through the bound field and adds or removes children through this
     * one.
     */
    private FrameLayout mSplashContainer;
    private TTAdNative mTTAdNative;

    @BindView(R.id.splash_container)
    FrameLayout splash_container;
    boolean isShowSplash = false;


    @Override
    public void handleMsg(Message msg) {
        // The timeout acts only if the ad path was chosen and nothing has settled it yet. When it
        // fires before the ad-status reply, or on the update or no-ad paths, isShowAd is false and
        // it does nothing.
        if (msg.what == MSG_GO_MAIN) {
            //代码加载广告超时
            if (!mHasLoaded && isShowAd) {
                mHasLoaded = true;
                showToast("广告已超时，跳到主页面");
                goToMainActivity();
            }
        }
    }

    private void goToMainActivity() {
        // Any ad view is removed before the next screen is chosen.
        mSplashContainer.removeAllViews();
        //请求闪屏配置并进入下一页
        requestEnterGame();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Set on any stop, not only one caused by the update page or the ad.
        mForceGoMain = true;
    }

    @Override
    protected void onResume() {
        //判断是否该跳转到主页面
        if (mForceGoMain && (isShowAd || mUpdateOpened)) {
            // Pending timeout messages are dropped first so handleMsg cannot run goToMainActivity
            // a second time. Example: the user confirms the optional update; if that stops this
            // activity, coming back finds mForceGoMain and mUpdateOpened both true, and the flow
            // continues.
            mHandler.removeCallbacksAndMessages(null);
            goToMainActivity();
        }

        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_welcome;
    }

    /**
     * Set only when the ad-status reply enables the ad. handleMsg and onResume act on the ad path
     * only while it is true.
     */
    private boolean isShowAd;
    /**
     * Set when the optional update's download page is opened.
     */
    private boolean mUpdateOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogPlus.i("pzf", "进入welcomeActivity");

        // The application context is kept for dialog strings and for opening the update url.
        requestBaseData(getApplicationContext());

        CommonUtil.isHuaweiChannel();
        mSplashContainer = findViewById(R.id.splash_container);
        //创建TTAdNative对象,用于调用广告请求接口

        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        // Starts the ad timeout at launch; handleMsg ignores it unless an ad load is pending.
        mHandler.sendEmptyMessageDelayed(MSG_GO_MAIN, AD_TIME_OUT);

        // Runs alongside the version request and does not change the flow; it only writes the
        // isReview preference.
        requestReviewStatus();

    }


    /**
     * 提审状态
     */
    private void requestReviewStatus() {
        // Reset to false before asking, so a value stored on an earlier launch does not survive a
        // slow or failed request.
        PrefUtil.getDefault().saveBoolean("isReview", false);//是否处于提审状态的标志
        CommonProto.get().checkReviewStatus(CommonUtil.getLocalVersionName(getApplicationContext()), getPackageName(), new HttpProtocol.Callback<ReviewStatusBean>() {
            @Override
            public void onSuccess(ReviewStatusBean bean) {
                if (bean.getData().getStatus().equals("1")) {
                    //表示再提审状态
                    PrefUtil.getDefault().saveBoolean("isReview", true);//是否处于提审状态的标志
                } else {
                    //非提审状态
                    PrefUtil.getDefault().saveBoolean("isReview", false);//是否处于提审状态的标志
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                Toast.makeText(WelcomeActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                PrefUtil.getDefault().saveBoolean("isReview", false);//是否处于提审状态的标志
            }
        });
    }

    /**
     * 请求基础配置及版本状态
     */
    private void requestBaseData(final Context appCxt) {
        showWaitingDialog(R.string.requestdataing, false);
        /**
         * 版本更新新接口
         */
        CommonProto.get().requestVersionStatus(getApplicationContext(), getPackageName(), new HttpProtocol.Callback<VersionStatusBean>() {
            @Override
            public void onSuccess(VersionStatusBean bean) {
                // The wait dialog is dismissed first in both callbacks. bean.data.status must be
                // numeric, or parseInt throws.
                dismissWaitingDialog();

                //升级状态
                final int status = Integer.parseInt(bean.data.status);
                final String url = bean.data.url;

                // Each field checked with isEmpty below is applied only when non-empty, and the
                // current value stays otherwise. For the flags compared with "1", any other
                // non-empty value sets false.
                if (!TextUtils.isEmpty(bean.data.serverurl)) {

                    // A new base URL replaces the stored one, and initUrls is then called to
                    // re-initialise the links.
                    Urls.BASE_URL = bean.data.serverurl;
                    //初始化链接
                    Urls.initUrls();
                }

                // Both countdown values go through Integer.valueOf, which throws on a non-numeric
                // string.
                if (!TextUtils.isEmpty(bean.data.failWaitSeconds)) {
                    //抓取失败缓冲时间
                    MyConstants.FAIL_COUNTDOWN_SECONDS = Integer.valueOf(bean.data.failWaitSeconds);
                }

                if (!TextUtils.isEmpty(bean.data.successWaitSeconds)) {
                    //抓取成功缓冲时间
                    MyConstants.SUCCESS_COUNTDOWN_SECONDS = Integer.valueOf(bean.data.successWaitSeconds);
                }

                //记录多少天不充值自动给充值值
                if (!TextUtils.isEmpty(bean.data.jicunNdayAutoRecharge)) {
                    MyConstants.jicunNdayAutoRecharge = bean.data.jicunNdayAutoRecharge;
                }

                //是否需要登录时候华为账号登录
                if (!TextUtils.isEmpty(bean.data.is_huawei)) {
                    MyConstants.isNeedShowHuaweiLogin = bean.data.is_huawei.equals("1");
                }


                //是否登录时候需要游客登录
                if (!TextUtils.isEmpty(bean.data.is_guestlogin)) {
                    MyConstants.isNeedShowGuestLogin = bean.data.is_guestlogin.equals("1");
                }

                //是否登录时候需要微信登录
                if (!TextUtils.isEmpty(bean.data.is_weixin)) {
                    MyConstants.isNeedShowWeixinLogin = bean.data.is_weixin.equals("1");
                }

                //是否登录时候需要手机号登录
                if (!TextUtils.isEmpty(bean.data.is_mobile)) {
                    MyConstants.isNeedShowMobileLogin = bean.data.is_mobile.equals("1");
                }

                //是否在微信平台走微信的H5支付
                if (!TextUtils.isEmpty(bean.data.isNeedWxH5Pay)) {
                    MyConstants.isNeedWxH5Pay = bean.data.isNeedWxH5Pay.equals("1");
                }

                //是否允许修改昵称
                if (!TextUtils.isEmpty(bean.data.isCanChangeName)) {
                    MyConstants.isCanChangeName = bean.data.isCanChangeName.equals("1");
                }

                //服务器上配置配置最新动态的分类
                if (!TextUtils.isEmpty(bean.data.titleClassify)) {
                    // The list is rebuilt on each reply, with an all-items entry of index -1 put
                    // first. Example: "a=3,b=5" becomes the entries (全部, -1), (a, 3) and (b, 5).
                    // An item without "=" makes temp[1] throw, and a non-numeric index makes
                    // parseInt throw.
                    MyConstants.titleClassifyBeanList = new ArrayList<>();
                    //为了获取全部数据
                    bean.data.titleClassify = "全部=-1," + bean.data.titleClassify;
                    String[] titleArr = bean.data.titleClassify.split(",");
                    for (String tempTitle : titleArr) {
                        TitleClassifyBean titleClassifyBean = new TitleClassifyBean();
                        String[] temp = tempTitle.split("=");
                        titleClassifyBean.index = Integer.parseInt(temp[1]);
                        titleClassifyBean.title = temp[0];
                        MyConstants.titleClassifyBeanList.add(titleClassifyBean);
                    }
                }

                //服务器上配置福利的相关字段
                if (!TextUtils.isEmpty(bean.data.benefitData)) {
                    //标题=链接
                    String[] tmp = bean.data.benefitData.split("=");
                    // With no "=" only the title is set, and fuliUrl keeps its earlier value.
                    // Parts after the second "=" are ignored.
                    MyConstants.fuliTitle = tmp[0];
                    if (tmp.length > 1) {
                        MyConstants.fuliUrl = tmp[1];
                    }
                }
                //过滤用户的配送信息
                if (!TextUtils.isEmpty(bean.data.filterAddrs)) {
                    //描述=提示=参考1,参考2,参考3
                    String[] tmp = bean.data.filterAddrs.split("=");
                    // Needs at least three "="-separated parts. Example: "d=t=x,y" gives
                    // description d, tips t and the list [x, y]. Fewer parts make tmp[1] or tmp[2]
                    // throw.
                    MyConstants.filterAddrDesc = tmp[0];
                    MyConstants.filterAddrTips = tmp[1];
                    MyConstants.filterAddrList = new ArrayList<>();
                    String[] strings = tmp[2].split(",");
                    for (String temp : strings) {
                        MyConstants.filterAddrList.add(temp);
                    }

                }

                //是否可以使用快速开始按钮的配置
                if (!TextUtils.isEmpty(bean.data.isUseQuickStartBtn)) {
                    MyConstants.isUseQuickStartBtn = bean.data.isUseQuickStartBtn.equals("1");
                }
                //配置厂家uid
                CommonUtil.setFacUidList(bean.data.facUids);//服务器返回的厂家的uid列表
                Log.i("panzhenfeng", "welcome2");
                // Any status other than 1 to 4 does nothing more, and this screen stays open with
                // no next step started.
                switch (status) {
                    case 1:
                    case 2:
                        //判断是否显示广告
                        requestEnterGameBefore();
                        break;
                    case 3://提示更新
                        Log.i("panzhenfeng", "准备显示对话框");
                        showCustomDialog(appCxt.getResources().getText(R.string.hasnewversion_warn).toString(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Set before the page opens so that, if this screen is stopped and
                                // then resumed, onResume continues the flow.
                                mUpdateOpened = true;
                                CommonUtil.openUrl(appCxt, url);

                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Declining skips the ad check and goes straight to choosing the
                                // next screen.
                                requestEnterGame();

                            }
                        });
                        break;
                    case 4://强制更新
                        showCustomDialog(appCxt.getResources().getText(R.string.hasnewversion_must).toString(), "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                CommonUtil.openUrl(appCxt, url);
                                finish();//返回时不再经onResume进入应用

                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // Cancelling a forced update ends the whole process.
                                System.exit(0);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                dismissWaitingDialog();

                Log.i("panzhenfeng", "welcome error");
                // Retry runs requestBaseData again with a new wait dialog, and cancel ends the
                // process. The dialog cannot be dismissed any other way, so the user must pick
                // one.
                showCustomDialog(appCxt.getResources().getText(R.string.requestdatafailed).toString(), "重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        requestBaseData(appCxt);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        System.exit(0);
                    }
                });
            }
        });
    }

    /**
     * 提示用户应用版本处于SDK过期的版本,需要退出
     */
    private void sdkChangeToExitApp(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(getString(R.string.sdkchangetoexitapp));
        builder.setPositiveButton(getString(R.string.exitapp),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        System.exit(0);
                    }
                });
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 是否显示闪屏页
     */
    private boolean isShowSplash() {
        CommonProto.get().getSplashData(getPackageName(), new HttpProtocol.Callback<SplashDataBean>() {
            @Override
            public void onSuccess(SplashDataBean bean) {
                if ("1".equals(bean.getCode())) {

                    isShowSplash = true;
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                isShowSplash = false;
            }
        });
        return isShowSplash;
    }


    /**
     * 判断是否显示开屏广告，不显示则直接进入
     */
    private void requestEnterGameBefore() {
        CommonProto.get().getKPAdsStatus(new HttpProtocol.Callback<AdsStatusBean>() {
            @Override
            public void onSuccess(AdsStatusBean bean) {
                // Only status "1" starts an ad load. Any other status, like a failed request,
                // skips the ad.
                if (bean.getData().getStatus().equals("1")) {
                    //显示
                    //加载广告
                    loadSplashAd();
                    isShowAd = true;
                } else {
                    requestEnterGame();
                }
            }


            @Override
            public void onFailed(int code, ErrorMsgException e) {
                requestEnterGame();
            }
        });
    }

    /**
     * 进入游戏
     */
    private void requestEnterGame() {
        // 首次启动先进引导页，由引导页检查登录
        if (ImConstants.IS_NEED_GUIDE_PAGE && PrefUtil.getDefault().getBoolean(AppConstant.KEY_FIRST_START, true)) {
            startActivity(GuidePageActivity.class);
            finish();
            return;
        }
        // The splash data is fetched again only to decide the next screen. Code "1" hands off to
        // SplashActivity, which fetches and shows the data itself; any other code or a failure
        // runs the login check here.
        CommonProto.get().getSplashData(getPackageName(), new HttpProtocol.Callback<SplashDataBean>() {
            @Override
            public void onSuccess(SplashDataBean bean) {
                if ("1".equals(bean.getCode())) {
                    startActivity(SplashActivity.class);
                    finish();
                } else {
                    // Same routing as in SplashActivity: a logged-in user goes home. Otherwise the
                    // TXLoginMgr session ends, the server session also ends when isLogoutServer is
                    // true, and the login screen opens.
                    new LoginHelper(WelcomeActivity.this).checkLogin(100, new LoginHelper.CheckLoginCallback() {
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
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                new LoginHelper(WelcomeActivity.this).checkLogin(100, new LoginHelper.CheckLoginCallback() {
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


    /**
     * title labels the positive button and cancelMsg the negative one. setCancelable(false) blocks
     * dismissal by the back key or an outside touch, so one of the two buttons must be pressed.
     */
    private void showCustomDialog(String msg, String title, DialogInterface.OnClickListener
            buttonClickListener, String cancelMsg, DialogInterface.OnClickListener cancelBtnClickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);
        builder.setMessage(msg);
        builder.setNegativeButton(cancelMsg, cancelBtnClickListener);
        builder.setPositiveButton(title, buttonClickListener);
        builder.setCancelable(false);
        Log.i("panzhenfeng", "显示对话框3");
        builder.show();
        Log.i("panzhenfeng", "显示对话框4");
    }

    /**
     * 加载开屏广告。
     */
    private void loadSplashAd() {
        //创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("823045505")
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();

        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @MainThread
            @Override
            public void onError(int code, String message) {
                Log.d(TAG, message + " " + code);
                // Error and SDK timeout both move on unless another outcome already did; only the
                // error also shows its message.
                if (mHasLoaded) {
                    return;
                }
                mHasLoaded = true;
                showToast(message);
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onTimeout() {
                if (mHasLoaded) {
                    return;
                }
                mHasLoaded = true;
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // An ad that comes after the timeout or an error has moved on is not shown.
                if (mHasLoaded) {
                    return;
                }
                splash_container.setVisibility(View.VISIBLE);//显示广告控件
                mHasLoaded = true;
                // The ad arrived, so the timeout message is dropped and cannot cut the ad short.
                // With a null ad, the flow goes straight on to the next screen.
                mHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    goToMainActivity();
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Old children are removed so only this ad's view is in the container.
                mSplashContainer.removeAllViews();
                //把SplashView 添加到ViewGroup中
                mSplashContainer.addView(view);

                //设置SplashView的交互监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                    }

                    // Skipping and the end of the ad's own countdown (onAdTimeOver) both move on
                    // to the next screen; clicks and impressions are only logged.
                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        goToMainActivity();
                    }
                });
            }
        }, AD_TIME_OUT);

    }


}
