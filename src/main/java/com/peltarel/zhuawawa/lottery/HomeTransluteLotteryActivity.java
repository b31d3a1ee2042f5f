/*
 * Runs a lucky-draw wheel that can be gated behind a reward video from one of two ad SDKs.
 * onCreate loads the wheel's prizes and the server's visibility and ad-type flags, prepares a TT
 * reward video through loadAd and starts a GDT RewardVideoAD load. Pressing start on LuckyDrawView
 * either shows one of those ads, chosen by adType, or draws straight away when is_show_icon isn't
 * 1. Closing either ad calls getLotteryResult; its award id stops the wheel, and its name, type
 * and num fields feed the dialog built in the wheel's stop callback, whose button finishes the
 * activity. Reward, click and download callbacks report to the server apart from the draw.
 */
package com.peltarel.zhuawawa.lottery;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.dialog.LotteryResultDialog;
import com.peltarel.zhuawawa.lottery.ld.LuckyDrawView;
import com.peltarel.zhuawawa.mine.bean.ExcitationBean;
import com.peltarel.zhuawawa.mine.bean.ExcitationCoinBean;
import com.peltarel.zhuawawa.mine.bean.SignLotteryVideoIcon2Bean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.network.SetSignBean;
import com.peltarel.zhuawawa.mine.network.SignListBean;
import com.peltarel.zhuawawa.mine.network.SignLotteryResultBean;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class HomeTransluteLotteryActivity extends Activity {
    private LuckyDrawView luckDrawView;
    private Button surfaceBtn;
    private String name;
    /**
     * type, num and name are written only by getLotteryResult and read in the stop callback; type
     * 1 means coins, 2 a named item, and any other value, including the initial 0, means no prize.
     */
    private int type;
    /**
     * is_show_icon stays 0 until initAdsVisibility succeeds, so a start pressed before that reply
     * draws without any ad.
     */
    private int num, is_show_icon;
    private RewardVideoAD rewardVideoAD;
    /**
     * False from the start of each loadGDTAd call until that load's onADLoad; showGDTAd reloads
     * instead of showing while it is false.
     */
    private boolean adLoaded;
    private Button is_can_show_ad_btn;
    /**
     * Defaults to the TT path (1) until the server's sign_android_ad value replaces it.
     */
    private int adType = 1;
    private TTAdNative mTTAdNative;
    /**
     * Set when a TT ad finishes loading and nulled right after it is shown, so one loaded ad is
     * shown at most once.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    private Button mStopBtn;
    /**
     * Never reset, so within one activity instance the click reward in onADClick runs once, even
     * across GDT reloads.
     */
    private boolean isClickGDT = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_home_translute_lottery);
        // initView must come first: loadGDTAd writes to is_can_show_ad_btn before it returns, and
        // the network callbacks use luckDrawView and surfaceBtn.
        initView();
        initData();
        initSignShowed();
        // initAds creates mTTAdNative, which loadAd uses at once, so it has to run before loadAd.
        initAds();
        // 1：竖屏
        loadAd("923045180", 1);
        loadGDTAd();
        initAdsVisibility();
    }



    /**
     * Asks only for storage write permission, and only if it isn't already granted; the answer
     * arrives in onRequestPermissionsResult under request code 1024.
     */
    @TargetApi(23)
    protected void checkAndRequestPermissionStorage() {
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (lackedPermission.size() != 0) {
            String[] requestArray = new String[lackedPermission.size()];
            lackedPermission.toArray(requestArray);
            requestPermissions(requestArray, 1024);
        }
    }

    private void initAdsVisibility() {
        MineNetWorkHttp.get().getSignLotteryVideoIcon2(new HttpProtocol.Callback<SignLotteryVideoIcon2Bean>() {
            @Override
            public void onSuccess(SignLotteryVideoIcon2Bean bean) {
                // Only a CODE_SUCCESS reply changes anything; a failure or other code leaves
                // is_show_icon at 0 and adType at 1.
                if (bean.getCode() == HttpProtocol.CODE_SUCCESS) {
                   is_show_icon = bean.getData().getIs_show_icon();
                    adType = bean.getData().getSign_android_ad();
                    if (is_show_icon == 1){
                        luckDrawView.setVideoBtnVisibilty(View.VISIBLE);
                    }else{
                        luckDrawView.setVideoBtnVisibilty(View.GONE);
                    }

                    // This check runs after the is_show_icon one, so it alone sets the final
                    // button visibility: is_show 1 hides it, any other value shows it.
                    // is_show_icon is still kept for the start callback.
                    if (bean.getData().getIs_show() == 1){
                       luckDrawView.setVideoBtnVisibilty(View.GONE);
                    }else{
                        luckDrawView.setVideoBtnVisibilty(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onFailed(int errorCode, ErrorMsgException e) {

            }
        });
    }

    @TargetApi(23)
    protected void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (lackedPermission.size() != 0) {
            String[] requestArray = new String[lackedPermission.size()];
            lackedPermission.toArray(requestArray);
            requestPermissions(requestArray, 1024);
        }
    }

    /**
     * The request code is not checked: an answer that grants every requested permission triggers a
     * fresh GDT load.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        loadGDTAd();
    }


    /**
     * Starts an asynchronous TT reward video load for codeId; once it loads, the ad is stored in
     * mttRewardVideoAd with its interaction and download listeners attached, ready for the start
     * callback to show.
     */
    private void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(UserHelper.get().getId())
                .setMediaExtra("media_extra")
                .setOrientation(orientation)
                .build();
        //请求广告，调用激励视频异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error mttRewardVideoAd stays null, so a later start gets the "load the
                // ad first" toast instead.
                Toast.makeText(HomeTransluteLotteryActivity.this,message,Toast.LENGTH_SHORT).show();
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。
            @Override
            public void onRewardVideoCached() {

            }

            //视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。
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
                        // The draw runs when the ad closes, whether or not onRewardVerify reported
                        // a valid reward and even after a skip.
                        getLotteryResult();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onVideoError() {
                        // Only sends a click event through CommonUtil's event helper; no draw is
                        // started here.
                        CommonUtil.sendUmengClickEvent(getApplicationContext(),"csj_shibai");
                    }

                    //视频播放完成后，奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        LogPlus.i("verify", "verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                        // The watch is reported only when rewardVerify is true.
                        if (!rewardVerify) {
                            return;
                        }
                        MineNetWorkHttp.get().getSignLotteryVideoIconWatch(new HttpProtocol.Callback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                Toast.makeText(HomeTransluteLotteryActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailed(int errorCode, ErrorMsgException e) {

                            }
                        });
                    }

                    @Override
                    public void onSkippedVideo() {
                    }
                });
                mttRewardVideoAd.setShowDownLoadBar(true);
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // The toast and getExcitation run once until onIdle clears the flag.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(HomeTransluteLotteryActivity.this, "下载中，点击下载区域暂停", Toast.LENGTH_SHORT).show();
                            // Starting an app download from the ad also requests the excitation
                            // coin reward.
                            getExcitation();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(HomeTransluteLotteryActivity.this, "下载暂停，点击下载区域继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(HomeTransluteLotteryActivity.this, "下载失败，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Toast.makeText(HomeTransluteLotteryActivity.this, "下载完成，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Toast.makeText(HomeTransluteLotteryActivity.this, "安装完成，点击下载区域打开", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Shared with the download listener: set on the first active callback, cleared by onIdle.
     */
    private boolean mHasShowDownloadActive = false;

    //初始化穿山甲广告
    private void initAds() {

        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);

        //创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(getApplicationContext());
    }

    /**
     * Reports to the server that the sign screen was shown; the reply is ignored either way.
     */
    private void initSignShowed(){
        MineNetWorkHttp.get().setSignShow(new HttpProtocol.Callback<SetSignBean>() {
            @Override
            public void onSuccess(SetSignBean bean) {

            }

            @Override
            public void onFailed(int errorCode, ErrorMsgException e) {

            }
        });
    }
    /**
     * Takes a View so the layout can bind it as a click handler; it just closes the activity.
     */
    public void finishHLA(View view){
        finish();
    }
    /**
     * Loads the prize list into the wheel. surfaceBtn only toasts that today's draw is used, and
     * it is shown only when is_choujiang is 1.
     */
    private void initData() {
        MineNetWorkHttp.get().getSignList(new HttpProtocol.Callback<SignListBean>() {
            @Override
            public void onSuccess(SignListBean signListBean) {
                ArrayList<SignListBean.DataBean.AwardListBean> data = signListBean.getData().getAward_list();
                luckDrawView.setData(data);
                if (signListBean.getData().getIs_choujiang() == 1) {
                    surfaceBtn.setVisibility(View.VISIBLE);
                } else {
                    surfaceBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(int errorCode, ErrorMsgException e) {
                Toast.makeText(HomeTransluteLotteryActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Asks the server for the prize and stops the wheel on it. Example: award_id 3, type 1, num 50
     * stops at index 3, and the dialog then reads "获得50金币".
     */
    private void getLotteryResult() {
        MineNetWorkHttp.get().getSignLotteryResultList(new HttpProtocol.Callback<SignLotteryResultBean>() {

            @Override
            public void onSuccess(SignLotteryResultBean resultBean) {

                SignLotteryResultBean.DataBean.AwardListBean awardListBean = resultBean.getData().getAward_list();
                int index = awardListBean.getAward_id();
                name = awardListBean.getName();
                type = awardListBean.getType();
                num = awardListBean.getNum();
                luckDrawView.stop(index);
            }

            @Override
            public void onFailed(int errorCode, ErrorMsgException e) {
                Toast.makeText(HomeTransluteLotteryActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                // On failure the wheel stops at index 0 and type, name and num keep their earlier
                // values; on a first draw type is still 0, so the dialog shows the no-prize text.
                luckDrawView.stop(0);
            }
        });
    }

    //GdtShow
    private void showGDTAd() {
        // With no loaded ad, this only starts a new load; the user has to press start again once
        // onADLoad has run.
        if (!adLoaded || rewardVideoAD == null) {
            loadGDTAd();
            return;
        }
        if (!rewardVideoAD.hasShown()) {
            long delta = 4000L;
            //广告有效期，提前4秒视为过期
            boolean isExpired = (SystemClock.elapsedRealtime() < (rewardVideoAD.getExpireTimestamp() - delta));
            if (isExpired) {
                rewardVideoAD.showAD();
            } else {
                loadGDTAd();
            }
        } else {
            loadGDTAd();
        }
    }

    /**
     * Fetches excitation content and toasts it on CODE_SUCCESS; the start callback calls it on
     * every GDT start, even when showGDTAd only reloads.
     */
    private void initExcitation() {
        MineNetWorkHttp.get().getExcitation(new HttpProtocol.Callback<ExcitationBean>() {
            @Override
            public void onSuccess(ExcitationBean bean) {
                if (bean.getCode() == HttpProtocol.CODE_SUCCESS){
                    Toast.makeText(HomeTransluteLotteryActivity.this,bean.getData().getExcitation_content(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int errorCode, ErrorMsgException e) {

            }
        });
    }

    /**
     * Requests the excitation coin reward; it is called on the first GDT click and on TT download
     * start.
     */
    private void getExcitation(){
        MineNetWorkHttp.get().getExcitationCoin(new HttpProtocol.Callback<ExcitationCoinBean>() {
            @Override
            public void onSuccess(ExcitationCoinBean bean) {
                // Here success is the string "1" compared with the code, unlike the int
                // CODE_SUCCESS checks elsewhere.
                if ("1".equals(bean.getCode())){
                    Toast.makeText(HomeTransluteLotteryActivity.this,bean.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int errorCode, ErrorMsgException e) {

            }
        });
    }
    /**
     * Each call replaces rewardVideoAD with a fresh instance and listener, so only the latest
     * load's callbacks update adLoaded and the retry button.
     */
    private void loadGDTAd() {

        rewardVideoAD = new RewardVideoAD(HomeTransluteLotteryActivity.this, "1109723194", "7030363771797455", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // 广告加载成功，可在此回调后进行广告展示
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
                // 广告展示
                Log.i("gdtad", "onADShow");
            }

            @Override
            public void onADExpose() {

                // 广告曝光
                Log.i("gdtad", "onADExpose");
            }

            @Override
            public void onReward() {

                // 广告奖励
                Log.i("gdtad", "onReward");

                // The GDT reward reports the watch to the server, like a verified TT reward does.
                MineNetWorkHttp.get().getSignLotteryVideoIconWatch(new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        Toast.makeText(HomeTransluteLotteryActivity.this, bean.msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int errorCode, ErrorMsgException e) {

                    }
                });
            }




            @Override
            public void onADClick() {
                // 广告点击，只在首次点击时领取奖励
                if (!isClickGDT){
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
                // 广告关闭
                Log.i("gdtad", "onADClose");
                // As on the TT path, closing the ad triggers the draw whether or not onReward
                // fired.
                getLotteryResult();
            }

            @Override
            public void onError(AdError adError) {
                Log.i("gdtad", "onError==          " + adError.getErrorMsg() + "    ==     " + adError.getErrorCode());
                // Code 4002 gets its own two events and a permission-related toast; every other
                // code gets a general retry toast.
                if (adError.getErrorCode() == 4002) {
                    CommonUtil.sendUmengClickEvent(getApplicationContext(),"gdt_qx");
                    CommonUtil.sendUmengClickEvent(getApplicationContext(),"user_qx");
                    Toast.makeText(HomeTransluteLotteryActivity.this, "广告加载失败，请允许使用定位、存储等状态", Toast.LENGTH_SHORT).show();
                } else {
                    CommonUtil.sendUmengClickEvent(getApplicationContext(),"gdt_qt");
                    Toast.makeText(HomeTransluteLotteryActivity.this, "广告加载失败，请重新再试", Toast.LENGTH_SHORT).show();
                }
                // Runs on every load error, whatever the code. The answer then lands in
                // onRequestPermissionsResult, which reloads the ad once permission is granted.
                checkAndRequestPermissionStorage();
            }
        });
        // Cleared before loadAD so a true left over from an earlier ad can't let showGDTAd show
        // this unfinished one; the visible button offers a manual retry until onADLoad hides it.
        adLoaded = false;
        is_can_show_ad_btn.setVisibility(View.VISIBLE);
        rewardVideoAD.loadAD();
    }


    private void initView() {
        luckDrawView = findViewById(R.id.luck_draw);
        surfaceBtn = findViewById(R.id.is_can_draw_btn);
        is_can_show_ad_btn = findViewById(R.id.is_can_show_ad_btn);

        is_can_show_ad_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGDTAd();
            }
        });

        surfaceBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(HomeTransluteLotteryActivity.this,"今日已抽过奖！请明日再来",Toast.LENGTH_SHORT).show();
            }
        });


        // start picks the ad path; stop builds the result dialog from the fields getLotteryResult
        // filled in.
        luckDrawView.setOnLuckyDrawListener(new LuckyDrawView.OnLuckyDrawListener() {
            @Override
            public void start() {
                // adType 3 uses GDT; 1 and any other value use the TT ad. When is_show_icon isn't
                // 1, no ad is needed and the draw runs at once.
                if (is_show_icon == 1) {
                    if (adType == 1) {
                        if (mttRewardVideoAd != null) {
                            mttRewardVideoAd.showRewardVideoAd(HomeTransluteLotteryActivity.this);
                            // loadAd is called only from onCreate here, so once this ad is used,
                            // any later start in the same activity gets the "load the ad first"
                            // toast.
                            mttRewardVideoAd = null;
                        } else {
                            Toast.makeText(HomeTransluteLotteryActivity.this, "请先加载广告", Toast.LENGTH_SHORT).show();
                        }
                    } else if (adType == 3) {
                        showGDTAd();
                        initExcitation();
                    } else {
                        if (mttRewardVideoAd != null) {
                            mttRewardVideoAd.showRewardVideoAd(HomeTransluteLotteryActivity.this);
                            mttRewardVideoAd = null;
                        } else {
                            Toast.makeText(HomeTransluteLotteryActivity.this, "请先加载广告", Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    getLotteryResult();
                }
            }

            @Override
            public void stop() {
                // Example: type 2, name "娃娃", num 1 gives "获得娃娃1个".
                LotteryResultDialog.Builder builder = new LotteryResultDialog.Builder(HomeTransluteLotteryActivity.this);
                if (type == 1) {
                    builder.setContent("获得" + num + "金币");
                } else if (type == 2) {
                    builder.setContent("获得" + name + num + "个");
                } else {
                    builder.setContent("很遗憾没抽到东西");
                }

                builder.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Confirming the result closes the activity, so each opening allows one
                        // completed draw.
                        finish();
                    }
                });

                builder.show();
            }
        });
    }
}
