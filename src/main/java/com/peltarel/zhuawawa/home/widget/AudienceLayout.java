/*
 * Shows up to four adapter items side by side in one row, such as avatars. The layout owns its
 * AudienceAdapter, and callers fill that adapter through getAdapter. Each data-set change rebuilds
 * all children in handleDataChanged. Removed children are pushed onto mViewPool and handed back to
 * the adapter as convert views, so a rebuild reuses earlier item views. onMeasure ignores the
 * parent's specs and sizes the row to its content; onLayout then places the children left to right
 * in child order.
 */
package com.peltarel.zhuawawa.home.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import cn.ralvefen.commonlibrary.ui.adapter.BaseListAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.bean.AudienceListBean;

import java.util.ArrayList;
import java.util.Stack;

public class AudienceLayout extends FrameLayout {
    /**
     * LIFO store of detached child views, filled by onViewRemoved and drained by getConvertView.
     */
    private final Stack<View> mViewPool = new Stack<>();
    private final int mHorizontalSpacing;
    private final AudienceAdapter mAudienceAdapter;

    public AudienceLayout(Context context) {
        this(context, null);
    }

    public AudienceLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudienceLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Gap in pixels between neighbouring children, read once from the normal_12dp dimension.
        mHorizontalSpacing = getResources().getDimensionPixelSize(R.dimen.normal_12dp);
        mAudienceAdapter = new AudienceAdapter(context);
        // Without this observer, changes to the adapter's data would never rebuild the children.
        mAudienceAdapter.registerDataSetObserver(new DataSetObserver());
    }

    /**
     * Widths add up and heights take the maximum. For example, three children 40 px wide with no
     * margins, a 30 px gap and 10 px padding on each side give a width of 120 + 2 × 30 + 20 = 200.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int childCount = getChildCount();
        int measureWidth = 0;
        int measuredHeight = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            measureWidth = measureWidth + lp.leftMargin + lp.rightMargin + child.getMeasuredWidth();
            measuredHeight = Math.max(measuredHeight, lp.topMargin + lp.bottomMargin + child.getMeasuredHeight());
        }
        // Gaps go only between children, so n children get n - 1 gaps and an empty layout gets
        // none.
        if (childCount > 0 && mHorizontalSpacing > 0) {
            measureWidth = measureWidth + mHorizontalSpacing * (childCount - 1);
        }

        measureWidth = measureWidth + getPaddingLeft() + getPaddingRight();
        measuredHeight = measuredHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(measureWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutChildren();
    }

    private void layoutChildren() {
        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }
        int l = getPaddingLeft(), t = getPaddingTop();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            child.layout(
                    lp.leftMargin + l,
                    lp.topMargin + t,
                    lp.leftMargin + l + child.getMeasuredWidth(),
                    lp.topMargin + t + child.getMeasuredHeight()
            );
            // Moves the cursor past this child's right margin plus the gap, matching the width
            // counted in onMeasure.
            l = l + lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin + mHorizontalSpacing;
        }
    }

    public AudienceAdapter getAdapter() {
        return mAudienceAdapter;
    }

    private void handleDataChanged() {
        AudienceAdapter adapter = mAudienceAdapter;
        int count = adapter.getCount();
        // Detaches every child without a layout pass. Each removed child passes through
        // onViewRemoved, so it is already in the pool before the loop asks for convert views.
        removeAllViewsInLayout();
        for (int i = 0; i < count; i++) {
            // count comes from the adapter's capped getCount, so at most four children are added.
            View child = mAudienceAdapter.getView(i, getConvertView(), AudienceLayout.this);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            if (lp == null) {
                // Children without params get wrap_content params, because onMeasure and
                // layoutChildren read their margins.
                lp = generateDefaultLayoutParams();
            }
            addViewInLayout(child, i, lp);
        }

        // addViewInLayout does not request a layout itself, so this call is what measures and
        // places the new row.
        requestLayout();
    }

    /**
     * Returns null when the pool is empty, which lets the adapter inflate a fresh view. Otherwise
     * it pops views until it finds one that has no parent.
     */
    private View getConvertView() {
        if (mViewPool.isEmpty()) {
            return null;
        }
        View convertView = mViewPool.pop();
        // Skip pooled views that are still attached to a parent
        while (convertView == null || convertView.getParent() != null) {
            convertView = mViewPool.pop();
        }
        return convertView;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        // Every removed child becomes a reuse candidate, including those cleared by
        // handleDataChanged.
        mViewPool.push(child);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
    }

    private class DataSetObserver extends android.database.DataSetObserver {
        @Override
        public void onChanged() {
            handleDataChanged();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    }

    /**
     * The constructor is private, so the only instance is the one AudienceLayout creates and
     * exposes through getAdapter.
     */
    public static class AudienceAdapter extends BaseListAdapter<AudienceListBean.DataBean> {
        private DrawableRequestBuilder<String> mRequestBuilder;

        private AudienceAdapter(Context context) {
            // One Glide builder is shared by all items: avatars are cropped by CircleTransform,
            // and both source and result are cached on disk.
            mRequestBuilder = GlideUtil.getRequestManager(context).<String>fromString()
                    .transform(new CircleTransform(context))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.item_audience_list;
        }

        @Override
        protected void inflateItem(ListViewHolder holder, int position) {
            AudienceListBean.DataBean data = getItem(position);
            if (data != null) {
                mRequestBuilder
                        .load(data.avatar)
                        .into(holder.getImage(R.id.iv_avatar));
            }
        }

        @Override
        public ArrayList<AudienceListBean.DataBean> getData() {
            // Returns a new list on each call, so a caller that edits it leaves the adapter's data
            // unchanged.
            return new ArrayList<>(super.getData());
        }

        @Override
        public int getCount() {
            // Caps the item count at four: ten entries give 4, and two entries give 2.
            return Math.min(4, super.getCount());
        }
    }

}
