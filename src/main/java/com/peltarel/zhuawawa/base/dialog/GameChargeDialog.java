/*
 * Builds a coin-themed dialog that shows a title, a close button and a positive button, and loads
 * one banner ad into a container inside it. Callers configure it through the nested Builder, whose
 * create() hands all settings to the private constructor; show() either reuses a dialog the
 * Builder already made or creates one. The constructor wires the views and listeners, then starts
 * an ad request through initAds(), which measures the screen and calls loadBannerAd(). Load and
 * render callbacks fill the shared banner container and the mTTAd field. Every dismiss() also
 * starts a new ad request, so each button click (through DismissClick) or close refreshes the
 * banner.
 */
package com.peltarel.zhuawawa.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tellario.clickeffect.CEImageView;
import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.GameContract;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;

import java.util.List;

/***
 * 金币dialog
 */
public class GameChargeDialog extends Dialog {

    /**
     * Private so the dialog is only made through Builder.create(), which passes the Builder itself
     * as the single source of settings.
     */
    private GameChargeDialog(Builder builder) {
        super(builder.context, builder.style);

        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        // The layout must be set before any findViewById call below; before it the lookups would
        // find no views and the setText calls would throw.
        setContentView(R.layout.dialog_game_charge);

        // This runs while the dialog is not yet showing; because the overridden dismiss() calls
        // initAds(), it already starts one ad request before the explicit initAds() at the end of
        // the constructor.
        dismiss();

        TextView title = findViewById(R.id.title_zhuanjinbi);

        CEImageView btnClose = findViewById(R.id.btn_close);
        CETextView positive = findViewById(R.id.positive);

        // A null title, as when setTitle was never called, leaves the title empty.
        title.setText(builder.title);

        // Defaults to the confirm string resource unless setPositiveButton replaced it.
        positive.setText(builder.positive);

        // 设置监听器
        btnClose.setOnClickListener(new DismissClick(builder.negativeListener));

        // Both buttons are wrapped in DismissClick, so the caller's listener runs first and the
        // dialog then closes; a null listener only closes.
        positive.setOnClickListener(new DismissClick(builder.positiveListener));

        // The three dialog listeners are attached only when the Builder holds one, so an unset
        // Builder listener never replaces one set on the dialog by other means.
        if (builder.mOnDismissListener != null) {
            setOnDismissListener(builder.mOnDismissListener);
        }

        if (builder.mOnShowListener != null) {
            setOnShowListener(builder.mOnShowListener);
        }

        if (builder.mOnCancelListener != null){
            setOnCancelListener(builder.mOnCancelListener);
        }

        // Must be assigned before initAds(), since the ad callbacks write into this container.
        banner_container = this.findViewById(R.id.banner_container);

        // Second ad request of the constructor; the first came from the dismiss() call above.
        initAds();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        // Any exception from showing the window is printed and swallowed, so callers get no signal
        // that the dialog failed to appear.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Exceptions from closing are printed and not rethrown, so the ad reload below still runs
        // even if the window could not be removed.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each dismiss, whether from a button, a cancel or the constructor, requests a fresh
        // banner, so the next show displays a newly loaded ad once it renders.
        initAds();
    }

    /**
     * Screen width in dp, recomputed on each initAds() and read by loadBannerAd() for the express
     * view width.
     */
    private int screenWidth;
    private TTRewardVideoAd mttRewardVideoAd;
    private TTAdNative mTTAdNative;

    /**
     * Holds at most the one rendered banner view; both the error and render-success callbacks
     * clear it before changing visibility.
     */
    private FrameLayout banner_container;

    /**
     * Set to true on the first download-progress callback and not reset by the code shown.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Gets the shared ad manager, asks for permissions if needed, creates a new TTAdNative for
     * this dialog's context, converts the screen width to dp, and then starts one banner load;
     * each call replaces mTTAdNative.
     */
    private void initAds() {
        //初始化sdk
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        //申请部分权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
        //创建TTAdNative对象
        mTTAdNative = ttAdManager.createAdNative(getContext());

        // Second permission request in the same call, after the TTAdNative is created.
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        // Fills the metrics of the default display; only widthPixels and density feed the result
        // below.
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        // Pixels divided by density gives dp, truncated: a 1080 px wide screen at density 3.0
        // yields 360 dp.
        screenWidth = (int) (widthPixels / density);

        // Ad slot code id sent with the request; it is the only slot this dialog loads.
        String codeId = "945019823";
        loadBannerAd(codeId);

    }

