/*
 * Builds a message dialog with an optional title, icon, content text and a pair of negative and
 * positive buttons, configured through the nested Builder. Builder setters only record values, and
 * create() hands the whole Builder to the private constructor, which inflates the layout and
 * applies every value, using a built-in default wherever a field is still null or zero. A view
 * whose text or icon is null is hidden. Button clicks pass through DismissClick, which runs the
 * caller's listener and then closes the dialog. onCreate fixes the window width, and show and
 * dismiss catch any exception the base class throws.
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

public class MessageDialog extends Dialog {
    /**
     * Private, so instances come only from Builder.create(). All views are looked up and styled
     * here, before the dialog is shown, so later Builder changes have no effect on an already
     * created dialog.
     */
    private MessageDialog(Builder builder) {
        super(builder.context, builder.style);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setContentView(R.layout.dialog_message);
        View dialog_close = findViewById(R.id.dialog_close);
        // The same showClose flag controls both the close view and the bottom placeholder below,
        // so the two appear and disappear together.
        dialog_close.setVisibility(builder.showClose ? View.VISIBLE : View.GONE);
        dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel() rather than dismiss(), so a cancel listener passed through
                // setOnCancelListener also fires when the close view is tapped.
                cancel();
            }
        });
        dismiss();
        findViewById(R.id.bottom_placeholder).setVisibility(builder.showClose ? View.VISIBLE : View.GONE);
        LinearLayout v_container = findViewById(R.id.v_container);
        v_container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        v_container.setDividerDrawable(DividerDrawable.horDimen(R.dimen.normal_49dp));
        // A background resource of 0 means none was set and selects the default dialog background.
        v_container.setBackgroundResource(builder.backgroundResource == 0 ? R.drawable.shape_message_dialog_bg : builder.backgroundResource);
        // Zero means keep the padding from the layout. Only the left and right edges change here,
        // and the vertical step below reads them back, so the two overrides combine, e.g.
        // horizontal 20 and vertical 0 yields 20 on each side and the layout's own top and bottom.
        if (builder.horizontalPadding != 0) {
            v_container.setPadding(builder.horizontalPadding, v_container.getPaddingTop(), builder.horizontalPadding, v_container.getPaddingBottom());
        }

        if (builder.verticalPadding != 0) {
            v_container.setPadding(v_container.getPaddingLeft(), builder.verticalPadding, v_container.getPaddingRight(), builder.verticalPadding);
        }


        //设置顶部的周月度
        TextView week_title = findViewById(R.id.week_title);
        // The view is hidden only for a null title. An empty string still leaves it visible, just
        // with no text, and the same holds for the other text views below.
        week_title.setVisibility(builder.weekMonthTitle == null ? View.GONE : View.VISIBLE);
        week_title.setText(builder.weekMonthTitle);

        TextView charge_result_title = findViewById(R.id.charge_result_title);
        charge_result_title.setVisibility(builder.payResultTitle == null ? View.GONE : View.VISIBLE);
        charge_result_title.setText(builder.payResultTitle);

        TextView text = findViewById(R.id.dialog_title);
        text.setVisibility(builder.title == null ? View.GONE : View.VISIBLE);
        text.setText(builder.title);
        // Unset title styling falls back to bold, the normal_48sp dimension and black. Because 0
        // marks an unset color, a requested color value of 0 is also treated as unset and renders
        // black.
        text.setTypeface(builder.titleTypeface != null ? builder.titleTypeface : Typeface.DEFAULT_BOLD);
        // The stored size is already in pixels, since the Builder converts units when the size is
        // recorded, so it is applied with COMPLEX_UNIT_PX to avoid scaling twice.
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                builder.titleTextSize > 0 ? builder.titleTextSize : builder.context.getResources().getDimensionPixelSize(R.dimen.normal_48sp));
        text.setTextColor(builder.titleTextColor != 0 ? builder.titleTextColor : Color.BLACK);

        ImageView icon = findViewById(R.id.dialog_icon);
        icon.setVisibility(builder.icon == null ? View.GONE : View.VISIBLE);
        icon.setImageDrawable(builder.icon);

        // The text variable is reused for the content view, so every setter from here on targets
        // the content and not the title.
        text = findViewById(R.id.dialog_content);
        text.setVisibility(builder.content == null ? View.GONE : View.VISIBLE);
        text.setText(builder.content);
        // The default gravity is CENTER_HORIZONTAL, taken from the Builder field initializer,
        // since gravity has no zero fallback here.
        text.setGravity(builder.contentGravity);
        text.setTypeface(builder.contentTypeface != null ? builder.contentTypeface : Typeface.DEFAULT);
        text.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                builder.contentTextSize > 0 ? builder.contentTextSize : builder.context.getResources().getDimensionPixelSize(R.dimen.normal_28sp));
        text.setTextColor(builder.contentTextColor != 0 ? builder.contentTextColor : Color.BLACK);

        LinearLayout h_container = findViewById(R.id.h_container);
        h_container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        h_container.setDividerDrawable(DividerDrawable.verDimen(R.dimen.normal_44dp));

        FrameLayout layout = findViewById(R.id.negative_container);
        // The whole frame container is hidden when the button text is null, which also drops it
        // from the horizontal divider layout. Since Builder starts with a default cancel label,
        // the button is visible unless it is explicitly given null text or a string resource id of
        // 0.
        layout.setVisibility(builder.negative == null ? View.GONE : View.VISIBLE);
        Button button = findViewById(R.id.negative);
        // A width of 0 means unset and makes the button fill its container. The value is written
        // into the existing layout params before the first layout pass, so no requestLayout is
        // needed.
        button.getLayoutParams().width = builder.negativeWidth != 0 ? builder.negativeWidth : LinearLayout.LayoutParams.MATCH_PARENT;
        button.setText(builder.negative);
        button.setTextColor(builder.negativeTextColor != 0 ? builder.negativeTextColor : Color.BLACK);
        button.setTypeface(builder.negativeTypeface != null ? builder.negativeTypeface : Typeface.DEFAULT);
        ViewCompat.setBackground(button, builder.negativeBackground != null ? builder.negativeBackground :
                ContextCompat.getDrawable(builder.context, R.drawable.shape_dialog_negative));
        // Even with a null listener the click still dismisses the dialog, because DismissClick
        // skips only the delegate call.
        button.setOnClickListener(new DismissClick(builder.negativeListener));

        layout = findViewById(R.id.positive_container);
        layout.setVisibility(builder.positive == null ? View.GONE : View.VISIBLE);
        button = findViewById(R.id.positive);
        button.getLayoutParams().width = builder.positiveWidth != 0 ? builder.positiveWidth : LinearLayout.LayoutParams.MATCH_PARENT;
        button.setText(builder.positive);
        button.setTextColor(builder.positiveTextColor != 0 ? builder.positiveTextColor : Color.BLACK);
        button.setTypeface(builder.positiveTypeface != null ? builder.positiveTypeface : Typeface.DEFAULT);
        ViewCompat.setBackground(button, builder.positiveBackground != null ? builder.positiveBackground :
                ContextCompat.getDrawable(builder.context, R.drawable.shape_dialog_positive));
        button.setOnClickListener(new DismissClick(builder.positiveListener));

        // Listeners are installed only when set, so a null value never replaces a listener that
        // the base Dialog already holds.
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
        // Both the window and its attributes are checked before use. The width comes from the
        // normal_560dp dimension and the height wraps the content, overriding whatever the dialog
        // style defines.
        if (getWindow() != null && getWindow().getAttributes() != null) {
            getWindow().getAttributes().width = ResUtil.getResources().getDimensionPixelSize(R.dimen.normal_560dp);
            getWindow().getAttributes().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
    }

    @Override
    public void show() {
        try {
            // Any Exception thrown by the base show is caught and its stack trace printed, so a
            // failed show does not reach the caller, who gets no signal apart from the dialog not
            // appearing.
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            // Same guard as show. Button clicks and the constructor both go through this override,
            // so their exceptions are caught here as well.
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps a caller's click listener so that every button click also closes the dialog. The
     * delegate runs first, so it sees the dialog still showing, and the dismiss listener fires
     * only after it returns.
     */
    private class DismissClick implements View.OnClickListener {
        /**
         * May be null when the button was configured without a listener.
         */
        private View.OnClickListener host;

        private DismissClick(View.OnClickListener host) {
            this.host = host;
        }

        @Override
        public void onClick(View v) {
            if (host != null) {
                host.onClick(v);
            }
            MessageDialog.this.dismiss();
        }
    }

    public static final class Builder {
        /**
         * Used both to resolve resource ids in the setters and as the dialog's context in
         * create().
         */
        private final Context context;
        private final int style;

        private int backgroundResource;
        private Drawable icon;
        private CharSequence title;
        private CharSequence weekMonthTitle;
        private CharSequence payResultTitle;
        private int titleTextColor;
        private int titleTextSize;
        private Typeface titleTypeface;
        private CharSequence content;
        /**
         * Unlike the other int fields, this default is not zero, so an unset gravity still centers
         * the content horizontally.
         */
        private int contentGravity = Gravity.CENTER_HORIZONTAL;
        private int contentTextColor;
        private int contentTextSize;
        private Typeface contentTypeface;
        /**
         * Both buttons start with default labels resolved at Builder construction, so a dialog
         * shows both buttons unless a setter replaces a label with null.
         */
        private CharSequence negative = ResUtil.getString(R.string.cancel);
        private int negativeTextColor;
        private View.OnClickListener negativeListener;
        private Typeface negativeTypeface;
        private Drawable negativeBackground;
        private int negativeWidth;
        private CharSequence positive = ResUtil.getString(R.string.confirm);
        private int positiveTextColor;
        private View.OnClickListener positiveListener;
        private Typeface positiveTypeface;
        private Drawable positiveBackground;
        private int positiveWidth;
        private boolean showClose;
        /**
         * Both cancel flags default to true, matching a plain Dialog, and are applied in the
         * constructor before any view is set up.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        private DialogInterface.OnDismissListener mOnDismissListener;

        private DialogInterface.OnShowListener mOnShowListener;

        private DialogInterface.OnCancelListener mOnCancelListener;

        /**
         * Pixel values, where 0 means keep the layout's padding, so padding cannot be forced to
         * zero through these fields.
         */
        private int horizontalPadding;
        private int verticalPadding;

        public Builder(@NonNull Context context, @StyleRes int themeResId) {
            this.context = context;
            style=themeResId;
        }

        public Builder(@NonNull Context context) {
            // Uses the MyDialog style as the theme when none is given.
            this(context, R.style.MyDialog);
        }

        public Builder setBackgroundResource(int backgroundResource) {
            this.backgroundResource = backgroundResource;
            return this;
        }

        public Builder setIcon(int iconRes) {
            return setIcon(getDrawable(context, iconRes));
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setContent(@StringRes int contentRes) {
            // A resource id of 0 becomes null content through getText, which hides the content
            // view.
            return setContent(getText(context, contentRes));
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

        public Builder setContentTextColorResource(@ColorRes int colorRes) {
            return setContentTextColor(getColor(context, colorRes));
        }

        public Builder setContentTextColor(int contentTextColor) {
            this.contentTextColor = contentTextColor;
            return this;
        }


        public Builder setContentTextSizeResource(@DimenRes int dimenRes) {
            // The id is resolved to pixels right away, and id 0 stores 0, which leaves the default
            // size in place.
            this.contentTextSize = getDimensionPixelSize(context, dimenRes);
            return this;
        }

        public Builder setContentTextSize(int unit, float size) {
            // Converts any unit to pixels with the context's display metrics and truncates toward
            // zero. For example, 14 sp at a scaled density of 3.0 gives 42.0, stored as 42. A
            // result below 1 pixel truncates to 0, which reads as unset.
            this.contentTextSize = (int) TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setTitle(@StringRes int titleRes) {
            return setTitle(getText(context, titleRes));
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /**
         * Null hides the top week or month title, and any non-null value shows it.
         */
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

        public Builder setTitleTextColorResource(@ColorRes int colorRes) {
            return setTitleTextColor(getColor(context, colorRes));
        }

        public Builder setTitleTextColor(int titleTextColor) {
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setTitleTextSizeResource(@DimenRes int dimenRes) {
            this.titleTextSize = getDimensionPixelSize(context, dimenRes);
            return this;
        }

        public Builder setTitleTextSize(int unit, float size) {
            this.titleTextSize = (int) TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setButtonTextColorResource(@ColorRes int negativeColorRes, @ColorRes int positiveColorRes) {
            // Both colors are resolved in one call, so passing 0 for one side leaves that button
            // at the default black while the other is set.
            return setButtonTextColor(getColor(context, negativeColorRes), getColor(context, positiveColorRes));
        }

        public Builder setButtonTextColor(int negativeTextColor, int positiveTextColor) {
            this.negativeTextColor = negativeTextColor;
            this.positiveTextColor = positiveTextColor;
            return this;
        }

        public Builder setButtonBackground(@DrawableRes int negativeDrawableRes, @DrawableRes int positiveDrawableRes) {
            // An id of 0 for either side yields a null drawable, which keeps the default negative
            // or positive background shape for that button.
            return setButtonBackground(getDrawable(context, negativeDrawableRes), getDrawable(context, positiveDrawableRes));
        }

        public Builder setButtonBackground(Drawable negativeBackground, Drawable positiveBackground) {
            this.negativeBackground = negativeBackground;
            this.positiveBackground = positiveBackground;
            return this;
        }

        public Builder setButtonWidthResource(@DimenRes int negativeDimenRes, @DimenRes int positiveDimenRes) {
            // Ids resolve to pixel widths, and 0 for a side keeps that button filling its
            // container.
            return setButtonWidth(getDimensionPixelSize(context, negativeDimenRes), getDimensionPixelSize(context, positiveDimenRes));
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

        public Builder setNegativeButton(@StringRes int textRes, View.OnClickListener listener) {

            // With a textRes of 0, getText returns null, so the negative button container is
            // hidden and the listener is never reached.
            return setNegativeButton(getText(context, textRes), listener);
        }

        public Builder setNegativeButton(CharSequence negative, View.OnClickListener negativeListener) {
            // Passing null here is the way to remove the default cancel button.
            this.negative = negative;
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setPositiveButton(@StringRes int textRes, View.OnClickListener listener) {
            return setPositiveButton(getText(context, textRes), listener);
        }

        public Builder setPositiveButton(CharSequence positive, View.OnClickListener positiveListener) {
            // Passing null here removes the default confirm button.
            this.positive = positive;
            this.positiveListener = positiveListener;
            return this;
        }

        public Builder setHorizontalPaddingResource(@DimenRes int dimenRes) {
            return setHorizontalPadding(getDimensionPixelSize(context, dimenRes));
        }

        public Builder setHorizontalPadding(int horizontalPadding) {
            this.horizontalPadding = horizontalPadding;
            return this;
        }

        public Builder setVerticalPaddingResource(@DimenRes int dimenRes) {
            return setVerticalPadding(getDimensionPixelSize(context, dimenRes));
        }

        public Builder setVerticalPadding(int verticalPadding) {
            this.verticalPadding = verticalPadding;
            return this;
        }

        /**
         * Also toggles the bottom placeholder view, not only the close view.
         */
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

        public Builder setOnDismissListener(DialogInterface.OnDismissListener onDismiss) {
            this.mOnDismissListener = onDismiss;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener onShow) {
            this.mOnShowListener = onShow;
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener onCancel) {
            this.mOnCancelListener = onCancel;
            return this;
        }

        private Drawable getDrawable(Context context, @DrawableRes int drawableRes) {
            // Each resource helper below maps an id of 0 to null or 0, the same values the
            // constructor reads as unset, so passing 0 to any resource setter restores that
            // default.
            return drawableRes == 0 ? null : ContextCompat.getDrawable(context, drawableRes);
        }

        private int getColor(Context context, @ColorRes int colorRes) {
            // Returns a resolved ARGB value, so a color resource that resolves to 0 is also read
            // as unset by the constructor.
            return colorRes == 0 ? 0 : ContextCompat.getColor(context, colorRes);
        }

        private CharSequence getText(Context context, @StringRes int textRes) {
            // Returns the styled text from resources, so spans in the string resource are kept in
            // the title, content or button label.
            return textRes == 0 ? null : context.getText(textRes);
        }

        private int getDimensionPixelSize(Context context, @DimenRes int dimenRes) {
            return dimenRes == 0 ? 0 : context.getResources().getDimensionPixelSize(dimenRes);
        }

        public MessageDialog create() {
            // Each call builds a new dialog from the Builder's current values, so one Builder can
            // produce several dialogs.
            return new MessageDialog(this);
        }

        public Dialog show() {
            // Shows through the overridden show, so a failure to show is swallowed, and the dialog
            // is still returned with the Dialog type rather than MessageDialog.
            Dialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
