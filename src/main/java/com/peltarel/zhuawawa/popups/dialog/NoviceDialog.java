/*
 * Shows a new-user reward popup with the granted coins and money, a tap-to-reveal image and a
 * button that closes it. It also holds a rewarded-video "double coins" flow built on two ad SDKs:
 * the com.bytedance openadsdk and the com.qq.e reward video SDK. getDoubleCoin asks the server
 * which SDK to use. Each SDK's reward callback asks the server for the doubled new-user coins and
 * then closes the dialog. Loaded ads are kept in fields, so an ad loaded on one call is shown on a
 * later call.
 */
package com.peltarel.zhuawawa.popups.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.mine.bean.ExcitationBean;
import com.peltarel.zhuawawa.mine.bean.ExcitationCoinBean;
import com.peltarel.zhuawawa.mine.bean.ResgKindOfAdBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class NoviceDialog extends Dialog {

    /**
     * Created by initAds; loadAd dereferences it, so initAds must run before any bytedance ad
     * load.
     */
    private TTAdNative mTTAdNative;
    private final Button receiverButton;
    /**
     * The loaded bytedance reward ad waiting to be shown; getDoubleCoin shows it and then sets it
     * to null, so the next call loads a fresh ad instead of reusing this object.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Limits the "downloading" toast to one per active download: set on the first progress
     * callback and cleared when the download goes idle.
     */
    private boolean mHasShowDownloadActive = false;
    public final static String EXTRA_NOVICE_PREFIX = "novice_register_coins_";
    public final static String EXTRA_NOVICE_PREFIX_MONEY = "novice_register_money_";
    private ImageView open_iv;
    private RelativeLayout novice_rlt;
    private Activity context;
    private RewardVideoAD rewardVideoAD;
    /**
     * True only between onADLoad of the current qq.e ad and the next loadGDTAd, which resets it
     * before loading.
     */
    private boolean adLoaded;
    /**
     * Once set by the first ad click it is never reset, so the click-triggered excitation coin
     * request goes out at most once per dialog instance.
     */
    private boolean isClickGDT = false;

    /**
     * coins is shown as given after a plus sign; money is parsed as a number and divided by 100,
     * so "250" shows as "+2.5" and "100" as "+1.0", and a non-numeric string makes Double.valueOf
     * throw.
     */
    public NoviceDialog(@NonNull Activity context, String coins, String money) {
        super(context, R.style.MyDialog);
        this.context = context;
        // The layout must be set before the findViewById calls below, otherwise they return null.
        setContentView(R.layout.dialog_novice);
        ((TextView) findViewById(R.id.message)).setText(String.format("+%s", coins));
        ((TextView) findViewById(R.id.money)).setText(String.format("+%s",String.valueOf(Double.valueOf(money)/100)));
        receiverButton = findViewById(R.id.receiver_button);
        open_iv = findViewById(R.id.open_iv);
        novice_rlt = findViewById(R.id.novice_rlt);
        // Tapping the cover image hides it and swaps the panel background to the revealed variant;
        // nothing here restores the covered state.
        open_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_iv.setVisibility(View.GONE);
                novice_rlt.setBackground(context.getResources().getDrawable(R.mipmap.sign_dialog_bg_nivoce));
            }
        });
        // The receive button only closes the dialog; it makes no server call.
        receiverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        initNewUserData();
    }

    /**
     * Shows the qq.e ad only if it has loaded, has not been shown yet and is more than 4 seconds
     * from expiry. Every other case starts a new load and shows nothing on this call, so a later
     * call is needed to play it.
     */
    private void showGDTAd() {
        if (this.adLoaded && this.rewardVideoAD != null) {
            if (!this.rewardVideoAD.hasShown()) {
                long delta = 4 * 1000;
                // Both sides use the elapsedRealtime clock; with an expiry of 100000 ms the ad is
                // shown only while the clock reads below 96000.
                if (SystemClock.elapsedRealtime() < (this.rewardVideoAD.getExpireTimestamp() - delta)) {
                    this.rewardVideoAD.showAD();  // 广告展示检查1：广告成功加载，且没有过期，才能展示广告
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
     * Fetches the excitation text and toasts it only when the numeric code equals
     * HttpProtocol.CODE_SUCCESS; a failure shows nothing.
     */
    private void initExcitation() {
        MineNetWorkHttp.get().getExcitation(new HttpProtocol.Callback<ExcitationBean>() {
            @Override
            public void onSuccess(ExcitationBean bean) {
                if (bean.getCode() == HttpProtocol.CODE_SUCCESS) {
                    Toast.makeText(context, bean.getData().getExcitation_content(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });
    }

    /**
     * Requests the excitation coins; here success is detected by comparing the code with the
     * string "1", and the server message is toasted.
     */
    private void getExcitation() {
        MineNetWorkHttp.get().getExcitationCoin(new HttpProtocol.Callback<ExcitationCoinBean>() {
            @Override
            public void onSuccess(ExcitationCoinBean bean) {
                if ("1".equals(bean.getCode())) {
                    Toast.makeText(context, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });
    }

    /**
     * Replaces any previous qq.e ad object with a new one and starts loading it; only the load,
     * reward and click callbacks change state, the rest just log.
     */
    private void loadGDTAd() {
        this.rewardVideoAD = new RewardVideoAD(context, "YOUR_GDT_APP_ID", "YOUR_GDT_POSITION_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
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

            // Sends the doubled-coin request and dismisses right away without waiting for the
            // response, so the dialog closes whatever the server returns.
            @Override
            public void onReward() {
                Log.i("gdtad", "onReward");
                MineNetWorkHttp.get().getNewUserDoubleCoin(new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {

                    }
                });
                NoviceDialog.this.dismiss();
            }

            @Override
            public void onADClick() {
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
            }

            @Override
            public void onError(AdError adError) {
                Log.i("gdtad", "onError==          " + adError.getErrorMsg() + "    ==     " + adError.getErrorCode());
            }
        });
        // Reset after the new object is assigned and before loadAD, so showGDTAd cannot treat the
        // still-loading ad as ready because of the previous ad's flag.
        this.adLoaded = false;
        this.rewardVideoAD.loadAD();
    }

    /**
     * Asks the server which ad kind the register flow uses. The value 3 takes the qq.e path and
     * also toasts the excitation text; 1 and every other value take the bytedance path. There, a
     * cached ad is shown and cleared, and without one loadAd only loads and stores an ad for the
     * next call.
     */
    private void getDoubleCoin() {
        MineNetWorkHttp.get().getKindOfAds(new HttpProtocol.Callback<ResgKindOfAdBean>() {
            @Override
            public void onSuccess(ResgKindOfAdBean bean) {
                int node = bean.getData().getRegister_android_ad();
                if (node == 1) {
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.showRewardVideoAd(context);
                        mttRewardVideoAd = null;
                    } else {
                        loadAd("YOUR_TT_REWARD_CODE_ID", 1);
                    }
                } else if (node == 3) {
                    initExcitation();
                    showGDTAd();
                } else {
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.showRewardVideoAd(context);
                        mttRewardVideoAd = null;
                    } else {
                        loadAd("YOUR_TT_REWARD_CODE_ID", 1);
                    }
                }
                Log.i("kindof", "" + node);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // A failed lookup only logs; no ad is loaded or shown.
                Log.i("kindof", "" + e.getMessage());
            }
        });
    }

    private void initNewUserData() {
    }

    /**
     * Builds the AdSlot request and loads a bytedance reward video; the loaded ad is stored and
     * wired with listeners but not shown. Both callers pass orientation 1.
     */
    private void loadAd(String codeId, int orientation) {
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(UserHelper.get().getId())//用户id
                .setOrientation(orientation)//期望视频的播放方向
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error toasts the SDK message and leaves mttRewardVideoAd unchanged.
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }

            //视频广告加载后，视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
            }

            //视频广告的素材加载完毕的回调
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

                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        // Sends the csj_shibai event through CommonUtil before showing the error
                        // toast.
                        CommonUtil.sendUmengClickEvent(getContext().getApplicationContext(),"csj_shibai");
                        Toast.makeText(getContext(), "广告视频出现错误！", Toast.LENGTH_SHORT).show();
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardAmount：奖励数量，rewardName：奖励名称
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // The doubled-coin request is sent whatever rewardVerify reports; the flag
                        // only reaches the log, and the dialog is dismissed right after the
                        // request is sent.
                        String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName;
                        Log.i("verifya", logString);
                        MineNetWorkHttp.get().getNewUserDoubleCoin(new HttpProtocol.Callback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean bean) {
                                Toast.makeText(getContext(), bean.msg, Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailed(int code, ErrorMsgException e) {

                            }
                        });
                        NoviceDialog.this.dismiss();
                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Shows the download bar for app-download ads; the listener below reports download
                // progress with toasts.
                mttRewardVideoAd.setShowDownLoadBar(true);
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(getContext(), "下载中，点击下载区域暂停", Toast.LENGTH_SHORT).show();
                        }
                        // Runs on every progress callback, so the excitation-coin request repeats
                        // during one download, unlike the one-time toast above.
                        getExcitation();
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(getContext(), "下载暂停，点击下载区域继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(getContext(), "下载失败，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Toast.makeText(getContext(), "下载完成，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Toast.makeText(getContext(), "安装完成，点击下载区域打开", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Creates mTTAdNative from the shared TTAdManagerHolder instance after asking it to request
     * any needed permissions.
     */
    private void initAds() {
        //获取TTAdManager对象
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //主动请求权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
        //创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(getContext());
    }
}
