// Replacement for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout) for this app: a header with a spinning ring (the support library's CircularProgressDrawable), turning while shown.
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CircularProgressDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * The ring spins whenever the view is shown, even mid-pull, whereas the library's header grows its
 * arc with the pull and spins only once refreshing starts.
 */
public class ProgressLayout extends ImageView {

    private final CircularProgressDrawable mProgress;

    public ProgressLayout(Context context) {
        super(context);
        mProgress = new CircularProgressDrawable(context);
        mProgress.setStyle(CircularProgressDrawable.DEFAULT);
        setScaleType(ScaleType.CENTER);
        setImageDrawable(mProgress);
    }

    public void setColorSchemeResources(int... colorResIds) {
        int[] colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        mProgress.setColorSchemeColors(colors);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mProgress == null) return;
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
