/*
 * Runs one scratch-card screen. It fetches the card, the rule notice and a share title from
 * CommonProto, then fills the header, the three-column prize grid and the balances. Depending on
 * the card's is_see_ad and ad_type, it plays a TT or GDT rewarded video, and a verified reward is
 * reported with requestAds. The loading view with its frame animation stays up until no ad is
 * needed, an ad starts showing or a request fails. Scratching past the threshold hides the
 * ScratchView, opens the prize dialog and reports the card. Back and the close button both open
 * the leave dialog.
 */
package com.minenia.luckywawa.activity;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tellario.clickeffect.CEImageView;
import com.peltarel.customwidget.ScratchView;
import com.peltarel.customwidget.ToastUtil;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.CommonRuleBean;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.peltarel.zhuawawa.widget.NiceImageView;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.bean.GGKRuleBean;
import com.minenia.luckywawa.bean.ScratchCardBean;
import com.minenia.luckywawa.dialog.GGKLeaveDialog;
import com.minenia.luckywawa.dialog.GGKSuccessDialog;
import com.minenia.luckywawa.view.CustomScrollView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class GuaGuaCardDetailActivity extends BaseActivity {

    @BindView(R.id.scratch_view)
    ScratchView scratch_view;

    @BindView(R.id.ggk_detail_rv)
    RecyclerView ggk_detail_rv;

    @BindView(R.id.close)
    CEImageView close;

    @BindView(R.id.ggk_rule_tv)
    TextView ggk_rule_tv;

    @BindView(R.id.my_cash_tv)
    TextView my_cash_tv;

    @BindView(R.id.my_coin_tv)
    TextView my_coin_tv;

    @BindView(R.id.notice_1_tv)
    TextView notice_1_tv;

    @BindView(R.id.notice_3_tv)
    TextView notice_3_tv;

    @BindView(R.id.notice_2_iv)
    NiceImageView notice_2_iv;

    @BindView(R.id.loading_iv)
    ImageView loading_iv;

    @BindView(R.id.loading_rlt)
    RelativeLayout loading_rlt;


    @BindView(R.id.scroll_view)
    CustomScrollView scroll_view;

    @BindView(R.id.textRequest)
    Button textRequest;

    /**
     * Read from the intent in onCreate and sent with the card fetch, the scratch report, the
     * ad-reward report and the leave dialog.
     */
    private String scratch_card_id = "";
    /**
     * Prize amount as text. When type is "1" it is in hundredths of a yuan; otherwise it is a coin
     * count shown as is.
     */
    private String card_num = "";
    private AnimationDrawable animationDrawable;
    private GGKSuccessDialog successDialog;
    private GGKLeaveDialog ggkLeaveDialog;
    /**
     * "1" makes the prize dialog show cash; any other value, including the empty default, shows
     * coins.
     */
    private String type = "";
    /**
     * Set by the GDT onADLoad and cleared before every new GDT load, so showGDTAd never trusts a
     * flag left by an earlier RewardVideoAD.
     */
    private boolean adLoaded;
    private RewardVideoAD rewardVideoAD;
    private boolean isClickGDT = false;
    /**
     * Passed to the prize dialog. It stays empty if the common-rule request fails or has not
     * answered yet.
     */
    String sendTitle = "";

    private TTAdNative mTTAdNative;

    /**
     * Keeps the "downloading" toast to one per active stretch; onIdle re-arms it.
     */
    private boolean mHasShowDownloadActive = false;
    //展示广告
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * TT video cached. The video is shown only when this and isShowRequest are both true, so
     * whichever of the cache callback and the card response comes second triggers it.
     */
    private boolean isShowAd;
    /**
     * Set when the card response says an ad must be watched.
     */
    private boolean isShowRequest;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_gua_gua_card_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before the ads start: every ad and network callback stops
        // animationDrawable, which initView creates.
        initView();
        // loadAd needs the mTTAdNative that initAds creates, so the order of these two calls
        // matters.
        initAds();
        // 1 = 竖屏
        loadAd("YOUR_TT_CODE_ID", 1);
        // Read only after the TT load has started; the TT request does not use it.
        scratch_card_id = getIntent().getStringExtra("scratch_card_id");
        initData();
        successDialog = new GGKSuccessDialog(this);
        ggkLeaveDialog = new GGKLeaveDialog(this);


    }


    /**
     * Starts three independent requests whose callbacks may arrive in any order. Only the
     * scratch-card response drives the ad flow and the loading view.
     */
    private void initData() {
        CommonProto.get().getCommonRule(new HttpProtocol.Callback<CommonRuleBean>() {
            @Override
            public void onSuccess(CommonRuleBean bean) {
                sendTitle = bean.getData().getTitle();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });


        CommonProto.get().getGGKRule(new HttpProtocol.Callback<GGKRuleBean>() {
            @Override
            public void onSuccess(GGKRuleBean bean) {
                ggk_rule_tv.setText(bean.getData().getNotice());
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });

        CommonProto.get().getScratchCard(scratch_card_id, new HttpProtocol.Callback<ScratchCardBean>() {
            @Override
            public void onSuccess(ScratchCardBean bean) {
                GlideUtil.loadImg(GuaGuaCardDetailActivity.this, bean.getData().getTitle_icon(), notice_2_iv);
                notice_1_tv.setText("小提示：" + bean.getData().getTitle1());
                // Money is treated as hundredths, e.g. "250" becomes 2.5 and the line ends
                // "2.5元现金".
                notice_3_tv.setText(bean.getData().getTitle2() + Double.valueOf(bean.getData().getMoney()) / 100 + "元现金");
                my_coin_tv.setText(bean.getData().getCoin());
                // User balance in hundredths, e.g. 1234 shows as 12.34.
                my_cash_tv.setText(Double.valueOf(bean.getData().getUser_real_price()) / 100 + "");
                // The grid adapter is set here, once the prize list arrives; initView only sets
                // its three-column layout.
                ggk_detail_rv.setAdapter(new GGKDetailListAdapter(GuaGuaCardDetailActivity.this, bean.getData().getGgk()));
                card_num = bean.getData().getCard_num();
                type = bean.getData().getType();

                // Chooses the ad source: 3 is GDT, 2 is no ad, and 1 or any other value is the TT
                // video preloaded in onCreate.
                int i = bean.getData().getAd_type();

                if (bean.getData().getIs_see_ad() == 1) {
                    textRequest.setVisibility(View.GONE);
                    ToastUtil.showToastCenter(GuaGuaCardDetailActivity.this, "看完广告，开始刮大奖");
                    isShowRequest = true;

                    if (i == 1) {
                        if (isShowAd && isShowRequest) {
                            // Shows only if the TT video is already cached. Otherwise
                            // onRewardVideoCached shows it later. The reference is cleared so the
                            // same video cannot be shown twice.
                            if (mttRewardVideoAd != null) {
                                mttRewardVideoAd.showRewardVideoAd(GuaGuaCardDetailActivity.this);
                                mttRewardVideoAd = null;
                            }
                        }
                    } else if (i == 2) {
                        // 类型 2 不展示广告
                        loading_rlt.setVisibility(View.GONE);
                        // With no ad to wait for, the loading view is closed here rather than in
                        // an ad's onAdShow.
                        loading_iv.clearAnimation();
                        animationDrawable.stop();
                    } else if (i == 3) {
                        // Unlike TT, the GDT video is only requested once the card asks for it.
                        loadGDTAd();
                    } else {
                        if (isShowAd && isShowRequest) {
                            if (mttRewardVideoAd != null) {
                                mttRewardVideoAd.showRewardVideoAd(GuaGuaCardDetailActivity.this);
                                mttRewardVideoAd = null;
                            }
                        }
                    }
                } else {
                    // The card needs no ad, so the loading view goes away at once.
                    loading_rlt.setVisibility(View.GONE);
                    loading_iv.clearAnimation();
                    animationDrawable.stop();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On failure only the loading view is closed; the card fields keep their empty
                // defaults.
                loading_rlt.setVisibility(View.GONE);
                loading_iv.clearAnimation();
                animationDrawable.stop();
            }
        });
    }


    /**
     * Builds a fresh RewardVideoAD on each call. The flow is load, then onVideoCached calls
     * showGDTAd, which either shows the video or calls back here to reload. onADShow closes the
     * loading view and onReward reports the reward.
     */
    private void loadGDTAd() {
        rewardVideoAD = new RewardVideoAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                adLoaded = true;
                Log.i("gdtad", "adload");
            }

            @Override
            public void onVideoCached() {
                Log.i("gdtad", "onVideoCached");
                // Showing starts as soon as the video is cached, with no user action.
                showGDTAd();
            }

            @Override
            public void onADShow() {
                Log.i("gdtad", "onADShow");
                loading_rlt.setVisibility(View.GONE);
                loading_iv.clearAnimation();
                animationDrawable.stop();
            }

            @Override
            public void onADExpose() {
                Log.i("gdtad", "onADExpose");
            }

            @Override
            public void onReward() {
                Log.i("gdtad", "onReward");
                // The server is told the ad was watched for this card.
                requestAds();
            }

            @Override
            public void onADClick() {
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
                // Error code 4002 gets a toast asking the user to allow location and storage;
                // every other code gets a generic retry toast.
                if (adError.getErrorCode() == 4002) {
                    Toast.makeText(GuaGuaCardDetailActivity.this, "广告加载失败，请允许使用定位、存储等状态", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(GuaGuaCardDetailActivity.this, "广告加载失败，请重新再试", Toast.LENGTH_SHORT).show();
                }

                // Runs after every GDT error, whatever the code.
                checkAndRequestPermission();

            }
        });
        // Cleared before loadAD so that a late onADLoad is the only thing that can set it for this
        // object.
        adLoaded = false;
        rewardVideoAD.loadAD();
    }

    /**
     * Shows the video only if it has loaded, has not been shown yet and is more than 4 seconds
     * from expiring. In every other case it reloads, which leads back here through onVideoCached.
     */
    private void showGDTAd() {
        if (adLoaded && rewardVideoAD != null) {
            if (!rewardVideoAD.hasShown()) {
                long delta = 4000;
                //广告过期前 4 秒内不再展示，重新加载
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

    private void initView() {
        // The ScratchView starts fully covered, and the percent listener below tracks how much has
        // been erased.
        scratch_view.setWaterMark(R.mipmap.gjq_bg);
        scratch_view.setOnPercentChangeListener(new ScratchView.OnPercentChangeListener() {
            @Override
            public void onChange(float percent) {
                // The scratch counts as done past 65 percent. The view is hidden, the prize dialog
                // opens and the server is told, once: the stroke that crosses the line goes on
                // reporting, but the view is hidden by then.
                if (percent > 65 && scratch_view.getVisibility() == View.VISIBLE) {
                    scratch_view.setVisibility(View.GONE);
                    showSuccessDialog();
                    scratchFinish();
                }
            }
        });
        scratch_view.setEraserSize(200);
        // Three columns, scrolling vertically.
        GridLayoutManager manager = new GridLayoutManager(this, 3, OrientationHelper.VERTICAL, false);
        ggk_detail_rv.setLayoutManager(manager);
        loading_iv.setImageResource(R.drawable.loading_anim);
        // The cast requires loading_anim to be an AnimationDrawable. This field is stopped by
        // every path that closes the loading view.
        animationDrawable = (AnimationDrawable) loading_iv.getDrawable();
        animationDrawable.start();


        // While a finger is down or moving on the card, the outer scroll view is told not to steal
        // the gesture, so scratching does not scroll the page. Lifting the finger releases it.
        scratch_view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scroll_view.requestDisallowInterceptTouchEvent(false);
                } else {
                    scroll_view.requestDisallowInterceptTouchEvent(true);
                }

                // Returning false leaves the event to the ScratchView's own handling, so erasing
                // still works.
                return false;
            }
        });

    }

    /**
     * Builds the unit and amount texts from type and card_num, then shows the prize dialog with
     * the share title.
     */
    private void showSuccessDialog() {
        if (successDialog == null) {
            successDialog = new GGKSuccessDialog(this);
        }
        String one = "";
        String two = "";
        if ("1".equals(type)) {
            one = "元";
            // For example, card_num "150" gives "1.5" with unit 元. A non-numeric card_num makes
            // Double.valueOf throw NumberFormatException.
            two = String.valueOf(Double.valueOf(card_num) / 100);
        } else {
            one = "金币";
            two = card_num;
        }
        // sendTitle may still be empty if the rule request has not answered.
        successDialog.setTypeNumber(one, two, sendTitle);
        successDialog.show();
    }

    /**
     * Tells the server this card was scratched. Both outcomes are ignored, so a failed report
     * leaves no trace on screen.
     */
    private void scratchFinish() {
        CommonProto.get().updateScratchList(scratch_card_id, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Back does not finish the activity here; the leave dialog decides what happens.
     */
    @Override
    public void onBackPressed() {
        showLeaveDialog();
    }

    @OnClick(R.id.close)
    public void close() {
        showLeaveDialog();

    }

    @OnClick(R.id.textRequest)
    public void testRequest() {
    }

    /**
     * Called from both the GDT onReward and the verified TT onRewardVerify, so either provider's
     * reward is reported the same way. The result is only logged.
     */
    private void requestAds() {
        CommonProto.get().requestAdsFinish(scratch_card_id, new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                Log.i("jlywant", bean.msg);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                Log.i("jlywant", e.getMessage());
            }
        });
    }

    /**
     * The card id is set on every call, since the dialog is created before scratch_card_id is read
     * and may be rebuilt here.
     */
    private void showLeaveDialog() {
        if (ggkLeaveDialog == null) {
            ggkLeaveDialog = new GGKLeaveDialog(this);
        }
        ggkLeaveDialog.setScratch_id(scratch_card_id);
        ggkLeaveDialog.show();
    }

    /**
     * 加载广告
     */
    private void loadAd(String codeId, int orientation) {
        //参数codeId，具体广告位id
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setUserID(UserHelper.get().getId())//用户id
                .setOrientation(orientation) //设置横竖屏
                .build();
        // mTTAdNative must already exist from initAds.
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(GuaGuaCardDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                loading_rlt.setVisibility(View.GONE);
                loading_iv.clearAnimation();
                animationDrawable.stop();
                // Any TT load error ends the screen, whatever the card's ad_type turns out to be.
                finish();
            }

            //视频广告缓存成功回调
            @Override
            public void onRewardVideoCached() {
                // 可以调用广告
                isShowAd = true;
                // isShowAd was just set, so this shows the ad only if the card response has
                // already asked for one.
                if (isShowAd && isShowRequest) {
                    if (mttRewardVideoAd != null) {
                        mttRewardVideoAd.showRewardVideoAd(GuaGuaCardDetailActivity.this);
                        mttRewardVideoAd = null;
                    }
                }
            }

            //视频广告素材加载完毕回调
            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                // Kept in a field so either onRewardVideoCached or the card response can show it,
                // whichever completes the pair of flags.
                mttRewardVideoAd = ad;
                //设置广告互动监听回调
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        // The loading view is closed once the TT video is actually on screen.
                        loading_rlt.setVisibility(View.GONE);
                        loading_iv.clearAnimation();
                        animationDrawable.stop();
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
                        Toast.makeText(GuaGuaCardDetailActivity.this, "广告视频出现错误！", Toast.LENGTH_SHORT).show();
                    }

                    //奖励验证回调，rewardVerify：是否有效，rewardName：奖励名称，rewardAmount：奖励数量
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        Log.i("verifya", "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName);
                        // Called only when rewardVerify is true.
                        if (!rewardVerify) {
                            return;
                        }
                        // The reward reaches the server only after the SDK verifies it.
                        requestAds();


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
                        // Progress callbacks repeat, but the toast shows only the first time after
                        // an idle state.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Toast.makeText(GuaGuaCardDetailActivity.this, "下载中，点击下载区域暂停", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(GuaGuaCardDetailActivity.this, "下载暂停，点击下载区域继续", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Toast.makeText(GuaGuaCardDetailActivity.this, "下载失败，点击下载区域重新下载", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                    }
                });
            }
        });
    }

    private void initAds() {

        TTAdManager ttAdManager = TTAdManagerHolder.get();

        //创建TTAdNative对象，用于调用广告请求接口
        TTAdManagerHolder.get().requestPermissionIfNecessary(this);
        // TTAdManagerHolder supplies the shared manager, and a permission request runs before the
        // native ad client is created.
        mTTAdNative = ttAdManager.createAdNative(this);

    }
}
