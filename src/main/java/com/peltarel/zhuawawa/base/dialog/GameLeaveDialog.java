/*
 * A two-button confirmation dialog with a title, content text and close icon that also loads a
 * banner express ad into its own layout. The nested Builder collects text, listeners and cancel
 * flags, and create() passes it to the private constructor, which inflates the layout, wires the
 * click handlers and starts an ad request. initAds gets an ad client and the screen width in dp,
 * and loadBannerAd asks for one banner sized from that width. When the ad loads, bindAdListener
 * attaches callbacks and render() is called; a successful render puts the ad view into
 * banner_container. The overridden dismiss() always starts a new ad request, so a later show can
 * display a different banner.
 */
package com.peltarel.zhuawawa.base.dialog;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tellario.clickeffect.CEImageView;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.GameContract;
import com.peltarel.zhuawawa.toutiaoad.TTAdManagerHolder;

import java.util.List;

/**
 * Instances come only from Builder.create(), because the constructor is private and takes the
 * builder.
 */
public class GameLeaveDialog extends Dialog {

    /**
     * The banner currently held; a new load destroys this one and clears the container before
     * replacing it.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Set to true by the first onDownloadActive callback and not reset anywhere in this class.
     */
    private boolean mHasShowDownloadActive = false;

    /**
     * Millisecond timestamp taken just before render(), so the render callbacks can log how long
     * rendering took.
     */
    private long startTime = 0;

    /**
     * Display width in dp (pixels divided by density), written by initAds and read by loadBannerAd
     * to size the ad slot.
     */
    private int screenWidth;

    private TTAdNative mTTAdNative;
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Final and assigned in the constructor after the layout is inflated; the ad callbacks add,
     * remove and hide views here.
     */
    private final FrameLayout banner_container;

    public static final class Builder {


        private final Context context;
        private int backgroundResource;
        private final int style;
        private Drawable icon;
        private CharSequence content;

        private CharSequence title;
        private CharSequence weekMonthTitle;
        private CharSequence payResultTitle;
        private Typeface titleTypeface;
        private Typeface contentTypeface;
        private int contentGravity = Gravity.CENTER_HORIZONTAL;
        private int contentTextColor;
        private int titleTextColor;
        private int titleTextSize;
        private int contentTextSize;

        /**
         * Both default labels are resolved through ResUtil when the Builder is constructed;
         * setNegativeButton and setPositiveButton replace them.
         */
        private CharSequence negative = ResUtil.getString(R.string.cancel);
        private CharSequence positive = ResUtil.getString(R.string.confirm);
        private int negativeTextColor;
        private int positiveTextColor;
        private Typeface negativeTypeface;
        private Typeface positiveTypeface;

        private Drawable negativeBackground;
        private Drawable positiveBackground;
        private int negativeWidth;
        private int positiveWidth;
        private View.OnClickListener negativeListener;
        private View.OnClickListener positiveListener;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnDismissListener mOnDismissListener;
        private OnShowListener mOnShowListener;
        private OnCancelListener mOnCancelListener;

        private int horizontalPadding;

        /**
         * Cached dialog that show() reuses; it is filled by setPositiveButton, or lazily by show()
         * if still null.
         */
        private Dialog dialog;
        private int verticalPadding;
        private boolean showClose;

        private GameContract.ActivityView activityView;

        public Builder(@NonNull Context context, @StyleRes int style) {
            this.context = context;
            this.style = style;
        }

        /**
         * Uses the view's activity as the context and the MyDialog style, and keeps the view.
         */
        public Builder(@NonNull GameContract.ActivityView activityView) {
            this(activityView.getActivity(), R.style.MyDialog);
            this.activityView = activityView;
        }

        public Builder setBackgroundResource(int resid) {
            backgroundResource = resid;
            return this;
        }

        public Builder setIcon(int resid) {
            return setIcon(getDrawable(context, resid));
        }

        public Builder setIcon(Drawable drawable) {
            icon = drawable;
            return this;
        }