    /**
     * 加载Banner广告
     * @param codeId
     */
    private void loadBannerAd(String codeId) {
        //创建广告请求参数AdSlot
        //期望广告view的宽、高，单位dp
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(screenWidth - 100, 0)
                .setImageAcceptedSize(640, 320)
                .build();

        //请求Banner广告
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // If the load fails, the container is emptied and set to GONE. A later successful
            // render sets it visible again.
            @Override
            public void onError(int code, String message) {
                // Clearing and hiding the container on error keeps no stale banner from an earlier
                // load on screen.
                banner_container.removeAllViews();
                banner_container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves the current mTTAd and container as they are.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1). Each load destroys and
                // replaces mTTAd.
                if (mTTAd != null) {
                    // Destroying the previous ad before replacement releases it, because the field
                    // is the only reference this class keeps.
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Listeners are bound before render() so the render success or failure callback is
                // not missed.
                bindAdListener(mTTAd);
                // Start time for the render timing logged in the render callbacks.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    /**
     * The ad currently bound to the container; replaced on each successful load.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Milliseconds timestamp taken just before render(), so the logged difference is the render
     * duration.
     */
    private long startTime = 0;
    /**
     * 设置广告交互监听回调
     * @param ad
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        // Only the render callbacks act; click and show callbacks are left empty.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs elapsed render time; the container is left as it was, so a previous banner
                // stays visible.
                Log.e("ExpressView","render fail:"+(System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // The rendered view is added only on success. Views already in the container are
                // removed first, and the container is made visible.
                Log.e("ExpressView","render suc:"+(System.currentTimeMillis() - startTime));
                banner_container.removeAllViews();
                banner_container.setVisibility(View.VISIBLE);
                // The view comes from the SDK callback, and after removeAllViews it is the only
                // child of the container.
                banner_container.addView(view);
            }
        });
        // Passes false, so bindDislike returns without registering anything on the ad.
        bindDislike(ad, false);
        // 仅下载类广告(交互类型4)设置下载监听
        if(ad.getInteractionType() != 4){
            return;
        }
        // Only the active-download callback changes state; the other download events are ignored.
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Flags the first progress report only; later reports leave the flag as it is.
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                }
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

    /**
     * With customStyle false nothing happens; with true it reads the ad's filter words and returns
     * whether or not the list is empty, so neither branch registers a dislike handler.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            return;
        }
    }

    /**
     * Collects dialog settings through chained setters; create() builds a new dialog from the
     * current state each time, while show() builds one only when none is stored yet.
     */
    public static final class Builder {
        private final Context context;
        private final int style;
        private int backgroundResource;
        private Drawable icon;
        private int visibility;
        private String icons;
        private boolean showClose;
        private CharSequence content;
        /**
         * Default content gravity when setContentGravity is not called.
         */
        private int contentGravity = Gravity.CENTER_HORIZONTAL;
        private Typeface contentTypeface;
        private int contentTextColor;
        private int contentTextSize;
        private CharSequence title;
        private CharSequence weekMonthTitle;
        private CharSequence payResultTitle;
        private Typeface titleTypeface;
        private int titleTextColor;
        private int titleTextSize;
        /**
         * Default button texts are read from string resources when the Builder is constructed, so
         * ResUtil must already be usable at that point.
         */
        private CharSequence negative = ResUtil.getString(R.string.cancel);
        private CharSequence positive = ResUtil.getString(R.string.confirm);
        private Drawable negativeBackground;
        private Drawable positiveBackground;
        private int negativeWidth;
        private int positiveWidth;
        private int negativeTextColor;
        private int positiveTextColor;
        private View.OnClickListener negativeListener;
        private View.OnClickListener positiveListener;
        private View.OnClickListener videoListener;
        /**
         * Both cancel flags default to true, so back press and outside touches close the dialog
         * unless turned off.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private Typeface negativeTypeface;
        private Typeface positiveTypeface;
        private int horizontalPadding;
        private int verticalPadding;
        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnShowListener mOnShowListener;
        private DialogInterface.OnCancelListener mOnCancelListener;
        /**
         * Dialog cached by setNegativeListener or show(); show() reuses it instead of building
         * again.
         */
        private Dialog dialog;
        private GameContract.ActivityView activityView;

        public Builder(@NonNull Context context, @StyleRes int style) {
            this.context = context;
            this.style = style;
        }

        /**
         * Uses the activity from the view as context and the MyDialog style, and keeps the view
         * reference.
         */
        public Builder(@NonNull GameContract.ActivityView activityView) {
            this(activityView.getActivity(), R.style.MyDialog);
            this.activityView = activityView;
        }

        public Builder setBackgroundResource(int backgroundResource) {
            this.backgroundResource = backgroundResource;
            return this;
        }

        public Builder setIcon(int iconResource) {
            return setIcon(getDrawable(context, iconResource));
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setAdsVideoVisibility(int visibility) {
            this.visibility = visibility;
            return this;
        }

        public Builder setCoins(String coins){
            this.icons = coins;
            return this;
        }

        public Builder setContent(@StringRes int contentRes) {
            return setContent(getText(context, contentRes));
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContentTypeface(Typeface contentTypeface){
            this.contentTypeface = contentTypeface;
            return this;
        }

        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setContentTextColorResource(@ColorRes int contentTextColorResource) {
            return setContentTextColor(getColor(context, contentTextColorResource));
        }

        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setContentTextSizeResource(@DimenRes int contentTextSizeResource) {
            // Resource id 0 gives a size of 0 through the helper below, with no resource lookup.
            this.contentTextSize = getDimensionPixelSize(context, contentTextSizeResource);
            return this;
        }

        public Builder setContentTextSize(int unit, float size) {
            // Converts the size to pixels and truncates: unit SP, size 14 at scaledDensity 3.0
            // gives 42 px.
            this.contentTextSize = (int) TypedValue.applyDimension(
                    unit, size, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setTitle(@StringRes int titleRes) {
            return setTitle(getText(context, titleRes));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setweekMonthTitle(CharSequence weekMonthTitle){
            this.weekMonthTitle = weekMonthTitle;
            return this;
        }

        public Builder setPayResultTitle(CharSequence payResultTitle){
            this.payResultTitle = payResultTitle;
            return this;
        }

        public Builder setTitleTypeface(Typeface typeface){
            this.titleTypeface = typeface;
            return this;
        }

        public Builder setTitleTextColorResource(@ColorRes int titleTextColorResource) {
            return setTitleTextColor(getColor(context, titleTextColorResource));
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setTitleTextSizeResource(@DimenRes int titleTextSizeResource) {
            this.titleTextSize = getDimensionPixelSize(context, titleTextSizeResource);
            return this;
        }

        public Builder setTitleTextSize(int unit, float size) {
            // Same conversion as setContentTextSize, for example unit DIP, size 18 at density 2.0
            // gives 36 px.
            this.titleTextSize = (int) TypedValue.applyDimension(
                    unit, size, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setButtonTextColorResource(
                @ColorRes int negativeTextColorResource, @ColorRes int positiveTextColorResource) {
            return setButtonTextColor(
                    getColor(context, negativeTextColorResource),
                    getColor(context, positiveTextColorResource));
        }

        public Builder setButtonTextColor(int negativeTextColor, int positiveTextColor) {
            this.negativeTextColor = negativeTextColor;
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder setButtonBackground(
                @DrawableRes int negativeBackgroundResource, @DrawableRes int positiveBackgroundResource) {
            return setButtonBackground(
                    getDrawable(context, negativeBackgroundResource),
                    getDrawable(context, positiveBackgroundResource));
        }

        public Builder setButtonBackground(Drawable negativeBackground, Drawable positiveBackground) {
            this.negativeBackground = negativeBackground;
            this.positiveBackground = positiveBackground;
            return this;
        }

        public Builder setButtonWidthResource(
                @DimenRes int negativeWidthResource, @DimenRes int positiveWidthResource) {
            return setButtonWidth(
                    getDimensionPixelSize(context, negativeWidthResource),
                    getDimensionPixelSize(context, positiveWidthResource));
        }

        public Builder setButtonWidth(int negativeWidth, int positiveWidth) {
            this.negativeWidth = negativeWidth;
            this.positiveWidth = positiveWidth;
            return this;
        }

        public Builder setButtonTypeface(
                Typeface negativeTypeface, Typeface positiveTypeface) {
            this.negativeTypeface = negativeTypeface;
            this.positiveTypeface = positiveTypeface;
            return this;
        }

        public Builder setNegativeButton(
                @StringRes int negativeTextRes, View.OnClickListener negativeListener) {
            return setNegativeButton(getText(context, negativeTextRes), negativeListener);
        }

        public Builder setNegativeButton(
                CharSequence negativeText, View.OnClickListener negativeListener) {
            this.negative = negativeText;
            this.negativeListener = negativeListener;
            return this;
        }

        /**
         * Builds and caches a dialog at once from the settings made so far; setter calls after
         * this change the Builder, but show() will reuse the dialog built here.
         */
        public Builder setNegativeListener(View.OnClickListener negativeListener){
            this.negativeListener = negativeListener;
            // Building here also runs the constructor's ad requests immediately, before the dialog
            // is shown.
            dialog = create();
            return this;
        }

        public Builder setPositiveButton(
                @StringRes int positiveTextRes, View.OnClickListener positiveListener) {
            return setPositiveButton(getText(context, positiveTextRes), positiveListener);
        }

        public Builder setPositiveButton(
                CharSequence positiveText, View.OnClickListener positiveListener) {
            this.positive = positiveText;
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setPositiveVideoButton(View.OnClickListener videoListener){
            this.videoListener = videoListener;
            return this;
        }

        public Builder setHorizontalPaddingResource(@DimenRes int horizontalPaddingRes) {
            return setHorizontalPadding(getDimensionPixelSize(context, horizontalPaddingRes));
        }

        public Builder setHorizontalPadding(int horizontalPadding) {
            this.horizontalPadding = horizontalPadding;
            return this;
        }

        public Builder setVerticalPaddingResource(@DimenRes int verticalPaddingRes) {
            return setVerticalPadding(getDimensionPixelSize(context, verticalPaddingRes));
        }

        public Builder setVerticalPadding(int verticalPadding) {
            this.verticalPadding = verticalPadding;
            return this;
        }

        public Builder setShowClose(boolean show){
            this.showClose = show;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener mOnDismissListener) {
            this.mOnDismissListener = mOnDismissListener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener mOnShowListener){
            this.mOnShowListener = mOnShowListener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener mOnCancelListener){
            this.mOnCancelListener = mOnCancelListener;
            return this;
        }

        /**
         * Id 0 stands for no resource and yields null instead of a lookup that would fail.
         */
        private Drawable getDrawable(Context context, @DrawableRes int id) {
            return id == 0 ? null : ContextCompat.getDrawable(context, id);
        }

        /**
         * Id 0 yields color 0 without a resource lookup.
         */
        private int getColor(Context context, @ColorRes int id) {
            return id == 0 ? 0 : ContextCompat.getColor(context, id);
        }

        /**
         * Id 0 yields null text, which leaves the target view empty when applied.
         */
        private CharSequence getText(Context context, @StringRes int id) {
            return id == 0 ? null : context.getText(id);
        }

        /**
         * Id 0 yields 0 pixels without a resource lookup.
         */
        private int getDimensionPixelSize(Context context, @DimenRes int id) {
            return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
        }

        /**
         * Each call makes a new dialog, with its own views and its own ad requests.
         */
        public GameChargeDialog create() {
            return new GameChargeDialog(this);
        }

        public Dialog show() {
            // Only builds when nothing is cached, so repeated show() calls on one Builder show the
            // same dialog instance.
            if (dialog == null){
                dialog = create();
            }
            dialog.show();

            return dialog;
        }
    }

    /**
     * Inner class so onClick can call the enclosing dialog's dismiss(), which also reloads the
     * banner ad.
     */
    private class DismissClick implements View.OnClickListener {

        private View.OnClickListener host;

        private DismissClick(View.OnClickListener host) {
            this.host = host;
        }

        @Override
        public void onClick(View v) {
            if (host != null) {
                // The host runs before dismiss(), so its code still sees the dialog showing.
                host.onClick(v);
            }

            // Runs even when host is null, so a button without a listener still closes the dialog.
            dismiss();
        }
    }
}
