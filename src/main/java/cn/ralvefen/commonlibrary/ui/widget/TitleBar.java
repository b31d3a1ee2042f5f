package cn.ralvefen.commonlibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.R;

/**
 * A screen's title bar: a left icon (back), the title, and on the right a text or an image.
 * Layouts set them with the attributes tb_title, tb_right_text, tb_right_image and tb_left_icon;
 * the right text and image show only when set.
 */
public class TitleBar extends RelativeLayout {

    /** View ids of the left icon and the right text, as a click listener's v.getId() sees them. */
    public static final int LEFT_IMAGE = R.id.title_bar_left_image;
    public static final int RIGHT_TEXT = R.id.title_bar_right_text;

    private final ImageView leftImage;
    public final TextView titleText;
    public final TextView rightText;
    public final ImageView rightImage;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_title_bar, this, true);
        leftImage = findViewById(LEFT_IMAGE);
        titleText = findViewById(R.id.title_bar_title);
        rightText = findViewById(RIGHT_TEXT);
        rightImage = findViewById(R.id.title_bar_right_image);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        titleText.setText(a.getText(R.styleable.TitleBar_tb_title));
        CharSequence right = a.getText(R.styleable.TitleBar_tb_right_text);
        if (!TextUtils.isEmpty(right)) {
            rightText.setText(right);
            rightText.setVisibility(VISIBLE);
        }
        int rightImageRes = a.getResourceId(R.styleable.TitleBar_tb_right_image, 0);
        if (rightImageRes != 0) {
            rightImage.setImageResource(rightImageRes);
            rightImage.setVisibility(VISIBLE);
        }
        int leftIconRes = a.getResourceId(R.styleable.TitleBar_tb_left_icon, 0);
        if (leftIconRes != 0) {
            leftImage.setImageResource(leftIconRes);
        }
        a.recycle();
    }

    /** A tap on the left icon finishes the activity. */
    public void leftExit(final Activity activity) {
        setLeftOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    public void setTitle(int resId) {
        titleText.setText(resId);
    }

    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    public void setTitleTextBold() {
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    public void setLeftOnClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }

    public void setRightOnClickListener(OnClickListener listener) {
        rightText.setOnClickListener(listener);
    }
}
