/*
 * Builds and shows a modal address dialog from a fluent builder: the caller sets text, buttons and
 * listeners on AddressDialog.Builder, then create() passes the builder to the private constructor,
 * which inflates the layout and copies those values onto its views. The builder's string-resource
 * setters route through helpers that turn an id of 0 into null or 0, so a zero id hides the
 * matching title, message or button instead of failing a resource lookup. Both buttons are wrapped
 * in DismissClick, so each tap runs the caller's listener first and then closes the dialog.
 */
package com.peltarel.zhuawawa.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.peltarel.zhuawawa.R;

/**
 * Construction goes only through Builder, since the constructor is private.
 */
public class AddressDialog extends Dialog {
    /**
     * Reads the builder once at construction, so changing the builder afterwards has no effect on
     * a dialog already created.
     */
    private AddressDialog(Builder builder) {
        super(builder.context, builder.style);

        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // The layout must be set before the findViewById calls below; otherwise they find no views
        // and the following setText calls fail.
        setContentView(R.layout.dialog_address);

        TextView message = findViewById(R.id.address_dialog_content);
        TextView titleView = findViewById(R.id.address_dialog_title);
        // The close button dismisses without calling either button listener, though a dismiss
        // listener set on the builder still fires.
        findViewById(R.id.close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A null text hides its view with GONE rather than INVISIBLE, so it takes no space; for
        // example, setTitle(0) stores null through getText and the title row collapses.
        message.setVisibility(builder.content != null ? View.VISIBLE : View.GONE);
        message.setText(builder.content);

        titleView.setVisibility(builder.title != null ? View.VISIBLE : View.GONE);
        titleView.setText(builder.title);

        FrameLayout negativeContainer = findViewById(R.id.negative_container);
        // The container, not just the button, is hidden, so the button row lays out as if the
        // button were absent. The label defaults to the cancel string, so the button shows unless
        // the caller passes null text or a resource id of 0.
        negativeContainer.setVisibility(builder.negative != null ? View.VISIBLE : View.GONE);

        Button negative = findViewById(R.id.negative);
        negative.setText(builder.negative);
        // A tap on the negative button always dismisses, whether or not a listener was given.
        negative.setOnClickListener(new DismissClick(builder.negativeListener));

        FrameLayout positiveContainer = findViewById(R.id.positive_container);
        positiveContainer.setVisibility(builder.positive != null ? View.VISIBLE : View.GONE);

        Button positive = findViewById(R.id.positive);
        positive.setText(builder.positive);
        positive.setOnClickListener(new DismissClick(builder.positiveListener));

        // Each listener is registered only when the caller set one, so the dialog keeps its
        // default for any left unset.
        if (builder.mOnDismissListener != null) {
            setOnDismissListener(builder.mOnDismissListener);
        }

        if (builder.mOnShowListener != null) {
            setOnShowListener(builder.mOnShowListener);
        }

        if (builder.mOnCancelListener != null) {
            setOnCancelListener(builder.mOnCancelListener);
        }
    }

    /**
     * Fixes the window width to the normal_560dp dimension while the height wraps the content.
     * This runs in onCreate because the platform calls it on the first show, before the window is
     * added, so editing the attributes object in place takes effect without calling setAttributes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null && getWindow().getAttributes() != null) {
            getWindow().getAttributes().width = ResUtil.getResources().getDimensionPixelSize(R.dimen.normal_560dp);
            getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

    }

    /**
     * Any exception from the platform show is caught and printed, so callers never see a failure;
     * the dialog may simply not appear.
     */
    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches and prints any exception from the platform dismiss, so a DismissClick or close tap
     * never throws back into the view's click handling.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds every setting until create() copies them into a new dialog; a single builder can
     * create several dialogs.
     */
    public final static class Builder {
        private final Context context;
        private final int style;

        private Drawable icon;
        private int backgroundResource;

        private CharSequence content;
        private int contentGravity = Gravity.CENTER_HORIZONTAL;
        private int contentTextColor;
        private int contentTextSize;
        private Typeface contentTypeface;

        private CharSequence title;
        private CharSequence weekMonthTitle;
        private CharSequence payResultTitle;

        private int titleTextColor;
        private int titleTextSize;
        private Typeface titleTypeface;

        private int negativeTextColor;
        private int positiveTextColor;

        private Drawable negativeBackground;
        private Drawable positiveBackground;

        private int negativeWidth;
        private int positiveWidth;

        private Typeface negativeTypeface;
        private Typeface positiveTypeface;

        /**
         * Button labels are read from resources when the builder is constructed, so both buttons
         * are shown by default with cancel and confirm text.
         */
        private CharSequence negative = ResUtil.getString(R.string.cancel);
        private View.OnClickListener negativeListener;

        private CharSequence positive = ResUtil.getString(R.string.confirm);
        private View.OnClickListener positiveListener;

        private int horizontalPadding;
        private int verticalPadding;

        private boolean showClose;
        /**
         * Both cancel flags start true, so back-press and outside taps close the dialog unless the
         * caller turns them off.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnShowListener mOnShowListener;
        private DialogInterface.OnCancelListener mOnCancelListener;

        /**
         * The style is handed straight to Dialog's constructor as its theme.
         */
        public Builder(@NonNull Context context, @StyleRes int style) {
            this.context = context;
            this.style = style;
        }

        /**
         * Uses R.style.MyDialog as the theme when the caller gives none.
         */
        public Builder(@NonNull Context context) {
            this(context, R.style.MyDialog);
        }

        public Builder setBackgroundResource(int resId) {
            backgroundResource = resId;
            return this;
        }

        public Builder setIcon(@DrawableRes int resId) {
            return setIcon(getDrawable(context, resId));
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setContent(@StringRes int resId) {
            return setContent(getText(context, resId));
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }
        public Builder setContentTypeface(Typeface typeface) {
            this.contentTypeface = typeface;
            return this;
        }
        public Builder setContentGravity(int gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder setContentTextColorResource(@ColorRes int colorResId) {
            return setContentTextColor(getColor(context, colorResId));
        }

        public Builder setContentTextColor(@ColorInt int color) {
            this.contentTextColor = color;
            return this;
        }

        public Builder setContentTextSizeResource(@DimenRes int sizeResId) {
            this.contentTextSize = getDimensionPixelSize(context, sizeResId);
            return this;
        }

        /**
         * Converts a size in the given TypedValue unit to pixels with the current display metrics
         * and truncates it toward zero; for example, 15 dp at a density of 1.5 gives 22.5, stored
         * as 22.
         */
        public Builder setContentTextSize(int unit, float size) {
            this.contentTextSize = (int) TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setTitle(@StringRes int resId) {
            return setTitle(getText(context, resId));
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
            this.titleTypeface = typeface;
            return this;
        }

        public Builder setTitleTextColorResource(@ColorRes int colorResId) {
            return setTitleTextColor(getColor(context, colorResId));
        }

        public Builder setTitleTextColor(@ColorInt int color) {
            this.titleTextColor = color;
            return this;
        }

        public Builder setTitleTextSizeResource(@DimenRes int sizeResId) {
            this.titleTextSize = getDimensionPixelSize(context, sizeResId);
            return this;
        }

        public Builder setTitleTextSize(int unit, float size) {
            this.titleTextSize = (int) TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setButtonTextColorResource(@ColorRes int negativeResId, @ColorRes int positiveResId) {
            return setButtonTextColor(getColor(context, negativeResId), getColor(context, positiveResId));
        }

        public Builder setButtonTextColor(@ColorInt int negative, @ColorInt int positive) {
            this.negativeTextColor = negative;
            this.positiveTextColor = positive;
            return this;
        }

        public Builder setButtonBackground(@DrawableRes int negativeResId, @DrawableRes int positiveResId) {
            return setButtonBackground(getDrawable(context, negativeResId), getDrawable(context, positiveResId));
        }

        public Builder setButtonBackground(Drawable negative, Drawable positive) {
            this.negativeBackground = negative;
            this.positiveBackground = positive;
            return this;
        }

        public Builder setButtonWidthResource(@DimenRes int negativeResId, @DimenRes int positiveResId) {
            return setButtonWidth(getDimensionPixelSize(context, negativeResId), getDimensionPixelSize(context, positiveResId));
        }

        public Builder setButtonWidth(int negative, int positive) {
            this.negativeWidth = negative;
            this.positiveWidth = positive;
            return this;
        }

        public Builder setButtonTypeface(Typeface negativeTypeface, Typeface positiveTypeface) {
            this.negativeTypeface = negativeTypeface;
            this.positiveTypeface = positiveTypeface;
            return this;
        }

        /**
         * Passing 0 as resId yields null text through getText, which hides the negative button's
         * container in the dialog.
         */
        public Builder setNegativeButton(@StringRes int resId, View.OnClickListener listener) {
            return setNegativeButton(getText(context, resId), listener);
        }

        /**
         * A null listener is allowed; the button then only dismisses.
         */
        public Builder setNegativeButton(CharSequence negative, View.OnClickListener listener) {
            this.negative = negative;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int resId, View.OnClickListener listener) {
            return setPositiveButton(getText(context, resId), listener);
        }

        /**
         * Setting positive to null hides the positive container; the listener, if any, runs before
         * the dialog closes.
         */
        public Builder setPositiveButton(CharSequence positive, View.OnClickListener listener) {
            this.positive = positive;
            this.positiveListener = listener;
            return this;
        }

        public Builder setHorizontalPaddingResource(@DimenRes int resId) {
            return setHorizontalPadding(getDimensionPixelSize(context, resId));
        }

        public Builder setHorizontalPadding(int padding) {
            this.horizontalPadding = padding;
            return this;
        }

        public Builder setVerticalPaddingResource(@DimenRes int resId) {
            return setVerticalPadding(getDimensionPixelSize(context, resId));
        }

        public Builder setVerticalPadding(int padding) {
            this.verticalPadding = padding;
            return this;
        }
        public Builder setShowClose(boolean showClose) {
            this.showClose = showClose;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.mOnDismissListener = listener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener listener) {
            this.mOnShowListener = listener;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.mOnCancelListener = listener;
            return this;
        }

        /**
         * Id 0 is never a valid resource, so each lookup helper returns null or 0 for it instead
         * of calling the resource API; any other id is resolved against the builder's context.
         */
        private Drawable getDrawable(Context context, @DrawableRes int resId) {
            return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
        }

        /**
         * Returns 0 for id 0, which as a colour int is fully transparent black.
         */
        private @ColorInt
        int getColor(Context context, @ColorRes int resId) {
            return resId == 0 ? 0 : ContextCompat.getColor(context, resId);
        }

        private CharSequence getText(Context context, @StringRes int resId) {
            return resId == 0 ? null : context.getText(resId);
        }

        private int getDimensionPixelSize(Context context, @DimenRes int resId) {
            return resId == 0 ? 0 : context.getResources().getDimensionPixelSize(resId);
        }

        /**
         * Creates a new dialog each call without showing it; the caller decides when to call show.
         */
        public AddressDialog create() {
            return new AddressDialog(this);
        }

        /**
         * Creates and shows in one step and returns the dialog so the caller can dismiss it later;
         * a failure in show is swallowed by the override above.
         */
        public Dialog show() {
            Dialog dialog = create();
            dialog.show();
            return dialog;
        }
    }

    /**
     * Inner (non-static) class so it can reach the enclosing dialog's dismiss.
     */
    private class DismissClick implements View.OnClickListener {
        private View.OnClickListener host;

        private DismissClick(View.OnClickListener host) {
            this.host = host;
        }

        /**
         * The host listener runs before dismiss, so it still sees the dialog open; if the host
         * throws, the dismiss line is not reached.
         */
        @Override
        public void onClick(View v) {
            if (host != null) {
                host.onClick(v);
            }
            AddressDialog.this.dismiss();
        }
    }
}
