/*
 * Builds and shows a modal dialog with a title, a content text and one confirm button, all
 * configured through a chained Builder. The Builder collects values and resolves resource ids into
 * text, colors, drawables and pixel sizes as each setter is called. create() passes the Builder to
 * the private dialog constructor, which inflates the layout and copies the title, content, confirm
 * label, confirm handler, cancel flags and dialog listeners onto the views. A confirm click runs
 * the caller's handler and then dismisses the dialog. The window width is set in onCreate, and
 * show() and dismiss() print and drop any exception raised while the window is shown or removed.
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
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.peltarel.zhuawawa.R;

/**
 * Instances come only from Builder.create() or Builder.show(), because the constructor is private.
 */
public class LotteryResultDialog extends Dialog {

    /**
     * Reads the builder once while constructing, so later setter calls on the same builder do not
     * change an existing dialog.
     */
    private LotteryResultDialog(Builder builder) {

        super(builder.context, builder.style);
        // Both flags default to true in the Builder, so back presses cancel the dialog unless
        // setCancelable(false) was chosen.
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);

        setContentView(R.layout.dialog_lottery_result);

        dismiss();


        // The view lookups depend on setContentView having inflated the layout first; moving them
        // above it would make findViewById return null.
        TextView tvContent = findViewById(R.id.content);


        // Content left unset, or set from resource id 0, is null here, and the text view then
        // shows nothing.
        tvContent.setText(builder.content);


        TextView tvTitle = findViewById(R.id.title);


        tvTitle.setText(builder.title);


        Button positive = findViewById(R.id.positive);
        // Shows the confirm string resource unless setPositiveButton replaced it; a resource id of
        // 0 there gives a null label.
        positive.setText(builder.positive);

        // The wrapper closes the dialog after every confirm click, including when no listener was
        // supplied.
        positive.setOnClickListener(new DismissClick(builder.positiveListener));


