/*
 * A LinearLayout whose only change is to make ViewGroup's protected addViewInLayout overloads
 * public, so code outside the view can insert children during layout without the add itself
 * requesting a new layout pass. Each constructor simply forwards to the matching LinearLayout
 * constructor.
 */
package com.peltarel.zhuawawa.home.widget.gridlayout;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class IndicatorLayout extends LinearLayout {
    public IndicatorLayout(Context context) {
        super(context);
    }

    public IndicatorLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * The four-argument LinearLayout constructor exists only from API 21, hence the API
     * requirement.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //公开父类的 addViewInLayout
    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        return super.addViewInLayout(child, index, params);
    }

    //公开父类的 addViewInLayout
    @Override
    public boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        // When preventRequestLayout is true, the add skips requestLayout, so the caller must
        // request layout itself.
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }
}