        public Builder setContent(@StringRes int resid) {
            return setContent(getText(context, resid));
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContentTypeface(Typeface typeface) {
            contentTypeface = typeface;
            return this;
        }

        public Builder setContentGravity(int gravity) {
            contentGravity = gravity;
            return this;
        }

        public Builder setContentTextColorResource(@ColorRes int resid) {
            return setContentTextColor(getColor(context, resid));
        }

        public Builder setContentTextColor(int color) {
            contentTextColor = color;
            return this;
        }

        public Builder setContentTextSizeResource(@DimenRes int resId) {
            contentTextSize = getDimensionPixelSize(context, resId);
            return this;
        }

        public Builder setContentTextSize(int unit, float size) {
            // Converts the value to pixels with the display metrics and truncates it, e.g.
            // COMPLEX_UNIT_DIP with 16 at density 2.0 gives 32 px.
            contentTextSize = (int) TypedValue.applyDimension(unit, size,
                    context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setTitle(@StringRes int resid) {
            return setTitle(getText(context, resid));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setweekMonthTitle(CharSequence weekMonthTitle) {
            this.weekMonthTitle = weekMonthTitle;
            return this;
        }

        public Builder setPayResultTitle(CharSequence payResultTitle) {
            this.payResultTitle = payResultTitle;
            return this;
        }

        public Builder setTitleTypeface(Typeface typeface) {
            titleTypeface = typeface;
            return this;
        }

        public Builder setTitleTextColorResource(@ColorRes int color) {
            return setTitleTextColor(getColor(context, color));
        }

        public Builder setTitleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder setTitleTextSizeResource(@DimenRes int resId) {
            titleTextSize = getDimensionPixelSize(context, resId);
            return this;
        }

        public Builder setTitleTextSize(int unit, float size) {
            titleTextSize = (int) TypedValue.applyDimension(unit, size,
                    context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setButtonTextColorResource(@ColorRes int negativeColor,
                                                  @ColorRes int positiveColor) {
            return setButtonTextColor(getColor(context, negativeColor),
                    getColor(context, positiveColor));
        }

        public Builder setButtonTextColor(int negativeColor, int positiveColor) {
            this.negativeTextColor = negativeColor;
            this.positiveTextColor = positiveColor;
            return this;
        }

        public Builder setButtonBackground(@DrawableRes int negativeDrawable,
                                           @DrawableRes int positiveDrawable) {
            return setButtonBackground(getDrawable(context, negativeDrawable),
                    getDrawable(context, positiveDrawable));
        }

        public Builder setButtonBackground(Drawable negativeDrawable, Drawable positiveDrawable) {
            this.negativeBackground = negativeDrawable;
            this.positiveBackground = positiveDrawable;
            return this;
        }

        public Builder setButtonWidthResource(@DimenRes int negativeWidth,
                                              @DimenRes int positiveWidth) {
            return setButtonWidth(getDimensionPixelSize(context, negativeWidth),
                    getDimensionPixelSize(context, positiveWidth));
        }

        public Builder setButtonWidth(int negativeWidth, int positiveWidth) {
            this.negativeWidth = negativeWidth;
            this.positiveWidth = positiveWidth;
            return this;
        }

        public Builder setButtonTypeface(Typeface negativeBold, Typeface positiveBold) {
            this.negativeTypeface = negativeBold;
            this.positiveTypeface = positiveBold;
            return this;
        }

        public Builder setNegativeButton(@StringRes int resid, View.OnClickListener listener) {
            return setNegativeButton(getText(context, resid), listener);
        }

        public Builder setNegativeButton(CharSequence negative, View.OnClickListener listener) {
            this.negative = negative;
            this.negativeListener = listener;
            return this;
        }

        public Builder setNegativeListener(View.OnClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int resid, View.OnClickListener listener) {
            return setPositiveButton(getText(context, resid), listener);
        }

        /**
         * Besides storing text and listener, this builds the dialog right away and caches it for
         * show().
         */
        public Builder setPositiveButton(CharSequence positive, View.OnClickListener listener) {
            this.positive = positive;
            this.positiveListener = listener;
            // Because show() reuses this instance, settings applied to the Builder after this call
            // do not reach the dialog that show() returns; call this setter last.
            this.dialog = create();
            return this;
        }

        public Builder setHorizontalPaddingResource(@DimenRes int res) {
            return setHorizontalPadding(getDimensionPixelSize(context, res));
        }

        public Builder setHorizontalPadding(int padding) {
            this.horizontalPadding = padding;
            return this;
        }

        public Builder setVerticalPaddingResource(@DimenRes int res) {
            return setVerticalPadding(getDimensionPixelSize(context, res));
        }

        public Builder setVerticalPadding(int padding) {
            this.verticalPadding = padding;
            return this;
        }

        public Builder setShowClose(boolean sc) {
            this.showClose = sc;
            return this;
        }


        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancelable) {
            this.canceledOnTouchOutside = cancelable;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener listener) {
            this.mOnDismissListener = listener;
            return this;
        }

        public Builder setOnShowListener(OnShowListener listener) {
            this.mOnShowListener = listener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener listener) {
            this.mOnCancelListener = listener;
            return this;
        }

        /**
         * Each resource helper treats id 0 as "not set", returning null or 0 without touching
         * Resources.
         */
        private Drawable getDrawable(Context context, @DrawableRes int resid) {
            return resid == 0 ? null : ContextCompat.getDrawable(context, resid);
        }

        private int getColor(Context context, @ColorRes int resid) {
            return resid == 0 ? 0 : ContextCompat.getColor(context, resid);
        }

        private CharSequence getText(Context context, @StringRes int resid) {
            return resid == 0 ? null : context.getText(resid);
        }

        private int getDimensionPixelSize(Context context, @DimenRes int resid) {
            return resid == 0 ? 0 : context.getResources().getDimensionPixelSize(resid);
        }

        /**
         * Returns a new dialog on every call and does not update the cached dialog field.
         */
        public GameLeaveDialog create() {
            return new GameLeaveDialog(this);
        }

        /**
         * Shows and returns the cached dialog, creating one only when no setPositiveButton call
         * has cached it yet.
         */
        public Dialog show() {
            if (dialog == null) {
                dialog = create();
            }
            dialog.show();
            return dialog;
        }
    }

    /**
     * Applies the cancel flags and the layout first, because findViewById below needs the content
     * view to be set.
     */
    private GameLeaveDialog(final Builder builder) {
        super(builder.context, builder.style);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setContentView(R.layout.dialog_game_leave);
        // This runs the overridden dismiss(), so it also calls initAds; together with the call at
        // the end, building a dialog starts ad loading twice.
        dismiss();

        TextView contentTextView = findViewById(R.id.content);
        // A null content shows as empty text.
        contentTextView.setText(builder.content);

        TextView titleTextView = findViewById(R.id.title);
        titleTextView.setText(builder.title);

        // The close icon runs negativeListener, if any, and then dismisses.
        CEImageView cancelBtn = findViewById(R.id.cancel);
        cancelBtn.setOnClickListener(new DismissClick(builder.negativeListener));
        Button positiveButton = findViewById(R.id.positive);
        positiveButton.setText(builder.positive);
        // DismissClick runs positiveListener and then dismisses, so the listener needs no dismiss
        // call of its own.
        positiveButton.setOnClickListener(new DismissClick(builder.positiveListener));

        // The negative button only dismisses; negativeListener is attached to the close icon
        // instead, and this button keeps the text from the layout.
        Button negativeButton = findViewById(R.id.negative);
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Each dialog listener is set only when the builder has one, so unset listeners leave the
        // Dialog defaults in place.
        if (builder.mOnDismissListener != null)
            setOnDismissListener(builder.mOnDismissListener);
        if (builder.mOnShowListener != null)
            setOnShowListener(builder.mOnShowListener);
        if (builder.mOnCancelListener != null)
            setOnCancelListener(builder.mOnCancelListener);

        banner_container = findViewById(R.id.banner_container);

        // Starts loading a banner as soon as the dialog is built, so an ad can be ready by the
        // time it is shown.
        initAds();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog runs onCreate on first show; the width comes from the normal_560dp dimension in
        // pixels and the height wraps the content.
        if (getWindow() != null && getWindow().getAttributes() != null) {
            getWindow().getAttributes().width = ResUtil.getResources().getDimensionPixelSize(R.dimen.normal_560dp);
            getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void show() {
        // Exceptions from super.show(), such as a window token that is no longer valid, are
        // printed rather than thrown to the caller.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Same catch as show(), so dismissing a dialog whose window is gone does not crash;
        // initAds then runs whether or not the dismiss succeeded.
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requests a fresh banner after every dismiss, replacing the one held so that the next
        // show can display a new ad.
        initAds();
    }

    /**
     * Wraps an optional click listener so a button can run caller code and then close the dialog.
     */
    private class DismissClick implements View.OnClickListener {

        private View.OnClickListener host;

        private DismissClick(View.OnClickListener l) {
            this.host = l;
        }

        @Override
        public void onClick(View v) {
            // The wrapped listener runs first, while the dialog is still showing; a null host just
            // dismisses.
            if (host != null) host.onClick(v);
            GameLeaveDialog.this.dismiss();
        }
    }

    /**
     * Uses the shared ad manager from TTAdManagerHolder to request any needed permissions and to
     * create an ad client bound to the dialog's context.
     */
    private void initAds() {
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
        mTTAdNative = ttAdManager.createAdNative(getContext());


        TTAdManagerHolder.get().requestPermissionIfNecessary(getContext());
        // Reads the default display's metrics to get the width in dp, e.g. 1080 px at density 3.0
        // gives a screenWidth of 360.
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        float density = dm.density;
        int densityDpi = dm.densityDpi;
        screenWidth = (int) (widthPixels / density);

        //banner广告位id
        String adId = "YOUR_BANNER_CODE_ID";

        // Each call starts a new request, and loaded results replace any banner held in mTTAd.
        loadBannerAd(adId);
    }


    private void loadBannerAd(String codeId) {

        // Asks for a single banner with deep links allowed, an express width of screenWidth minus
        // 100 dp (360 gives 260) and a 640 by 320 image size.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(screenWidth - 100, 0) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(640, 320)
                .build();

        // The listener is called back by the SDK with either an error or the loaded list of ads.
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a load error the container is emptied and hidden, so no old banner stays
                // visible.
                banner_container.removeAllViews();
                banner_container.setVisibility(View.GONE);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty or null result leaves any current banner as it is.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // The previous ad is destroyed and its view removed before it is replaced, so only
                // one ad object is kept at a time.
                if (mTTAd != null) {
                    banner_container.removeAllViews();
                    mTTAd.destroy();
                }
                // Only the first ad is used, matching the ad count of one in the slot.
                mTTAd = ads.get(0);

                // The listeners must be bound before render(), since render results arrive through
                // the interaction listener.
                bindAdListener(mTTAd);
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });
    }

    private void bindAdListener(TTNativeExpressAd ad) {
        // Click and show events are ignored; render failure only logs the elapsed time, and a
        // successful render swaps the ad view into the container.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
            }

            @Override
            public void onAdShow(View view, int type) {
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                banner_container.removeAllViews();
                banner_container.addView(view);
                // Makes the container visible again, since an earlier load error may have hidden
                // it.
                banner_container.setVisibility(View.VISIBLE);
            }
        });
        //dislike设置
        bindDislike(ad, false);
        // The download listener is attached only to ads whose interaction type is download; other
        // ads return here.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                // Only the first active-download callback changes the flag; later progress
                // callbacks leave it set.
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

    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }
            return;
        }
    }
}
