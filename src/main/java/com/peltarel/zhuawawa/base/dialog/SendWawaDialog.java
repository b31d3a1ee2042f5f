/*
 * Builds a confirmation-style dialog from a fixed layout: optional week/month heading, pay-result
 * heading, title, icon and body text above a row of negative and positive buttons, plus an
 * optional close button. Builder collects every option, with 0 or null meaning unset, and create()
 * hands the builder to the private constructor, which inflates the layout and applies each option
 * or its fallback in one pass. A click on either button runs the caller's listener and then
 * dismisses, while the close button cancels. onCreate sizes the window the first time the dialog
 * is shown, and show and dismiss print and ignore platform exceptions.
 */
package com.peltarel.zhuawawa.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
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
import android.support.v4.view.ViewCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.ResUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.widget.DividerDrawable;

public class SendWawaDialog extends Dialog {

    /**
     * All views are configured here, before the dialog is ever shown, so every setting is read
     * once from the builder; later changes to the builder do not affect a dialog that has already
     * been created.
     */
    private SendWawaDialog(Builder builder) {
        super(builder.context, builder.style);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setContentView(R.layout.dialog_send_wawa);

        // The close button goes through cancel() rather than dismiss(), so a cancel listener set
        // on the builder runs for it, but not for the two buttons, which only dismiss.
        View close = findViewById(R.id.dialog_close);
        close.setVisibility(builder.showClose ? View.VISIBLE : View.GONE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SendWawaDialog.this.cancel();
            }
        });
        this.dismiss();
        /*底部占位view*/
        findViewById(R.id.bottom_placeholder).setVisibility(builder.showClose ? View.VISIBLE : View.GONE);

        LinearLayout vContainer = findViewById(R.id.v_container);
        vContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        vContainer.setDividerDrawable(DividerDrawable.horDimen(R.dimen.normal_49dp));
        // A background resource id of 0 means unset and falls back to the default dialog
        // background shape.
        vContainer.setBackgroundResource(builder.backgroundResource == 0 ? R.drawable.shape_message_dialog_bg : builder.backgroundResource);
        // Horizontal padding is applied first and vertical padding second, and each call reads
        // back the current values for the other axis, so setting both keeps both; a value of 0
        // keeps the layout's own padding on that axis.
        if (builder.horizontalPadding != 0)
            vContainer.setPadding(builder.horizontalPadding, vContainer.getPaddingTop(), builder.horizontalPadding, vContainer.getPaddingBottom());
        if (builder.verticalPadding != 0)
            vContainer.setPadding(vContainer.getPaddingLeft(), builder.verticalPadding, vContainer.getPaddingRight(), builder.verticalPadding);
        TextView weekMonthView = findViewById(R.id.week_title);
        // Visibility depends only on null, so an empty CharSequence still leaves the heading
        // visible but blank.
        weekMonthView.setVisibility(builder.weekMonthTitle == null ? View.GONE : View.VISIBLE);
        weekMonthView.setText(builder.weekMonthTitle);

        TextView payResultTitleView = findViewById(R.id.charge_result_title);
        payResultTitleView.setVisibility(builder.payResultTitle == null ? View.GONE : View.VISIBLE);
        payResultTitleView.setText(builder.payResultTitle);

        final TextView titleView = findViewById(R.id.dialog_title);
        titleView.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
        titleView.setText(builder.title);
        // An unset typeface falls back to bold, an unset size to the normal_48sp dimension, and an
        // unset colour to black.
        titleView.setTypeface(builder.titleTypeface != null ? builder.titleTypeface : Typeface.DEFAULT_BOLD);
        // Sizes are stored in pixels, so COMPLEX_UNIT_PX is used here to avoid scaling them a
        // second time.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.titleTextSize > 0 ? builder.titleTextSize : builder.context.getResources().getDimensionPixelSize(R.dimen.normal_48sp));
        // Because 0 marks the colour as unset, a fully transparent colour with value 0 cannot be
        // chosen and ends up as black.
        titleView.setTextColor(builder.titleTextColor == 0 ? Color.BLACK : builder.titleTextColor);

        final ImageView iconView = findViewById(R.id.dialog_icon);
        iconView.setVisibility(builder.icon == null ? View.GONE : View.VISIBLE);
        iconView.setImageDrawable(builder.icon);

        final TextView contentText = findViewById(R.id.dialog_content);
        contentText.setVisibility(builder.content == null ? View.GONE : View.VISIBLE);
        contentText.setText(builder.content);
        // Gravity is always applied, and it defaults to CENTER_HORIZONTAL in the builder.
        contentText.setGravity(builder.contentGravity);
        // Unset values (0 or null) keep the layout's own styling.
        if (builder.contentTextColor != 0) contentText.setTextColor(builder.contentTextColor);
        if (builder.contentTextSize > 0) contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, builder.contentTextSize);
        if (builder.contentTypeface != null) contentText.setTypeface(builder.contentTypeface);

        LinearLayout hContainer = findViewById(R.id.h_container);
        hContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        hContainer.setDividerDrawable(DividerDrawable.verDimen(R.dimen.normal_44dp));

        FrameLayout negativeContainer = findViewById(R.id.negative_container);
        // The builder starts negative with the cancel string, so this button is visible by
        // default. Passing resource id 0 to setNegativeButton turns the label into null through
        // getText, which hides the whole container. The positive button follows the same rule with
        // the confirm string.
        negativeContainer.setVisibility(builder.negative == null ? View.GONE : View.VISIBLE);

        Button negative = findViewById(R.id.negative);
        // A width of 0 means unset and becomes MATCH_PARENT, so the button fills its container.
        negative.getLayoutParams().width = builder.negativeWidth != 0 ? builder.negativeWidth : ViewGroup.LayoutParams.MATCH_PARENT;
        negative.setText(builder.negative);
        // Unset negative text colour falls back to black, while the positive button further down
        // falls back to white; the two defaults differ to suit their default backgrounds.
        negative.setTextColor(builder.negativeTextColor != 0 ? builder.negativeTextColor : Color.BLACK);
        negative.setTypeface(builder.negativeTypeface != null ? builder.negativeTypeface : Typeface.DEFAULT);
        ViewCompat.setBackground(negative, builder.negativeBackground != null ? builder.negativeBackground : ContextCompat.getDrawable(builder.context, R.drawable.shape_dialog_negative));
        // The listener is wrapped so that the dialog also dismisses after the caller's code runs,
        // even when no listener was given.
        negative.setOnClickListener(new DismissClick(builder.negativeListener));

        FrameLayout positiveContainer = findViewById(R.id.positive_container);
        positiveContainer.setVisibility(builder.positive == null ? View.GONE : View.VISIBLE);

        Button positive = findViewById(R.id.positive);
        positive.getLayoutParams().width = builder.positiveWidth != 0 ? builder.positiveWidth : ViewGroup.LayoutParams.MATCH_PARENT;
        positive.setText(builder.positive);
        positive.setTextColor(builder.positiveTextColor != 0 ? builder.positiveTextColor : Color.WHITE);
        positive.setTypeface(builder.positiveTypeface != null ? builder.positiveTypeface : Typeface.DEFAULT);
        // An unset positive background falls back to the button_charge_bg mipmap image, not a
        // shape like the negative button.
        ViewCompat.setBackground(positive, builder.positiveBackground != null ? builder.positiveBackground : ContextCompat.getDrawable(builder.context, R.mipmap.button_charge_bg));
        positive.setOnClickListener(new DismissClick(builder.positiveListener));

        // Each listener is attached only when it was set, so a listener installed on the dialog by
        // other means is not cleared with null.
        if (builder.mOnDismissListener != null) setOnDismissListener(builder.mOnDismissListener);
        if (builder.mOnShowListener != null) setOnShowListener(builder.mOnShowListener);
        if (builder.mOnCancelListener != null) setOnCancelListener(builder.mOnCancelListener);
    }

    /**
     * Dialog.onCreate runs on the first show, so the window size is fixed there. The width is
     * taken from normal_560dp through ResUtil rather than the builder's context, and the height
     * wraps the content.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null && getWindow().getAttributes() != null) {
            getWindow().getAttributes().width = ResUtil.getResources().getDimensionPixelSize(R.dimen.normal_560dp);
            getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * Any exception from the platform, such as one thrown when the owning window is no longer
     * valid, is printed and ignored, so callers cannot tell from this call whether the dialog
     * appeared.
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
     * Exceptions are printed and ignored here as well. The button clicks and the close path all
     * end up in this override.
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
     * Holds every option until create(). Integer fields use 0 and object fields use null as
     * "unset", and the constructor swaps in a default for each unset value. A builder can call
     * create() many times, and each call returns a new dialog.
     */
    public static final class Builder {
        private final Context context;
        private final int style;

        private int backgroundResource;
        private Drawable icon;
        private CharSequence content;
        /**
         * Content gravity is the only integer option whose default is not 0, so it is always
         * applied.
         */
        private int contentGravity = Gravity.CENTER_HORIZONTAL;

        private int contentTextColor;
        /**
         * Text sizes are kept in whole pixels after conversion; 0 or less means the layout or
         * default size is used.
         */
        private int contentTextSize;
        private Typeface contentTypeface;

        private CharSequence weekMonthTitle;
        private CharSequence payResultTitle;
        private CharSequence title;
        private Typeface titleTypeface;
        private int titleTextColor;
        private int titleTextSize;

        private Drawable negativeBackground;
        private int negativeTextColor;
        /**
         * The default labels are read through ResUtil when the builder is constructed, so both
         * buttons show cancel and confirm unless they are replaced.
         */
        private CharSequence negative = ResUtil.getString(R.string.cancel);
        private int negativeWidth;
        private View.OnClickListener negativeListener;
        private Typeface negativeTypeface;
        private Drawable positiveBackground;
        private int positiveTextColor;
        private CharSequence positive = ResUtil.getString(R.string.confirm);
        private int positiveWidth;
        private View.OnClickListener positiveListener;

        private Typeface positiveTypeface;
        private int horizontalPadding;
        private int verticalPadding;
        private boolean showClose;
        /**
         * Both cancel flags start true, so back press and outside taps close the dialog unless
         * turned off.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private OnDismissListener mOnDismissListener;
        private OnShowListener mOnShowListener;
        private OnCancelListener mOnCancelListener;

        public Builder(@NonNull Context context, @StyleRes int style) {
            this.context = context;
            this.style = style;
        }

        public Builder(@NonNull Context context) {
            // Without an explicit style the MyDialog theme is used.
            this(context, R.style.MyDialog);
        }

        public Builder setBackgroundResource(int backgroundResource) {
            this.backgroundResource = backgroundResource;
            return this;
        }

        /**
         * A resource id of 0 yields a null drawable, which hides the icon view.
         */
        public Builder setIcon(int icon) {
            return setIcon(getDrawable(this.context, icon));
        }

        public Builder setIcon(Drawable iconDrawable) {
            icon = iconDrawable;
            return this;
        }

        public Builder setContent(@StringRes int content) {
            return setContent(getText(this.context, content));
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

        public Builder setContentTextColorResource(@ColorRes int contentTextColor) {
            return setContentTextColor(getColor(this.context, contentTextColor));
        }

        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }

        public Builder setContentTextSizeResource(@DimenRes int contentTextSize) {
            // The dimension is converted to whole pixels right away, and an id of 0 stores 0,
            // which leaves the layout's text size in place.
            this.contentTextSize = getDimensionPixelSize(this.context, contentTextSize);
            return this;
        }

        public Builder setContentTextSize(int unit, float contentTextSize) {
            // The value is converted to pixels and truncated by the int cast; for example 14.5 in
            // a unit scaled by 1.5 gives 21.75 and is stored as 21.
            this.contentTextSize = (int) TypedValue.applyDimension(unit, contentTextSize, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setTitle(@StringRes int title) {
            // An id of 0 sets the title to null, which hides the title view.
            return setTitle(getText(this.context, title));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * The week/month heading and the pay-result heading only take text; null hides them and
         * leaves the other headings unaffected.
         */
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

        public Builder setTitleTextColorResource(@ColorRes int titleTextColor) {
            return setTitleTextColor(getColor(this.context, titleTextColor));
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setTitleTextSizeResource(@DimenRes int titleTextSize) {
            this.titleTextSize = getDimensionPixelSize(this.context, titleTextSize);
            return this;
        }

        public Builder setTitleTextSize(int unit, float titleTextSize) {
            // Same conversion as setContentTextSize; a result of 0 falls back to normal_48sp in
            // the constructor.
            this.titleTextSize = (int) TypedValue.applyDimension(unit, titleTextSize, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setButtonTextColorResource(@ColorRes int negativeTextColor, @ColorRes int positiveTextColor) {
            // Colour ids of 0 turn into 0, which the constructor treats as unset and replaces with
            // black for negative and white for positive.
            return setButtonTextColor(getColor(this.context, negativeTextColor), getColor(this.context, positiveTextColor));
        }

        public Builder setButtonTextColor(int negativeTextColor, int positiveTextColor) {
            this.negativeTextColor = negativeTextColor;
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder setButtonBackground(@DrawableRes int negativeBackground, @DrawableRes int positiveBackground) {
            // A 0 id for either button gives a null drawable, so that button keeps its default
            // background.
            return setButtonBackground(getDrawable(this.context, negativeBackground), getDrawable(this.context, positiveBackground));
        }

        public Builder setButtonBackground(Drawable negativeDrawable, Drawable positiveDrawable) {
            negativeBackground = negativeDrawable;
            positiveBackground = positiveDrawable;
            return this;
        }

        public Builder setButtonWidthResource(@DimenRes int negativeWidth, @DimenRes int positiveWidth) {
            // A 0 id gives width 0, which the constructor turns into MATCH_PARENT.
            return setButtonWidth(getDimensionPixelSize(this.context, negativeWidth), getDimensionPixelSize(this.context, positiveWidth));
        }

        public Builder setButtonWidth(int negativeWidth, int positiveWidth) {
            this.negativeWidth = negativeWidth;
            this.positiveWidth = positiveWidth;
            return this;
        }

        /**
         * A null typeface for either button falls back to Typeface.DEFAULT.
         */
        public Builder setButtonTypeface(Typeface negativeTypeface, Typeface positiveTypeface) {
            this.negativeTypeface = negativeTypeface;
            this.positiveTypeface = positiveTypeface;
            return this;
        }

        public Builder setNegativeButton(@StringRes int negative, View.OnClickListener listener) {
            return setNegativeButton(getText(this.context, negative), listener);
        }

        /**
         * The label and listener are set together; a null label hides the button, and a null
         * listener still leaves a click that dismisses.
         */
        public Builder setNegativeButton(CharSequence negative, View.OnClickListener listener) {
            this.negative = negative;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int positive, View.OnClickListener listener) {
            return setPositiveButton(getText(this.context, positive), listener);
        }

        public Builder setPositiveButton(CharSequence positive, View.OnClickListener listener) {
            this.positive = positive;
            this.positiveListener = listener;
            return this;
        }

        /**
         * Padding is stored in pixels, and 0 leaves the layout's padding on that axis unchanged.
         */
        public Builder setHorizontalPaddingResource(@DimenRes int horizontalPadding) {
            return setHorizontalPadding(getDimensionPixelSize(this.context, horizontalPadding));
        }

        public Builder setHorizontalPadding(int horizontalPadding) {
            this.horizontalPadding = horizontalPadding;
            return this;
        }

        public Builder setVerticalPaddingResource(@DimenRes int verticalPadding) {
            return setVerticalPadding(getDimensionPixelSize(this.context, verticalPadding));
        }

        public Builder setVerticalPadding(int verticalPadding) {
            this.verticalPadding = verticalPadding;
            return this;
        }

        /**
         * This flag controls both the close button and the bottom placeholder view.
         */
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

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder setOnShowListener(OnShowListener onShowListener) {
            this.mOnShowListener = onShowListener;
            return this;
        }

        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * Each of these helpers maps a resource id of 0 to the unset value, null or 0, so passing
         * 0 to any resource setter clears that option instead of throwing a resource lookup error.
         */
        private Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
            return drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes);
        }

        private int getColor(Context context, @ColorRes int colorRes) {
            return colorRes == 0 ? 0 : ContextCompat.getColor(context, colorRes);
        }

        private CharSequence getText(Context context, @StringRes int txt) {
            return txt == 0 ? null : context.getText(txt);
        }

        private int getDimensionPixelSize(Context context, @DimenRes int dimenRes) {
            return dimenRes == 0 ? 0 : context.getResources().getDimensionPixelSize(dimenRes);
        }

        /**
         * Each call builds a new dialog from the current builder state.
         */
        public SendWawaDialog create() {
            return new SendWawaDialog(this);
        }

        /**
         * Creates and shows in one step, returning the dialog so the caller can dismiss it later;
         * it goes through the overridden show, so failures are swallowed.
         */
        public Dialog show() {
            Dialog dialog = create();
            dialog.show();
            return dialog;
        }
    }


    /**
     * As an inner class each instance belongs to one dialog, which lets onClick dismiss that
     * dialog directly.
     */
    private class DismissClick implements View.OnClickListener {
        private View.OnClickListener host;

        private DismissClick(View.OnClickListener host) {
            this.host = host;
        }

        @Override
        public void onClick(View v) {
            // The caller's listener runs before dismissing, so it still sees the dialog on screen;
            // any dismiss listener fires afterwards.
            if (host != null)
                host.onClick(v);
            dismiss();
        }
    }

}
