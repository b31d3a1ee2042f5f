/*
 * Shows the scratch prize result and an ad. The constructor inflates ggk_success_dialog, sizes and
 * binds it, and at once requests one express banner. The ad's view lands in banner_container only
 * after it renders, while a load error hides the container. Callers fill the three texts through
 * setTypeNumber after construction.
 */
package com.minenia.luckywawa.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.utils.DialogUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;
import com.minenia.luckywawa.R;

import java.util.List;

/**
 * Shown once a card is scratched: the prize amount and its unit, the server's line under it, and
 * a banner ad in banner_container. Play-again closes the card screen, back to the card list; close
 * and cancel only dismiss.
 */
public class GGKSuccessDialog extends Dialog {
    @BindView(R.id.btn_close)
    CEImageView mBtnClose;
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.btn_play_again)
    CETextView mBtnPlayAgain;
    @BindView(R.id.number_tv)
    TextView number_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.everyday_tv)
    TextView everyday_tv;
    @BindView(R.id.banner_container)
    FrameLayout banner_container;

    private Activity activity;

    public GGKSuccessDialog(@NonNull Activity activity) {
        super(activity, R.style.TranslucentDialogStyle);
        this.activity = activity;
        setContentView(R.layout.ggk_success_dialog);
        DialogUtil.adjustDialogLayout(this, true, true);
        ButterKnife.bind(this);
        // Runs after binding, since the ad callbacks use banner_container; the request is
        // asynchronous, so the dialog can show before any ad arrives.
        loadBannerAd();
    }

    /**
     * type is the unit ("元" or "金币"), number the amount in that unit, info the server's send title.
     */
    public void setTypeNumber(String type, String number, String info) {
        // The views are bound in the constructor, so this can be called before show().
        type_tv.setText(type);
        number_tv.setText(number);
        everyday_tv.setText(info);
    }

    @OnClick({R.id.btn_close, R.id.cancel_tv, R.id.btn_play_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_play_again:
                dismiss();
                activity.finish();
                break;
            default:
                dismiss();
                break;
        }
    }

    private void loadBannerAd() {
        // Asks for one banner, 300 wide in the express size with 0 as height, and a 640 by 320
        // image size, with deep links allowed.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        // The loader is created from the held activity; both callbacks touch only
        // banner_container.
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the container is emptied and set to GONE, so it takes no space
                // in the layout.
                banner_container.removeAllViews();
                banner_container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list leaves the container as it was: still visible, with nothing
                // added.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, in line with setAdCount(1).
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Clearing first keeps a second render success from stacking two banners.
                        banner_container.removeAllViews();
                        banner_container.addView(view);
                    }
                });
                // The banner view arrives only through onRenderSuccess after this call; nothing is
                // added before it.
                ad.render();
            }
        });
    }
}
