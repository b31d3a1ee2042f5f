/*
 * Provides a FrameLayout holding a TXCloudVideoView, created in code and stretched to fill it, so
 * it can be placed in layouts; getVideoView hands that child to a player.
 */
package cn.ralvefen.liteavsdk.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * 包含一个铺满的TXCloudVideoView的View
 */

public class LiveVideoView extends FrameLayout {
    private TXCloudVideoView mTxCloudVideoView;

    public LiveVideoView(@NonNull Context context) {
        // Both shorter constructors chain to the three-argument one, so the child view is added
        // however the layout is inflated.
        this(context, null);
    }

    public LiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveVideoView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTxCloudVideoView = new TXCloudVideoView(context);
        addView(mTxCloudVideoView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public TXCloudVideoView getVideoView(){
        return mTxCloudVideoView;
    }
}
