/*
 * Runs the user's profile page: on create it fetches the profile (avatar, sex icon, nickname, ID,
 * coins, unread messages), the reward texts and an in-house banner ad, and each callback fills
 * only its own views. It also runs two reward-video ad flows, a TT video preloaded into
 * mttRewardVideoAd and a RewardVideoAD instance. initCoin fetches adType, sy_counts and msg, which
 * the ad row's tap handler reads to choose between them. A finished video reloads the next ad,
 * asks the server for free coins and calls initCoin again. A store-comment reward is timed from
 * goToAppComment to onActivityResult, and avatar picks come back through getImageList for upload.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.LogPlus;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.rx.SuccessFailureAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tellario.clickeffect.CELinearLayout;
import com.lzy.imagepicker.bean.ImageItem;
import com.peltarel.zhuawawa.MyConstants;
import com.peltarel.zhuawawa.ad.bean.AdBean;
import com.peltarel.zhuawawa.ad.network.AdNetWorkHttp;
import com.peltarel.zhuawawa.ad.widget.MineAdView;
import com.peltarel.zhuawawa.mine.bean.ExcitationBean;
import com.peltarel.zhuawawa.mine.bean.ExcitationCoinBean;
import com.peltarel.zhuawawa.mine.bean.GetHeadingBean;
import com.peltarel.zhuawawa.mine.bean.GetInfoBean;
import com.peltarel.zhuawawa.mine.bean.RewardInfoBean;
import com.peltarel.zhuawawa.mine.bean.UserGetClickFreeCoinBean;
import com.peltarel.zhuawawa.mine.bean.UserGetFreeCoin2Bean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.widget.DoublePhotoActivity;
import com.peltarel.zhuawawa.router.RouterComponent;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import com.trello.rxlifecycle2.android.ActivityEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Bound views are read as ready in onCreate, right after super.onCreate returns; none of them is
 * assigned in this class.
 */
public class MineActivity extends DoublePhotoActivity {
    @BindView(com.peltarel.zhuawawa.R.id.message_num)
    TextView mMessageNum;
    @BindView(com.peltarel.zhuawawa.R.id.image)
    ImageView mImage;
    @BindView(com.peltarel.zhuawawa.R.id.sex)
    ImageView mSex;
    @BindView(com.peltarel.zhuawawa.R.id.name)
    TextView mName;
    @BindView(com.peltarel.zhuawawa.R.id.ID)
    TextView mID;
    @BindView(com.peltarel.zhuawawa.R.id.myCoins)
    TextView mMyCoins;
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(com.peltarel.zhuawawa.R.id.fulima)
    CELinearLayout mFulima;
    /**
     * -1 means no comment reward is pending. goToAppComment sets it only when the reward text is
     * non-empty, and onActivityResult resets it before claiming, so one store visit can claim at
     * most once.
     */
    private long mAppCommentStartTime = -1;
    @BindView(com.peltarel.zhuawawa.R.id.reward_app_comment)
    TextView mRewardAppComment;
    @BindView(com.peltarel.zhuawawa.R.id.reward_invite_friend)
    TextView mRewardInviteFriend;
    @BindView(com.peltarel.zhuawawa.R.id.ad_view)
    MineAdView mAdView;
    /**
     * Created in initAds. loadAd dereferences it, so initAds must run before the first loadAd
     * call.
     */
    private TTAdNative mTTAdNative;
    //看广告可得的金币数
    @BindView(com.peltarel.zhuawawa.R.id.reward_invite_ad)
    TextView reward_invite_ad;
    /**
     * Remaining ad views from initCoin. It stays -1 until the server answers, and only an explicit
     * 0 blocks the ad row, so taps made before the reply go through.
     */
    private int sy_counts = -1;
    /**
     * Default text for the daily-limit toast ("daily limit reached, try again tomorrow"); initCoin
     * replaces it with the server's message.
     */
    private String msg = "今日次数已达上限，请明日再试！";
    /**
     * Selects the ad flow in onViewClicked: 3 uses RewardVideoAD, and 1 or any other value uses
     * the TT video. Until initCoin answers the default 1 applies.
     */
    private int adType = 1;
    @BindView(com.peltarel.zhuawawa.R.id.myad_cellt) CELinearLayout myad_cellt;
    @BindView(com.peltarel.zhuawawa.R.id.myad_cellt_line) View myad_cellt_line;
    @BindView(com.peltarel.zhuawawa.R.id.myyouhui) CELinearLayout offercard;
    @BindView(com.peltarel.zhuawawa.R.id.mycollect) CELinearLayout mycollect;
    private EditText posId;
    private CheckBox posIdCheckBox;
    @Override
    protected int getLayoutID() {
        return com.peltarel.zhuawawa.R.layout.activity_mine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views bound to this activity are used only after this call.
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // These three requests are independent, and their callbacks may arrive in any order.
        getUserInfo();
        getRewardInfo();
        getAdInfo();
        // Hides the welfare-code row when no title is set; the click handler separately checks
        // fuliUrl before navigating.
        if (TextUtils.isEmpty(MyConstants.fuliTitle)) {
            mFulima.setVisibility(View.GONE);
        } else {
            mFulima.setVisibility(View.VISIBLE);
        }
        // Must come before loadAd because it creates mTTAdNative; it also starts initCoin.
        initAds();
        // Preloads one TT reward video so the first tap on the ad row can show it at once.
        loadAd("YOUR_TT_CODE_ID", 1);
        loadGDTAd();
    }

