/*
 * Runs a sign-in lottery wheel whose draw can be gated behind a rewarded video ad from one of two
 * ad SDKs (TT or GDT). onCreate binds views, loads the prize list and draw state, prepares both
 * ads, and fetches server flags that decide whether an ad plays and which SDK plays it. Starting
 * the wheel either plays an ad, whose close callback requests the draw result, or requests the
 * result directly. The result's award id stops the wheel, and the wheel's stop callback opens a
 * dialog built from the name, type and num fields that the result request stored.
 */
package com.peltarel.zhuawawa.lottery;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.dialog.LotteryResultDialog;
import com.peltarel.zhuawawa.lottery.ld.LuckyDrawView;
import com.peltarel.zhuawawa.mine.bean.ExcitationBean;
import com.peltarel.zhuawawa.mine.bean.ExcitationCoinBean;
import com.peltarel.zhuawawa.mine.bean.SignLotteryVideoIcon2Bean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.network.SignListBean;
import com.peltarel.zhuawawa.mine.network.SignLotteryResultBean;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.minenia.luckywawa.R;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;

public class LotteryActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    private LuckyDrawView luckDrawView;
    private Button mStopBtn;
    private Button surfaceBtn, is_can_show_ad_btn;
    /**
     * Set from a server flag: 1 makes start() play an ad before drawing, and any other value
     * (including the initial 0) requests the result at once.
     */
    private int is_show_icon;//是否显示抽奖广告
    /**
     * Chosen by the server: 3 plays the GDT ad, while 1 or any other value plays the TT ad. It
     * stays 1 until initAdsVisibility succeeds.
     */
    private int adType = 1;

    /**
     * 加载广告返回的广告
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;
    /**
     * True only between the GDT onADLoad callback and the next loadGDTAd call, and showGDTAd shows
     * nothing unless it is set.
     */
    private boolean adLoaded = false;
    /**
     * Limits the download-started toast and the bonus coin request to once per download run, until
     * the download listener reports idle again.
     */
    private boolean mHasShowDownloadActive = false;

    private RewardVideoAD rewardVideoAD;
    /**
     * Set by the first GDT ad click so that later clicks in this activity do not request bonus
     * coins again. Nothing in this class resets it.
     */
    private boolean isClickGDT = false;

    /**
     * name, type and num hold the last successful draw result and are read by the wheel's stop
     * callback to build the dialog. Before any result they are null, 0 and 0.
     */
    private String name;
    private int type;
    private int num;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.leftExit(this);

        // initView must run first, because loadGDTAd below touches is_can_show_ad_btn
        // synchronously and the network callbacks use luckDrawView.
        initView();

        initData();

        // initAds creates mTTAdNative, which loadAd needs, so it must come before that call.
        initAds();
        loadAd("YOUR_CSJ_CODE_ID", 1);
        initAdsVisibility();
        loadGDTAd();
    }

    /**
     * Shows the loaded GDT ad only if it has not been shown and is not close to expiring. In every
     * other case it starts a fresh load instead, and the user has to start the wheel again once
     * the load finishes.
     */
    private void showGDTAd() {
        if (adLoaded && rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {// 此条广告未曝光过
                long delta = 4000L;// 给广告过期时间留出余量，确保广告没过期
                // For example, with an expire timestamp of 100000 the ad is shown only while
                // elapsedRealtime is below 96000. From 96000 on it is reloaded instead.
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
     * Replaces rewardVideoAD with a new instance on each call, so from then on the callbacks of
     * the new listener drive adLoaded and the button.
     */
    private void loadGDTAd() {
        rewardVideoAD = new RewardVideoAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                // Marks the ad as ready and hides the manual reload button that loadGDTAd made
                // visible.
                adLoaded = true;
                is_can_show_ad_btn.setVisibility(View.GONE);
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
            public void onReward() {
                Log.i("gdtad", "onReward");
                //观看完广告，得到监听事件
                MineNetWorkHttp.get().getSignLotteryVideoIconWatch(new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Toast.makeText(LotteryActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {

                    }
                });
            }

            @Override
            public void onADClick() {
                // Only the first click on a GDT ad in this activity asks for bonus coins.
                if (!isClickGDT) {
                    isClickGDT = true;
                    getExcitation();
                }
                Log.i("gdtad", "onADClick");
            }

            @Override
            public void onVideoComplete() {
                Log.i("gdtad", "onVideoComplete");
            }

            @Override
            public void onADClose() {
                Log.i("gdtad", "onADClose");
                // Closing the ad is what requests the draw result, whose award id then stops the
                // wheel.
                getLotteryResult();
            }

            @Override
            public void onError(AdError adError) {
                Log.i("gdtad", "onError==          " + adError.getErrorMsg() + "    ==     " + adError.getErrorCode());
                // Error code 4002 sends its own tracking events and a toast asking the user to
                // allow location and storage access. Other codes send a generic retry toast. Both
                // paths then call checkAndRequestPermission.
                if (adError.getErrorCode() == 4002) {
                    CommonUtil.sendUmengClickEvent(getApplicationContext(), "gdt_qx");
                    CommonUtil.sendUmengClickEvent(getApplicationContext(), "user_qx");
                    Toast.makeText(LotteryActivity.this, "广告加载失败，请允许使用定位、存储等状态", Toast.LENGTH_SHORT).show();
                } else {
                    CommonUtil.sendUmengClickEvent(getApplicationContext(), "gdt_qt");
                    Toast.makeText(LotteryActivity.this, "广告加载失败，请重新再试", Toast.LENGTH_SHORT).show();
                }
                checkAndRequestPermission();
            }
        });
        // Reset after the new instance is created and before loading starts, so showGDTAd cannot
        // show an ad while this load is pending. The reload button stays visible until onADLoad
        // hides it.
        adLoaded = false;
        is_can_show_ad_btn.setVisibility(View.VISIBLE);
        rewardVideoAD.loadAD();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Reloads the GDT ad once every requested permission is granted.
        if (grantResults.length == 0) {
            // An empty result array, as when the permission request is interrupted, leaves the ad
            // unloaded.
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        loadGDTAd();
    }

    @Override
    protected int getLayoutID() {
        return com.peltarel.zhuawawa.R.layout.activity_lottery;
    }

    /**
     * 是否展示广告Icon
     */
    private void initAdsVisibility() {
        // Sets is_show_icon and adType from the server and toggles the wheel's video button. On
        // failure, both fields keep their current values.
        MineNetWorkHttp.get().getSignLotteryVideoIcon2(new HttpProtocol.Callback<SignLotteryVideoIcon2Bean>() {
            @Override
            public void onSuccess(SignLotteryVideoIcon2Bean signLotteryVideoIcon2Bean) {
                if (signLotteryVideoIcon2Bean.getCode() == HttpProtocol.CODE_SUCCESS) {
                    is_show_icon = signLotteryVideoIcon2Bean.getData().getIs_show_icon();
                    adType = signLotteryVideoIcon2Bean.getData().getSign_android_ad();
                    if (is_show_icon == 1) {//1=>展示
                        luckDrawView.setVideoBtnVisibilty(View.VISIBLE);
                    } else {
                        luckDrawView.setVideoBtnVisibilty(View.GONE);
                    }
                    // This check runs after the is_show_icon check, so is_show alone decides the
                    // final button visibility: 1 hides it and anything else shows it.
                    if (signLotteryVideoIcon2Bean.getData().getIs_show() == 1) {
                        luckDrawView.setVideoBtnVisibilty(View.GONE);

                    } else {
                        luckDrawView.setVideoBtnVisibilty(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });
    }

    /**
     * Requests one TT rewarded video for the given code id and orientation. The loaded ad is
     * stored in mttRewardVideoAd, which start() later uses and clears.
     */
    private void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(UserHelper.get().getId())//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only shown as a toast. If mttRewardVideoAd is null, start()
                // shows a toast asking the user to load the ad first.
                Toast.makeText(LotteryActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
            }

            //视频广告素材加载完成的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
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
                        // As with the GDT ad, closing this ad requests the draw result that stops
                        // the wheel.
                        getLotteryResult();
                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onVideoError() {
                        CommonUtil.sendUmengClickEvent(getApplicationContext(), "csj_shibai");
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        //观看完广告，得到监听事件
                        LogPlus.i("verify", "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        // Called only when rewardVerify is true.
                        if (!rewardVerify) {
                            return;
                        }
                        MineNetWorkHttp.get().getSignLotteryVideoIconWatch(new HttpProtocol.Callback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                Toast.makeText(LotteryActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailed(int code, ErrorMsgException e) {

                            }
                        });
                    }
                });
                //视频下载的监听
                mttRewardVideoAd.setShowDownLoadBar(true);
                // These download callbacks only show progress toasts, except the first active
                // event of each run, which also asks for bonus coins.
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // Resetting here lets the next download run show its toast and request
                        // coins again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(LotteryActivity.this, "下载中，点击下载区域暂停", Toast.LENGTH_SHORT).show();
                            // Runs once per download run, together with the toast.
                            getExcitation();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(LotteryActivity.this, "下载暂停，点击下载区域继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(LotteryActivity.this, "下载失败，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Toast.makeText(LotteryActivity.this, "下载完成，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Toast.makeText(LotteryActivity.this, "安装完成，点击下载区域打开", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    private void initAds() {
        //创建TTAdNative对象
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //申请部分权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
    }

    private void initData() {
        // Fills the wheel with the server's prize list. When is_choujiang is 1, it swaps the start
        // image and shows the overlay button, whose click shows a toast saying today's draw is
        // already used.
        MineNetWorkHttp.get().getSignList(new HttpProtocol.Callback<SignListBean>() {
            @Override
            public void onSuccess(SignListBean signListBean) {
                ArrayList<SignListBean.DataBean.AwardListBean> award_list = signListBean.getData().getAward_list();
                luckDrawView.setData(award_list);
                if (signListBean.getData().getIs_choujiang() == 1) {
                    surfaceBtn.setVisibility(View.VISIBLE);
                    luckDrawView.setStartResource(com.peltarel.zhuawawa.R.mipmap.yiqiandaochoujiang);
                } else {
                    surfaceBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Shows the server's encouragement text only when the response code equals CODE_SUCCESS. It is
     * called together with showGDTAd when the GDT ad is chosen.
     */
    private void initExcitation() {
        MineNetWorkHttp.get().getExcitation(new HttpProtocol.Callback<ExcitationBean>() {
            @Override
            public void onSuccess(ExcitationBean excitationBean) {
                if (excitationBean.getCode() == HttpProtocol.CODE_SUCCESS) {
                    Toast.makeText(LotteryActivity.this, excitationBean.getData().getExcitation_content(), Toast.LENGTH_SHORT).show();

                }
            }

            @Override
            public void onFailed(int i, ErrorMsgException e) {

            }
        });
    }

    private void getExcitation() {

        MineNetWorkHttp.get().getExcitationCoin(new HttpProtocol.Callback<ExcitationCoinBean>() {
            @Override
            public void onSuccess(ExcitationCoinBean t) {
                // Success here is the string code "1", unlike the numeric CODE_SUCCESS checks
                // elsewhere. Other codes and failures produce no message.
                if ("1".equals(t.getCode())) {
                    Toast.makeText(LotteryActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int i, ErrorMsgException e) {

            }
        });
    }

    /**
     * Asks the server for the draw result, stores its prize fields for the dialog, then stops the
     * wheel on the returned award id.
     */
    private void getLotteryResult() {
        MineNetWorkHttp.get().getSignLotteryResultList(new HttpProtocol.Callback<SignLotteryResultBean>() {
            @Override
            public void onSuccess(SignLotteryResultBean signLotteryResultBean) {
                SignLotteryResultBean.DataBean.AwardListBean award_list = signLotteryResultBean.getData().getAward_list();
                int award_id = award_list.getAward_id();
                name = award_list.getName();
                type = award_list.getType();
                num = award_list.getNum();

                luckDrawView.stop(award_id);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                showToast(e.getMessage());
                // On failure the wheel still stops, on award 0, and the stop listener reads
                // whatever result fields remain. Before any success type is 0, so it shows the
                // no-prize message.
                luckDrawView.stop(0);
            }
        });
    }

    private void initView() {
        luckDrawView = findViewById(com.peltarel.zhuawawa.R.id.luck_draw);
        mStopBtn = findViewById(com.peltarel.zhuawawa.R.id.stop);
        surfaceBtn = findViewById(com.peltarel.zhuawawa.R.id.is_can_draw_btn);
        is_can_show_ad_btn = findViewById(com.peltarel.zhuawawa.R.id.is_can_show_ad_btn);
        is_can_show_ad_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadGDTAd();
            }
        });

        surfaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(LotteryActivity.this, "今日已抽过奖！请明日再来", Toast.LENGTH_SHORT).show();
            }
        });
        mStopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Math.random() is in [0, 1), so index runs from 0 to 6. For example, 0.99 gives
                // 6.93, which casts to 6. This stops the wheel without asking the server for a
                // result.
                int index = (int) (Math.random() * 7);
                Log.i("MainActivity", index + "");
                luckDrawView.stop(index);
            }
        });
        luckDrawView.setOnLuckyDrawListener(new LuckyDrawView.OnLuckyDrawListener() {

            @Override
            public void start() {
                // With ads on, adType 3 plays the GDT ad, and 1 or any other value plays the TT
                // ad. The TT ad is cleared after one showing so the same ad is not shown twice.
                if (is_show_icon == 1) {
                    if (adType == 1) {
                        if (mttRewardVideoAd != null) {
                            mttRewardVideoAd.showRewardVideoAd(LotteryActivity.this);
                            mttRewardVideoAd = null;
                        } else {
                            Toast.makeText(LotteryActivity.this, "请先加载广告", Toast.LENGTH_SHORT).show();
                        }
                    } else if (adType == 3) {
                        // If the GDT ad is not ready, showGDTAd only starts a load, and no draw
                        // result is requested until an ad is closed.
                        showGDTAd();
                        initExcitation();
                    } else {
                        if (mttRewardVideoAd != null) {
                            mttRewardVideoAd.showRewardVideoAd(LotteryActivity.this);
                            mttRewardVideoAd = null;
                        } else {
                            Toast.makeText(LotteryActivity.this, "请先加载广告", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Without ads, the draw result is requested at once.
                    getLotteryResult();
                }
            }

            @Override
            public void stop() {
                LotteryResultDialog.Builder builder = new LotteryResultDialog.Builder(LotteryActivity.this);
                // type 1 is a coin prize and type 2 an item shown by name and count; any other
                // value means no prize. For example, type 1 with num 50 gives "获得50金币".
                if (type == 1) {
                    builder.setContent("获得" + num + "金币");
                } else if (type == 2) {
                    builder.setContent("获得" + name + num + "个");
                } else {
                    builder.setContent("很遗憾没抽到东西");
                }

                builder.setPositiveButton("关闭", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closing the dialog also ends the activity.
                        finish();
                    }
                });
                builder.show();
            }
        });
    }
}