        // Only listeners the caller actually supplied are attached to the dialog.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null && getWindow().getAttributes() != null) {
            // Width comes from a fixed dimension resource rather than from the screen size, while
            // the height wraps the content. The attributes object is edited in place during
            // onCreate, which runs on the first show before the window is added, so the new size
            // is in effect when the window is attached.
            getWindow().getAttributes().width = ResUtil.getResources().getDimensionPixelSize(R.dimen.normal_560dp);
            getWindow().getAttributes().height = WindowManager.LayoutParams.WRAP_CONTENT;
        }

    }

    @Override
    public void show() {

        setCanceledOnTouchOutside(false);
        // Failures while adding the window, such as a host activity whose window is already gone,
        // are printed and swallowed, so the caller gets no sign that the dialog did not appear.
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void dismiss() {
        try {
            // Swallowing exceptions here lets dismiss run without crashing after the host window
            // has been removed.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps an optional click listener so that the caller's code runs first and the dialog closes
     * afterwards; the caller can therefore still read dialog state during its own handler.
     */
    private class DismissClick implements View.OnClickListener {
        private View.OnClickListener host;

        private DismissClick(View.OnClickListener host) {
            this.host = host;
        }

        @Override
        public void onClick(View v) {
            if (host != null) {
                host.onClick(v);
            }
            LotteryResultDialog.this.dismiss();
        }
    }

    /**
     * Holds settings until create() or show() is called, and each setter returns this so that
     * calls can be chained. Setters that take a resource id resolve it at once through the stored
     * context, and an id of 0 becomes null text, a null drawable or the number 0 instead of a
     * lookup.
     */
    public final static class Builder {

        private final Context context;
        private final int style;

        private int backgroundResource;

        private Drawable icon;

        private CharSequence content;

        private Typeface contentTypeface;

        /**
         * Defaults to horizontal centering when no gravity is given.
         */
        private int contentGravity = Gravity.CENTER_HORIZONTAL;

        private int contentTextColor;

        private int contentTextSize;

        private CharSequence title;


        private CharSequence weekMonthTitle;


        private Typeface titleTypeface;

        private int titleTextColor;

        private int titleTextSize;


        /**
         * Both button labels are read from string resources when the Builder is constructed, so
         * ResUtil must be able to supply resources at that point.
         */
        private CharSequence negative = ResUtil.getString(R.string.cancel);

        private int negativeTextColor;

        private Drawable negativeBackground;

        private int negativeWidth;

        private Typeface negativeTypeface;

        private View.OnClickListener negativeListener;

        private CharSequence payResultTitle;


        private CharSequence positive = ResUtil.getString(R.string.confirm);

        private int positiveTextColor;

        private Drawable positiveBackground;

        private int positiveWidth;

        private Typeface positiveTypeface;

        private View.OnClickListener positiveListener;


        private int horizontalPadding;


        private int verticalPadding;


        private boolean showClose;


        /**
         * Both cancel flags start as true, so a dialog can be dismissed by the user unless the
         * caller turns these off.
         */
        private boolean cancelable = true;


        private boolean canceledOnTouchOutside = true;

        private DialogInterface.OnDismissListener mOnDismissListener;
        private DialogInterface.OnShowListener mOnShowListener;
        private DialogInterface.OnCancelListener mOnCancelListener;

        /**
         * The style is passed straight to the Dialog constructor as its theme.
         */
        public Builder(@NonNull Context context, @StyleRes int style) {
            this.context = context;
            this.style = style;
        }

        public Builder(@NonNull Context context) {
            // Falls back to the app's MyDialog theme when no style is given.
            this(context, R.style.MyDialog);
        }


        public Builder setBackgroundResource(int backgroundResource) {
            this.backgroundResource = backgroundResource;
            return this;
        }


        public Builder setIcon(int iconResId) {
            // Resolves the drawable immediately; an id of 0 stores null.
            return setIcon(getDrawable(context, iconResId));
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }


        public Builder setContent(@StringRes int contentResId) {
            return setContent(getText(context, contentResId));
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setContentTypeface(Typeface contentTypeface) {
            this.contentTypeface = contentTypeface;
            return this;
        }


        public Builder setContentGravity(int contentGravity) {
            this.contentGravity = contentGravity;
            return this;
        }

        public Builder setContentTextColorResource(@ColorRes int colorResId) {
            return setContentTextColor(getColor(context, colorResId));
        }

        public Builder setContentTextColor(@ColorInt int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setContentTextSizeResource(@DimenRes int dimenResId) {
            // Stores the dimension already converted to whole pixels; an id of 0 stores 0.
            this.contentTextSize = getDimensionPixelSize(context, dimenResId);
            return this;
        }

        public Builder setContentTextSize(int unit, float size) {
            // applyDimension converts the value to pixels with the context's display metrics, and
            // the cast truncates. For example, 16 sp at a scaled density of 2.0 gives 32 pixels,
            // and 13.5 sp at 1.5 gives 20.25, which is stored as 20.
            this.contentTextSize = (int) TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
            return this;
        }


        public Builder setTitle(@StringRes int titleResId) {
            return setTitle(getText(context, titleResId));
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

        public Builder setTitleTypeface(Typeface titleTypeface) {
            this.titleTypeface = titleTypeface;
            return this;
        }


        public Builder setTitleTextColorResource(@ColorRes int colorResId) {
            return setTitleTextColor(getColor(context, colorResId));
        }

        public Builder setTitleTextColor(@ColorInt int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setTitleTextSizeResource(@DimenRes int dimenResId) {
            this.titleTextSize = getDimensionPixelSize(context, dimenResId);
            return this;
        }

        public Builder setTitleTextSize(int unit, float size) {
            // Same conversion as the content size: the pixel value is truncated to an int, so
            // fractional pixels are dropped.
            this.titleTextSize = (int) TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
            return this;
        }


        public Builder setButtonTextColorResource(@ColorRes int negativeColorResId,
                                                  @ColorRes int positiveColorResId) {
            // Each id is resolved on its own, so passing 0 for one button gives color 0 for that
            // button only.
            return setButtonTextColor(getColor(context, negativeColorResId),
                    getColor(context, positiveColorResId));
        }

        public Builder setButtonTextColor(@ColorInt int negativeTextColor,
                                          @ColorInt int positiveTextColor) {
            this.negativeTextColor = negativeTextColor;
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder setButtonBackground(@DrawableRes int negativeResId,
                                           @DrawableRes int positiveResId) {
            // Each drawable is loaded separately; a 0 id gives null for that button alone.
            return setButtonBackground(getDrawable(context, negativeResId),
                    getDrawable(context, positiveResId));
        }

        public Builder setButtonBackground(Drawable negativeBackground,
                                           Drawable positiveBackground) {
            this.negativeBackground = negativeBackground;
            this.positiveBackground = positiveBackground;
            return this;
        }

        public Builder setButtonWidthResource(@DimenRes int negativeDimenResId,
                                              @DimenRes int positiveDimenResId) {
            // Both widths are stored in pixels, and an id of 0 becomes a width of 0.
            return setButtonWidth(getDimensionPixelSize(context, negativeDimenResId),
                    getDimensionPixelSize(context, positiveDimenResId));
        }

        public Builder setButtonWidth(int negativeWidth, int positiveWidth) {
            this.negativeWidth = negativeWidth;
            this.positiveWidth = positiveWidth;
            return this;
        }

        public Builder setButtonTypeface(Typeface negativeTypeface, Typeface positiveTypeface) {
            this.negativeTypeface = negativeTypeface;
            this.positiveTypeface = positiveTypeface;
            return this;
        }


        public Builder setNegativeButton(@StringRes int textResId, View.OnClickListener listener) {
            // A text id of 0 stores a null label together with the given listener.
            return setNegativeButton(getText(context, textResId), listener);
        }

        public Builder setNegativeButton(CharSequence negative, View.OnClickListener negativeListener) {
            this.negative = negative;
            this.negativeListener = negativeListener;
            return this;
        }


        public Builder setPositiveButton(@StringRes int textResId, View.OnClickListener listener) {
            // The listener given here is the one that DismissClick calls before it closes the
            // dialog.
            return setPositiveButton(getText(context, textResId), listener);
        }

        public Builder setPositiveButton(CharSequence positive, View.OnClickListener positiveListener) {
            this.positive = positive;
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setHorizontalPaddingResource(@DimenRes int dimenResId) {
            return setHorizontalPadding(getDimensionPixelSize(context, dimenResId));
        }


        public Builder setHorizontalPadding(int horizontalPadding) {
            this.horizontalPadding = horizontalPadding;
            return this;
        }

        public Builder setVerticalPaddingResource(@DimenRes int dimenResId) {
            return setVerticalPadding(getDimensionPixelSize(context, dimenResId));
        }

        public Builder setVerticalPadding(int verticalPadding) {
            this.verticalPadding = verticalPadding;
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

        public Builder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener l) {
            mOnDismissListener = l;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener l) {
            mOnShowListener = l;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener l) {
            mOnCancelListener = l;
            return this;
        }

        private Drawable getDrawable(Context context, @DrawableRes int resId) {
            // Treats id 0 as unset and returns null, instead of asking for a resource that does
            // not exist.
            return resId == 0 ? null : ContextCompat.getDrawable(context, resId);
        }

        private int getColor(Context context, @ColorRes int colorResId) {
            // Returns 0 for id 0, which is also the value of a fully transparent color, so an
            // unset color and a transparent one cannot be told apart.
            return colorResId == 0 ? 0 : ContextCompat.getColor(context, colorResId);
        }

        private CharSequence getText(Context context, @StringRes int textResId) {
            // Returns null for id 0; context.getText would otherwise be asked for an id that does
            // not exist.
            return textResId == 0 ? null : context.getText(textResId);
        }

        private int getDimensionPixelSize(Context context, @DimenRes int dimenResId) {
            // Returns 0 pixels for id 0, so an unset size and a zero size look the same.
            return dimenResId == 0 ? 0 : context.getResources().getDimensionPixelSize(dimenResId);
        }

        /**
         * Each call builds a new dialog, so one builder can produce several dialogs with the same
         * settings.
         */
        public LotteryResultDialog create() {
            return new LotteryResultDialog(this);
        }

        public Dialog show() {
            // Creates and shows the dialog in one step, but returns it typed as Dialog; callers
            // who need the LotteryResultDialog type should call create() and then show().
            final Dialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
