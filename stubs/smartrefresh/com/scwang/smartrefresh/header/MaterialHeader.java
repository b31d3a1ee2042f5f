// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh) for this app: a header with a spinning ring (the support library's CircularProgressDrawable), turning while shown.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;
import android.widget.ImageView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ImageView implements RefreshHeader {

    private final CircularProgressDrawable mProgress;

    public MaterialHeader(Context context) {
        super(context);
        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        setScaleType(ScaleType.CENTER);
        setImageDrawable(mProgress);
    }

    public MaterialHeader setColorSchemeColors(int... colors) {
        mProgress.setColorSchemeColors(colors);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mProgress == null) return;
        // The ring spins whenever the header is shown, whatever the pull. The library's
        // MaterialHeader instead grows its arc with the pull and only spins while refreshing.
        if (isShown()) {
            mProgress.start();
        } else {
            mProgress.stop();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mProgress.stop();
        super.onDetachedFromWindow();
    }
}
