/*
 * FrameLayout that, when its first Toolbar-styleable attribute is true (the default), adds the
 * system status bar height to its measured height on KitKat and later.
 */
package com.peltarel.zhuawawa.home.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.peltarel.zhuawawa.R;

public class TopLayout extends FrameLayout {
    private boolean mBehindStatus=true;
    private int mStatusHeight;

    public TopLayout(@NonNull Context context) {
        this(context,null);
    }

    public TopLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TopLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if(attrs != null){
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Toolbar);
            // Index 0 of R.styleable.Toolbar is read as the flag; without attrs it stays true.
            mBehindStatus = typedArray.getBoolean(0, true);
            typedArray.recycle();
        }

        try {
            Resources resources = context.getResources();
            // getIdentifier returns 0 if the platform lacks this dimen; getDimensionPixelSize then
            // throws and mStatusHeight stays 0, adding nothing.
            int id = resources.getIdentifier("status_bar_height", "dimen", "android");
            mStatusHeight = resources.getDimensionPixelSize(id);
        } catch (Resources.NotFoundException e) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int height = MeasureSpec.getSize(heightMeasureSpec);

        if(mBehindStatus && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            // Example: a 168px height spec with a 72px status bar becomes 240px.
            height += mStatusHeight;
        }

        // The original spec mode is kept; only the size grows.
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec));

        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