    /**
     * Fetches an excitation text and toasts it only when the code equals CODE_SUCCESS; failures
     * stay silent. It runs just before showGDTAd when adType is 3.
     */
    private void initExcitation() {
        MineNetWorkHttp.get().getExcitation(new HttpProtocol.Callback<ExcitationBean>() {
            @Override
            public void onSuccess(ExcitationBean excitationBean) {
                if (excitationBean.getCode() == HttpProtocol.CODE_SUCCESS) {
                    Toast.makeText(MineActivity.this, excitationBean.getData().getExcitation_content(), Toast.LENGTH_SHORT)
                            .show();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException errorMsgException) {

            }
        });
    }

    /**
     * Asks the server for click coins and toasts the reply only when the code is the string "1",
     * not the numeric CODE_SUCCESS used elsewhere. It is reached on the first RewardVideoAD click
     * and on the first download-active event of a TT ad.
     */
    private void getExcitation() {
        MineNetWorkHttp.get().getExcitationCoin(new HttpProtocol.Callback<ExcitationCoinBean>() {
            @Override
            public void onSuccess(ExcitationCoinBean excitationCoinBean) {
                if ("1".equals(excitationCoinBean.getCode())) {
                    Toast.makeText(MineActivity.this, excitationCoinBean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException errorMsgException) {

            }
        });
    }


    /**
     * Replaced by a new instance on every loadGDTAd call.
     */
    private RewardVideoAD rewardVideoAD;
    /**
     * True only after onADLoad fires for the current instance; showGDTAd requires it before
     * showing.
     */
    private boolean adLoaded;
    //广点通广告的点击激励只领取一次
    private boolean isClickGDT = false;

    private void loadGDTAd() {
        // Each call builds a new ad object with its own listener; the previous instance is simply
        // dropped.
        rewardVideoAD = new RewardVideoAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {//广告加载成功，可在此回调后进行广告展示
                adLoaded = true;
                Log.i("gdtad", "adload");
            }

            @Override
            public void onVideoCached() {
                Log.i("gdtad", "onVideoCached");
            }

            @Override
            public void onADShow() {
                Log.i("gdtad", "onADShow");
            }

            @Override
            public void onADExpose() {
                Log.i("gdtad", "onADExpose");
            }

            @Override
            public void onReward() {//广告视频播放完成，可以在此回调进行奖励发放
                Log.i("gdtad", "onReward");
                // Loads a fresh ad before claiming, so the next tap has a new unshown instance to
                // show.
                loadGDTAd();
                MineNetWorkHttp.get().getClickFreeCoin(new HttpProtocol.Callback<UserGetClickFreeCoinBean>() {
                    @Override
                    public void onSuccess(UserGetClickFreeCoinBean bean) {
                        if ("1".equals(bean.getCode())) {
                        }
                        // Runs whatever the reply code is, so sy_counts and the coin text are
                        // refreshed after every claim.
                        initCoin();
                        Toast.makeText(MineActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException errorMsgException) {

                    }
                });
            }

            @Override
            public void onADClick() {
                // Only the first click in this activity's life triggers getExcitation; later
                // clicks only log.
                if (!isClickGDT) {
                    isClickGDT = true;
                    getExcitation();
                }
                Log.i("gdtad", "onADClick");
            }

            @Override
            public void onVideoComplete() {//视频素材播放完毕，广告流程结束
                Log.i("gdtad", "onVideoComplete");
            }

            @Override
            public void onADClose() {//广告被关闭
                Log.i("gdtad", "onADClose");
            }

            @Override
            public void onError(AdError adError) {//广告流程出错
                Log.i("gdtad", "onError==          " + adError.getErrorMsg() + "    ==     " + adError.getErrorCode());
                // Error code 4002 sends two permission analytics events and a toast asking the
                // user to allow location and storage. Any other code sends one event and a retry
                // toast. Both paths then call checkAndRequestPermission, whose result arrives in
                // onRequestPermissionsResult.
                if (adError.getErrorCode() == 4002) {
                    CommonUtil.sendUmengClickEvent(getApplicationContext(), "gdt_qx");
                    CommonUtil.sendUmengClickEvent(getApplicationContext(), "user_qx");
                    Toast.makeText(MineActivity.this, "广告加载失败，请允许使用定位、存储等状态", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    CommonUtil.sendUmengClickEvent(getApplicationContext(), "gdt_qt");
                    Toast.makeText(MineActivity.this, "广告加载失败，请重新再试", Toast.LENGTH_SHORT).show();
                }
                checkAndRequestPermission();
            }
        });
        // Cleared after the new instance is built and before loading, so showGDTAd waits for this
        // instance's onADLoad.
        adLoaded = false;
        rewardVideoAD.loadAD();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reloads the RewardVideoAD for any request code and any grant result.
        loadGDTAd();
    }

    /**
     * Holds at most one preloaded TT ad. onViewClicked sets it to null after showing, so each
     * loaded ad is shown once.
     */
    private TTRewardVideoAd mttRewardVideoAd;

    private void loadAd(String codeId, int orientation) {
        // The slot carries the code id, deep-link support, a 1080x1920 image size, the current
        // user id and the requested orientation. The ad arrives asynchronously in
        // onRewardVideoAdLoad, and onError only toasts the SDK message.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920).setUserID(UserHelper.get().getId())//用户id
                .setOrientation(orientation)//期望视频的播放方向
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(MineActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            //视频广告加载后，视频资源缓存到本地的回调

            @Override
            public void onRewardVideoCached() {
            }

            //视频广告的素材加载完毕的回调

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Replaces any earlier ad that was not shown; the listeners below are attached to
                // this new object.
                mttRewardVideoAd = ad;

                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoError() {
                        // Sends an analytics event and a toast; no reload is started here.
                        CommonUtil.sendUmengClickEvent(getApplicationContext(), "csj_shibai");
                        Toast.makeText(MineActivity.this, "广告视频出现错误！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        //                        rewardAmount奖励的数量
                        //                        rewardName奖励的名称

                        Log.i("verifya", "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        // Preloads the next TT ad before claiming coins. The coin grant comes from
                        // getClickFreeCoin, while the callback's arguments go only to the log.
                        loadAd("YOUR_TT_CODE_ID", 1);
                        MineNetWorkHttp.get().getClickFreeCoin(new HttpProtocol.Callback<UserGetClickFreeCoinBean>() {
                            @Override
                            public void onSuccess(UserGetClickFreeCoinBean bean) {
                                if ("1".equals(bean.getCode())) {

                                }
                                // Refreshes the remaining count and reward text whatever the reply
                                // code is.
                                initCoin();
                                Toast.makeText(MineActivity.this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailed(int code, ErrorMsgException errorMsgException) {

                            }
                        });
                    }
                });
                // Shows the download bar for app-install ads; the listener below toasts each
                // download state.
                mttRewardVideoAd.setShowDownLoadBar(true);
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Clearing the flag lets the next onDownloadActive show its toast and call
                        // getExcitation again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // onDownloadActive can repeat while progress changes; this flag keeps the
                        // toast and getExcitation to the first call.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(MineActivity.this, "下载中，点击下载区域暂停", Toast.LENGTH_SHORT).show();
                            getExcitation();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(MineActivity.this, "下载暂停，点击下载区域继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(MineActivity.this, "下载失败，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Toast.makeText(MineActivity.this, "下载完成，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Toast.makeText(MineActivity.this, "安装完成，点击下载区域打开", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void initAds() {
        // Takes the shared manager, asks for SDK permissions if needed and builds the native
        // loader on the application context, then fetches the ad-row settings.
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
        initCoin();
    }

    private void initCoin() {
        // Fetches the ad-row settings from the server.
        MineNetWorkHttp.get().getFreeCoin2(new HttpProtocol.Callback<UserGetFreeCoin2Bean>() {
            @Override
            public void onSuccess(UserGetFreeCoin2Bean bean) {
                // On success it fills the reward coin text, sy_counts, msg and adType and shows
                // the row with its divider. A code of -1, in onSuccess or in onFailed, hides both.
                // Any other code leaves them as they were.
                if (bean.getCode() == HttpProtocol.CODE_SUCCESS) {
                    // Prefixing "" turns the value into a String, so setText takes it as text and
                    // not as a resource id.
                    reward_invite_ad.setText("" + bean.getData().getSee_ad_coin());
                    sy_counts = bean.getData().getSy_counts();
                    msg = bean.getData().getMsg();
                    adType = bean.getData().getMy_android_ad();
                    myad_cellt_line.setVisibility(View.VISIBLE);
                    myad_cellt.setVisibility(View.VISIBLE);
                } else if (bean.getCode() == -1) {
                    myad_cellt_line.setVisibility(View.GONE);
                    myad_cellt.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException errorMsgException) {
                if (code == -1) {
                    myad_cellt_line.setVisibility(View.GONE);
                    myad_cellt.setVisibility(View.GONE);
                }
            }
        });
    }

    //获取个人信息
    private void getUserInfo() {
        // Fills the profile views from the server reply; a failure only toasts the error message.
        MineNetWorkHttp.get().getInfo(new HttpProtocol.Callback<GetInfoBean>() {
            @Override
            public void onSuccess(GetInfoBean getInfoBean) {
                // A count of 0 clears the badge text; any other count is shown as a number, e.g. 5
                // shows "5".
                if (getInfoBean.data.noread == 0) {
                    mMessageNum.setText("");
                } else {
                    mMessageNum.setText(String.valueOf(getInfoBean.data.noread));
                }
                GetInfoBean.DataBean data = getInfoBean.data;
                //头像
                LogPlus.e(data.avatar);
                // Shows the default avatar until the image loads, with no fade animation and full
                // disk caching; the custom target puts the drawable straight into mImage.
                Glide.with((Activity) getActivity()).load(data.avatar)
                        .placeholder(com.peltarel.zhuawawa.R.drawable.default_avatar)
                        .dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(new ImageViewTarget<GlideDrawable>(mImage) {
                            @Override
                            protected void setResource(GlideDrawable resource) {
                                mImage.setImageDrawable(resource);
                            }
                        });
                // "1" picks the male icon and "2" the female icon; any other value leaves the
                // current icon unchanged.
                switch (data.sex) {
                    case "1":
                        mSex.setImageResource(com.peltarel.zhuawawa.R.mipmap.ic_man_02);
                        break;
                    case "2":
                        mSex.setImageResource(com.peltarel.zhuawawa.R.mipmap.ic_lady_02);
                        break;
                }

                mName.setText(data.user_nicename);
                // For example, id 1024 shows as "ID:1024".
                mID.setText("ID:" + data.id);
                mMyCoins.setText(data.coin);
            }

            @Override
            public void onFailed(int code, ErrorMsgException errorMsgException) {
                showToast(errorMsgException.getMessage());
            }
        });
    }

    private void getRewardInfo() {
        // Runs on the io scheduler and delivers on the main thread, and it is disposed on DESTROY
        // so no callback touches a destroyed activity's views.
        MineNetWorkHttp.get()
                .rxRewardInfo(UserHelper.get().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MineActivity.this.<RewardInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SuccessFailureAction<RewardInfoBean>() {
                    @Override
                    public void onSuccess(RewardInfoBean bean) {
                        if (mRewardInviteFriend != null) {
                            mRewardInviteFriend.setText(bean.data.inputCodeText);
                        }
                        if (mRewardAppComment != null) {
                            // The text set here decides in goToAppComment whether a comment reward
                            // is tracked; an empty text means no timer is started.
                            mRewardAppComment.setText(bean.data.rateAppText);
                        }
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                    }
                });
    }

    private void getAdInfo() {
        // While this static flag is true the banner stays hidden and no request is made; the
        // banner's close callback is what sets it.
        if (MyConstants.isMineAdClosed) {
            mAdView.setVisibility(View.GONE);
            return;
        }
        AdNetWorkHttp.INSTANCE
                .rxMineAd()
                .observeOn(AndroidSchedulers.mainThread())
                .compose(MineActivity.this.<AdBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new SuccessFailureAction<AdBean>() {
                    @Override
                    public void onSuccess(AdBean bean) {
                        // hasAd gates the pick, and nextInt(n) returns an index from 0 to n-1,
                        // e.g. three ads give 0, 1 or 2.
                        if (bean.hasAd()) {
                            int random = new Random().nextInt(bean.getData().size());
                            mAdView.setAdItem(bean.getData().get(random));
                            mAdView.setVisibility(View.VISIBLE);
                            mAdView.setListener(new MineAdView.AdListener() {
                                @Override
                                public void onAdClick() {
                                    // Clicks only send an analytics event; the banner view itself
                                    // handles the ad's action.
                                    CommonUtil.sendUmengClickEvent(getApplicationContext(), "2_16");
                                }

                                @Override
                                public void onAdClose() {
                                    MyConstants.isMineAdClosed = true;
                                    mAdView.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            mAdView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(ErrorMsgException e) {
                        // Any failure hides the banner, so no empty slot is left on screen.
                        mAdView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the screens opened for a result in onViewClicked; coming back
        // from any of them refreshes the profile.
        if (requestCode == 1) {
            getUserInfo();
        } else if (requestCode == 2 && mAppCommentStartTime > 0 && System.currentTimeMillis() - mAppCommentStartTime > TimeUnit.SECONDS.toMillis(10)) {
            // Reset before the request, so a repeated result cannot claim the reward twice.
            mAppCommentStartTime = -1;
            MineNetWorkHttp.get()
                    .rxAppCommentReward(UserHelper.get().getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(MineActivity.this.<RewardInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new SuccessFailureAction<RewardInfoBean>() {
                        @Override
                        public void onSuccess(RewardInfoBean bean) {
                            // Only a positive amount shows the HTML success text with that amount
                            // and refreshes the profile and reward texts; 0 stays silent.
                            if (bean.data.rate_app_wawabi > 0) {
                                Toast.makeText(getActivity(), CommonUtil.fromHtml(ResUtil.getString(com.peltarel.zhuawawa.R.string.app_comment_success, bean.data.rate_app_wawabi)), Toast.LENGTH_SHORT).show();
                                getUserInfo();
                                getRewardInfo();
                            }
                        }

                        @Override
                        public void onFailure(ErrorMsgException e) {
                            showToast(e.getMessage());
                        }
                    });
        }
    }

    /**
     * The case order does not matter; each id maps to one case, and ids without a case do nothing.
     */
    @OnClick({
            com.peltarel.zhuawawa.R.id.user_messages,
            com.peltarel.zhuawawa.R.id.setting,
            com.peltarel.zhuawawa.R.id.image,
            com.peltarel.zhuawawa.R.id.nameorid,
            com.peltarel.zhuawawa.R.id.appComment,
            com.peltarel.zhuawawa.R.id.user_service,
            com.peltarel.zhuawawa.R.id.myChild,
            com.peltarel.zhuawawa.R.id.fulima,
            com.peltarel.zhuawawa.R.id.myCoins_item, com.peltarel.zhuawawa.R.id.mycollect, com.peltarel.zhuawawa.R.id.myyouhui,
            com.peltarel.zhuawawa.R.id.myad_cellt,
            com.peltarel.zhuawawa.R.id.mysp,
            com.peltarel.zhuawawa.R.id.myInvitation
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.peltarel.zhuawawa.R.id.user_messages:
                // Opened for a result with code 1, so the unread count is refreshed on return.
                startActivityForResult(MyMessageActivity.class, 1);
                CommonUtil.sendUmengClickEvent(this, "2_13");
                break;
            case com.peltarel.zhuawawa.R.id.setting:
                startActivity(SystemSettingActivity.class);
                CommonUtil.sendUmengClickEvent(getApplicationContext(), "2_8");
                break;
            case com.peltarel.zhuawawa.R.id.nameorid:
            // Both the name line and the avatar open the single-image picker; getImageList reacts
            // only to SingleItem with ItemOne.
            case com.peltarel.zhuawawa.R.id.image:
                showSingleItem(ShapeItem.Rectangle, SingleItem.ItemOne);
                CommonUtil.sendUmengClickEvent(getApplicationContext(), "2_14");
                break;
            case com.peltarel.zhuawawa.R.id.appComment:
                goToAppComment();
                CommonUtil.sendUmengClickEvent(getApplicationContext(), "2_9");
                break;
            case com.peltarel.zhuawawa.R.id.user_service:
                //客服
                startActivity(new Intent(MineActivity.this, UserServiceActivity.class));
                break;
            case com.peltarel.zhuawawa.R.id.myInvitation:
                startActivityForResult(InvitationCodeActivity.class, 1);
                CommonUtil.sendUmengClickEvent(getApplicationContext(), "2_5");
                break;
            case com.peltarel.zhuawawa.R.id.myChild:
                startActivityForResult(MyChildActivity.class, 1);
                CommonUtil.sendUmengClickEvent(getApplicationContext(), "2_3");
                break;
            case com.peltarel.zhuawawa.R.id.fulima:
                //福利码
                if (TextUtils.isEmpty(MyConstants.fuliUrl)) {
                    showOneToast(com.peltarel.zhuawawa.R.string.nodevelop);
                } else {
                    RouterComponent.navigate(this, MyConstants.fuliUrl, MyConstants.fuliTitle);
                }
                CommonUtil.sendUmengClickEvent(getApplicationContext(), "2_15");
                break;
            case com.peltarel.zhuawawa.R.id.myCoins_item:
                startActivityForResult(CoinsMallActivity.class, 1);
                CommonUtil.sendUmengClickEvent(getApplicationContext(), "2_1");
                break;
            case com.peltarel.zhuawawa.R.id.mycollect:
                startActivity(MyCollectActivity.class);
                break;
            case com.peltarel.zhuawawa.R.id.myyouhui:
                startActivity(OfferCardActivity.class);
                break;
            case com.peltarel.zhuawawa.R.id.myad_cellt:
                // Only a known zero blocks: it toasts msg and skips the analytics and ad logic; -1
                // (not yet known) and positive counts continue.
                if (sy_counts == 0) {
                    Toast.makeText(MineActivity.this, msg, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (adType == 1) {
                    // Shows the preloaded ad once and drops the reference. With nothing preloaded
                    // it starts a load and shows nothing, so the user has to tap again after the
                    // load finishes.
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.showRewardVideoAd(this);
                        mttRewardVideoAd = null;
                    } else {
                        loadAd("YOUR_TT_CODE_ID", 1);
                    }
                } else if (adType == 3) {
                    // Toasts the excitation text and then shows or reloads the RewardVideoAD.
                    initExcitation();
                    showGDTAd();
                } else {
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.showRewardVideoAd(this);
                        mttRewardVideoAd = null;
                    } else {
                        loadAd("YOUR_TT_CODE_ID", 1);
                    }
                }
                break;
            case com.peltarel.zhuawawa.R.id.mysp:
                startActivity(MyGamePieceActivity.class);
                break;
        }
    }

    private void showGDTAd() {
        // Shows the ad only when it is loaded, not yet shown and at least 4000 ms away from expiry
        // on the elapsedRealtime clock. For example, with expiry at 100 000 and now at 97 000, 97
        // 000 < 96 000 is false, so it reloads. Every case that reloads shows nothing on this tap.
        if (adLoaded && rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {//广告是否已展示过
                long delta = 4000;//广告过期时间的buffer，单位ms
                //广告是否过期
                if (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta)) {
                    rewardVideoAD.showAD();
                } else {
                    loadGDTAd();
                }
            } else {
                loadGDTAd();
            }
        } else {
            loadGDTAd();
        }
    }

    /**
     * Shared by every loaded TT ad and cleared only by onIdle; it keeps the download toast and
     * getExcitation to one call per download.
     */
    private boolean mHasShowDownloadActive = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so MobclickAgent can measure page sessions.
        MobclickAgent.onPause(getActivity());
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    //跳转到应用市场评论
    private void goToAppComment() {
        // Opens this app's own store page through a market URI; if no activity can handle it, the
        // method does nothing.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // With no reward text it opens the chooser plainly. Otherwise it records the start
            // time and uses request code 2, which onActivityResult checks for the 10-second rule.
            if (TextUtils.isEmpty(mRewardAppComment.getText())) {
                startActivity(Intent.createChooser(intent, ResUtil.getString(com.peltarel.zhuawawa.R.string.app_name)));
            } else {
                mAppCommentStartTime = System.currentTimeMillis();
                startActivityForResult(Intent.createChooser(intent, ResUtil.getString(com.peltarel.zhuawawa.R.string.app_name)), 2);
            }
        }
    }

    @Override
    public void getImageList(final List<ImageItem> images, List<File> files, final int selectItemType, final int compressMultiple) {
        // Only a single pick of the first item uploads. Only the first file is sent, and on success
        // the local file, not a server URL, is shown as the avatar.
        if (selectItemType == SelectItemType.SingleItem) {
            if (compressMultiple == SingleItem.ItemOne) {
                // The waiting dialog is dismissed in both upload callbacks.
                showWaitingDialog(getString(com.peltarel.zhuawawa.R.string.wait), true);
                // files must hold at least one entry, since get(0) throws
                // IndexOutOfBoundsException on an empty list.
                final File file = files.get(0);
                MineNetWorkHttp.get().getHeading(file, new HttpProtocol.Callback<GetHeadingBean>() {
                    @Override
                    public void onSuccess(GetHeadingBean bean) {
                        dismissWaitingDialog();
                        showToast(getString(com.peltarel.zhuawawa.R.string.setscuess));
                        GlideUtil.loadCircleImg(MineActivity.this, file, mImage);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException errorMsgException) {
                        dismissWaitingDialog();
                        showToast(errorMsgException.getMessage());
                    }
                });
            }
        }
    }
}
