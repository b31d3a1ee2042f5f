// Replacement for TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout) for this app: pulling the content down past the header refreshes, pulling it up at its end loads more; both reach the listener.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * Touches become one vertical offset, which moveTo applies at once as translationY on the header,
 * the bottom view and the content. Nothing is animated in this stub, so releasing,
 * finishRefreshing and finishLoadmore snap straight back, where the library animates the views
 * into place. A drag starts only past the touch slop, only while nothing is refreshing or loading,
 * and only when no visible content view can still scroll that way. The pull is half the finger's
 * travel since the drag began.
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mBottomHeight;

    private View mHeader;
    private View mBottom;
    private RefreshListenerAdapter mListener;
    private boolean mFloatRefresh;
    private boolean mRefreshing;
    private boolean mLoading;

    private float mDownY;
    private int mDragDirection; // 1 pulling down, -1 pulling up, 0 not dragging
    private float mOffset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (64 * density);
        mBottomHeight = (int) (48 * density);
    }

    public void setHeaderView(View header) {
        if (mHeader != null) {
            removeView(mHeader);
        }
        mHeader = header;
        addEdgeView(header, mHeaderHeight, Gravity.TOP);
        moveTo(mOffset);
    }

    /** With float refresh the header is drawn over the content, which stays in place. */
    public void setFloatRefresh(boolean floatRefresh) {
        mFloatRefresh = floatRefresh;
    }

    /** Over-scroll bouncing after a fling is not drawn by this replacement; the app only turns it off. */
    public void setEnableOverScroll(boolean enableOverScroll) {
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        mListener = listener;
    }

    /** Shows the header and calls onRefresh; does nothing while a refresh is already running. */
    public void startRefresh() {
        if (mRefreshing || mLoading) {
            return;
        }
        mRefreshing = true;
        moveTo(mHeaderHeight);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mRefreshing && mListener != null) {
                    mListener.onRefresh(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    /** Shows the bottom view and calls onLoadMore; does nothing while loading already runs. */
    public void startLoadMore() {
        if (mRefreshing || mLoading) {
            return;
        }
        mLoading = true;
        moveTo(-mBottomHeight);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mLoading && mListener != null) {
                    mListener.onLoadMore(TwinklingRefreshLayout.this);
                }
            }
        });
    }

    public void finishRefreshing() {
        if (mRefreshing) {
            mRefreshing = false;
            moveTo(0);
        }
    }

    public void finishLoadmore() {
        if (mLoading) {
            mLoading = false;
            moveTo(0);
        }
    }

    private View header() {
        if (mHeader == null) {
            setHeaderView(new ProgressLayout(getContext()));
        }
        return mHeader;
    }

    /**
     * The bottom view is always a ProgressLayout made here: unlike the library, this stub has no
     * setBottomView.
     */
    private View bottom() {
        if (mBottom == null) {
            mBottom = new ProgressLayout(getContext());
            addEdgeView(mBottom, mBottomHeight, Gravity.BOTTOM);
        }
        return mBottom;
    }

    private void addEdgeView(View view, int height, int gravity) {
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, gravity));
    }

    /** Places header, bottom view and content for a pull of offset pixels (down positive). */
    private void moveTo(float offset) {
        mOffset = offset;
        View header = header();
        View bottom = bottom();
        header.setVisibility(offset > 0 ? VISIBLE : GONE);
        header.setTranslationY(offset - mHeaderHeight);
        bottom.setVisibility(offset < 0 ? VISIBLE : GONE);
        bottom.setTranslationY(mBottomHeight + offset);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != bottom) {
                child.setTranslationY(offset > 0 && mFloatRefresh ? 0 : offset);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return mDragDirection != 0 || startDrag(ev);
            default:
                return mDragDirection != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragDirection != 0 || startDrag(ev)) {
                    float pull = (ev.getY() - mDownY) / 2;
                    moveTo(mDragDirection > 0 ? Math.max(0, pull) : Math.min(0, pull));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragDirection != 0) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean startDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (mRefreshing || mLoading || Math.abs(dy) < mTouchSlop) {
            return false;
        }
        if (dy > 0 && !canContentScroll(-1)) {
            mDragDirection = 1;
        } else if (dy < 0 && !canContentScroll(1)) {
            mDragDirection = -1;
        }
        if (mDragDirection != 0) {
            mDownY = ev.getY();
        }
        return mDragDirection != 0;
    }

    private void release() {
        int direction = mDragDirection;
        mDragDirection = 0;
        if (direction > 0 && mOffset >= mHeaderHeight) {
            startRefresh();
        } else if (direction < 0 && -mOffset >= mBottomHeight) {
            startLoadMore();
        } else {
            moveTo(0);
        }
    }

    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mBottom && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
