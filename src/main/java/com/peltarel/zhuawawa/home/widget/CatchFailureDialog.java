/*
 * Dialog hosted by GameActivity that offers a play-again button whose label counts down, and that
 * closes itself when the count ends. showFailure stores the room id and the listener, starts the
 * countdown and shows the dialog. Every button click, and the countdown's completion, leads to
 * dismiss. dismiss cancels the countdown and calls initAds again, so a new banner request starts
 * after each dismissal as well as at construction. A loaded banner is placed in banner_container
 * only after it renders successfully.
 */
package com.peltarel.zhuawawa.home.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.GameProto;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;
import com.peltarel.zhuawawa.utils.CommonUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class CatchFailureDialog extends Dialog {

    @BindView(R.id.btn_close)
    ImageView mBtnClose;
    @BindView(R.id.btn_play_again)
    TextView mBtnPlayAgain;
    @BindView(R.id.layout_parent)
    LinearLayout mLayoutParent;

    private Disposable mDisposable;
    private FailureDialogListener mFailureDialogListener;
    private String roomId;
    private GameActivity activity;
    @BindView(R.id.banner_container)
    FrameLayout banner_container;

    /**
     * Handles the three bound clicks, and each ends in dismiss, so the countdown stops whichever
     * view is tapped.
     */
    @OnClick({R.id.btn_close, R.id.btn_play_again, R.id.layout_parent})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                // Sends GameProto's not-continue request for the stored roomId, which stays null
                // until showFailure has run.
                GameProto.get().requestNotContinueCurRoom(roomId);
                dismiss();
                break;
            case R.id.btn_play_again:
                if (mFailureDialogListener != null) {
                    // The listener receives this dialog before dismissal; when no listener is set,
                    // play again only closes the dialog.
                    mFailureDialogListener.onClickPlayAgain(this);
                }
                dismiss();
                // Records the click event through CommonUtil after the dialog has been closed.
                CommonUtil.sendUmengClickEvent(getContext(),"3_10");
                break;
            case R.id.layout_parent:
                // Tapping the parent layout closes the dialog without sending the not-continue
                // request that the close button sends.
                dismiss();
                break;
        }
    }

    public CatchFailureDialog(@NonNull GameActivity context) {
        super(context, R.style.TranslucentDialogStyle);
        // The content view must be set before ButterKnife.bind, because the bindings look views up
        // in the dialog's window.
        setContentView(R.layout.catch_fail_dialog);
        activity = context;
        DialogUtil.adjustDialogLayout(this, true, true);
        ButterKnife.bind(this);
        // Starts the first banner request as soon as the dialog is built, before it is ever shown.
        initAds();
    }


    /**
     * 显示弹窗
     *
     * @param second 多少秒后弹窗自动关闭
     */
    public void showFailure(String roomId, final int second, FailureDialogListener failureDialogListener) {
        this.roomId = roomId;
        mFailureDialogListener = failureDialogListener;
        // The countdown starts before show(), so the label already holds the full count when the
        // dialog appears.
        countDown(second);

        show();
    }

    private void setCountDownText(int second) {
        String btnStr = getContext().getString(R.string.play_yiju_again_x, second);
        mBtnPlayAgain.setText(btnStr);
    }

    /**
     * 倒数
     */
    private void countDown(final int second) {
        setCountDownText(second);

        // Emits 0 through second + 1, the first at once and then one each second. For second = 5
        // that is seven values, the label steps down from 5 by one per tick, and onComplete
        // dismisses about six seconds in. Results move to the main thread because the label and
        // dismiss touch views.
        Observable.intervalRange(0, second + 2, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {


                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                        // Stored so that dismiss can stop the countdown early.
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Long aLong) {
                        setCountDownText(second - aLong.intValue());
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        // Closing here also runs dismiss's banner reload.
                        dismiss();
                    }
                });
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Skips disposal when no countdown was started or it is already disposed.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        // Requests a fresh banner on every dismiss, so the next showing can display a newly loaded
        // ad.
        initAds();
    }

    public interface FailureDialogListener {
        void onClickPlayAgain(CatchFailureDialog failureDialog);
    }
//=======开始广告=====================================
    private boolean mHasShowDownloadActive = false;
    /**
     * The banner currently held; it is destroyed before a newly loaded one replaces it.
     */
    private TTNativeExpressAd mTTAd;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Screen width in dp, used to size the banner request.
     */
    private int screenWidth;
    //声明TTAdNative对象
    private TTAdNative mTTAdNative;

    /**
     * Creates the ad loader, works out the screen width and requests a banner. It runs at
     * construction and after every dismiss.
     */
    private void initAds(){
        //创建TTAdNative对象,用于调用广告请求接口
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
        mTTAdNative = ttAdManager.createAdNative(getContext());
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());

        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        float denMetrics = outMetrics.density;
        int density = outMetrics.densityDpi;
        // Pixels divided by density give dp: 1080 px at density 3.0 gives 360.
        screenWidth = (int) (outMetrics.widthPixels/denMetrics);

        loadBannerAd("YOUR_BANNER_AD_CODE_ID");
    }

    /**
     * Builds a request for one banner with an accepted view width of screenWidth - 100 dp (260 dp
     * on a 360 dp screen), height 0 and an image size of 640 × 320. The load callback then puts
     * the result into banner_container.
     */
    private void loadBannerAd(String   s) {
        //创建拉取广告对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(s)
        .setSupportDeepLink(true)
        .setAdCount(1)
        //期望模板广告view的size,单位dp
        .setExpressViewAcceptedSize(screenWidth - 100, 0)
        .setImageAcceptedSize(640, 320)
                .build();

        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error, any banner already shown is removed and the container is left
                // empty.
                banner_container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result keeps the current banner as it is.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // Releases the previous ad before the new one replaces it, so only one loaded ad
                // is held.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                // Start point for the render duration that onRenderSuccess and onRenderFail log.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });

    }

    private  long startTime = 0;
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Only logs the elapsed time; the container keeps whatever it showed before.
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                //返回view的宽高 单位 dp
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                // The ad view is added only once rendering succeeds, in place of the last one.
                banner_container.removeAllViews();
                banner_container.addView(view);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        //可选，下载监听设置（仅下载类广告）
        if (ad.getInteractionType() != 4){
            // Download callbacks are attached only for interaction type 4; all other ads return
            // here.
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // The flag is set on the first active-download callback, and later calls return at
                // once.
                if(mHasShowDownloadActive) {
                    return;
                }
                mHasShowDownloadActive = true;
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
        }
    }
//========结束广告========================================================================




}
