/*
 * A FrameLayout that inflates a ViewPager and an IndicatorLayout, then splits the items of a
 * client Adapter into pages. Each page holds at most columns × maxLines items and is shown as a
 * GridView. setAdapter registers an observer, so every data change runs populate. populate
 * recomputes the item and page counts, makes the ViewPager rebuild every page, requests layout and
 * keeps one indicator dot per page. Each page's InnerGridAdapter maps its local positions onto the
 * client adapter by an offset of page index × page capacity, and click positions are mapped the
 * same way. onMeasure fixes the height from the row height, and page changes move the selected
 * dot.
 */
package com.peltarel.zhuawawa.home.widget.gridlayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.peltarel.zhuawawa.R;

public class PagerGridLayout extends FrameLayout {

    private IndicatorLayout mIndicatorLayout;
    private ViewPager mViewPager;

    private int mColumnsNum;//用户设置的直接列数
    private int mMaxNumColumns;//一行内能容纳的最大列数
    private int mColumnsHeight;//每一列的高度
    private int mMaxLines;//每一个页的最大行数
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private int mIndicatorSize;
    private Drawable mIndicatorSelected;
    private Drawable mIndicatorUnSelected;


    /**
     * Item count cached by the last populate; it is 0 when there is no adapter or the adapter is
     * empty, and checkAdapterState compares it with the adapter's count.
     */
    private int mItemCount;

    private Adapter mAdapter;
    private DataSetObserver mObserver = new DataSetObserver();
    /**
     * Number of pages, computed as a ceiling division of the item count by the page capacity.
     */
    private int mPagerCount;

    /**
     * Index of the page whose indicator dot is shown as selected.
     */
    private int mCurrentItem;

    private AdapterView.OnItemClickListener mOnItemClickListener;

    public PagerGridLayout(@NonNull Context context) {
        super(context);
        initViews(context, null, 0, 0);
    }

    public PagerGridLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context, attrs, 0, 0);
    }

    public PagerGridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context, attrs, defStyleAttr, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PagerGridLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context, attrs, defStyleAttr, defStyleRes);
    }

    private void initViews(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The defaults are 5 columns, 2 lines and zero spacing. A column height of -1 leaves
        // onMeasure's height untouched. The indicator size falls back to normal_15dp, and either
        // drawable may come back null.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PagerGridLayout, defStyleAttr,
                defStyleRes);
        //attribute
        mColumnsNum = mMaxNumColumns = ta.getInt(R.styleable.PagerGridLayout_numColumns, 5);
        mColumnsHeight = ta.getDimensionPixelSize(R.styleable.PagerGridLayout_columnHeight, -1);
        mMaxLines = ta.getInt(R.styleable.PagerGridLayout_maxLines, 2);
        mHorizontalSpacing = ta.getDimensionPixelSize(R.styleable.PagerGridLayout_hSpacing, 0);
        mVerticalSpacing = ta.getDimensionPixelSize(R.styleable.PagerGridLayout_vSpacing, 0);
        mIndicatorSize = ta.getDimensionPixelSize(R.styleable.PagerGridLayout_indicatorSize,
                getResources().getDimensionPixelSize(R.dimen.normal_15dp));
        mIndicatorSelected = ta.getDrawable(R.styleable.PagerGridLayout_indicatorSelected);
        mIndicatorUnSelected = ta.getDrawable(R.styleable.PagerGridLayout_indicatorUnselected);
        // Every attribute has been read into fields, so the TypedArray can be returned to the
        // pool.
        ta.recycle();

        // attachToRoot is true, so the inflated children become children of this view and
        // findViewById can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_pager_grid, this, true);
        mIndicatorLayout = findViewById(R.id.indicator_container);
        // The transparent divider only supplies spacing between dots through its intrinsic size
        // (half the dot size by twice it, e.g. 15 by 60 for a 30px dot). It reads mIndicatorSize
        // each time it is asked, so it follows the current value.
        mIndicatorLayout.setDividerDrawable(new ColorDrawable(Color.TRANSPARENT) {
            @Override
            public int getIntrinsicWidth() {
                return mIndicatorSize / 2;
            }

            @Override
            public int getIntrinsicHeight() {
                return mIndicatorSize * 2;
            }
        });
        mIndicatorLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Leaves one dot size of empty space below the dots.
        mIndicatorLayout.setPadding(0, 0, 0, mIndicatorSize);

        mViewPager = findViewById(R.id.view_pager);
        mViewPager.addOnPageChangeListener(new PagerChangedListener());
        // The inner adapter takes its page count from mPagerCount, which stays 0 until setAdapter
        // runs populate.
        mViewPager.setAdapter(new InnerPagerAdapter());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is forced only when a row height is set and there are items; otherwise the
        // parent's spec passes through unchanged.
        if (mColumnsHeight > 0 && mItemCount > 0) {
            //根据物品个数，以及最大的容量来确定pager的容量
            final int maxItemsCount = Math.min(mColumnsNum * mMaxLines, mItemCount);
            //计算最大的行数
            final int maxLines = (maxItemsCount + mColumnsNum - 1) / mColumnsNum;
            //根据行数以及控件的高度和间距来计算最终的delta绝对高度
            int heightDelta = mColumnsHeight * maxLines + mVerticalSpacing;
            // Example: 5 columns, 2 lines, 7 items, row height 100, vertical spacing 10.
            // maxItemsCount = 7 and maxLines = (7+4)/5 = 2, so 200 + 10 = 210, and the extra gap
            // gives 220.
            if (maxLines > 1) {
                heightDelta += (maxLines - 1) * mVerticalSpacing;
            }

            //如果超过1页，就需要增加index indicator的高度;
            if (mPagerCount > 1) {
                // With 12 items there are 2 pages, so 15px dots add 30, making 250 before padding.
                heightDelta += mIndicatorSize * 2;
            }

            //加上自身的padding
            heightDelta += getPaddingTop() + getPaddingBottom();
            // EXACTLY makes the FrameLayout and its children measure to this height whatever mode
            // the parent gave.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightDelta, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setAdapter(Adapter adapter) {
        if (this.mAdapter != null) {
            // Detach from the old adapter so its later changes no longer repopulate this view.
            mAdapter.unregisterDataSetObserver(mObserver);
        }

        this.mAdapter = adapter;

        if (this.mAdapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }

        // Populating even for a null adapter drops the counts to zero, so all pages and dots are
        // cleared.
        populate();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private void setIndicatorSelected(int pos, boolean select) {
        // getChildAt returns null for an index out of range, so a page index with no dot is
        // ignored.
        View indicator = mIndicatorLayout.getChildAt(pos);
        if (indicator != null) {
            indicator.setSelected(select);
        }
    }

    private void populate() {
        // Inform the view pager that our adapter has changed. This will cause a re-populate.
        if (mAdapter == null || mAdapter.isEmpty()) {
            // A null or empty adapter is treated as zero items.
            mItemCount = 0;
        } else {
            mItemCount = mAdapter.getCount();
        }

        // Page capacity. mColumnsNum is reset to the maximum before any grid view is built from
        // it.
        final int maxItemCount = mMaxNumColumns * mMaxLines;
        mColumnsNum = mMaxNumColumns;
        // Example: 12 items with capacity 10 gives (12+9)/10 = 2 pages; 0 items gives 0 pages.
        mPagerCount = (mItemCount + maxItemCount - 1) / maxItemCount;

        // Must run after the counts are updated. The ViewPager rereads getCount, and because
        // getItemPosition returns POSITION_NONE, every page is recreated with a grid adapter built
        // from the new counts.
        mViewPager.getAdapter().notifyDataSetChanged();

        // Read after the notify, since the ViewPager may move its current item when the page count
        // shrinks.
        mCurrentItem = mViewPager.getCurrentItem();
        requestLayout();

        populateIndicator();
    }

    private void populateIndicator() {
        // Dots are added or removed only when their count differs from the page count; a single
        // page or none shows no dots at all.
        int childCount = mIndicatorLayout.getChildCount();
        if (childCount != mPagerCount) {
            if (mPagerCount <= 1) {
                mIndicatorLayout.removeAllViewsInLayout();
            } else {
                if (childCount > mPagerCount) {
                    // Drops the trailing dots beyond the page count.
                    mIndicatorLayout.removeViewsInLayout(mPagerCount, childCount - mPagerCount);
                } else {
                    // Appends the missing dots at the end, each with its own square layout params.
                    for (int i = childCount; i < mPagerCount; i++) {
                        View indicator = newIndicator();
                        mIndicatorLayout.addView(indicator, i, indicator.getLayoutParams());
                    }
                }
            }
            // The in-layout removals do not request layout themselves, so it is requested once
            // here.
            mIndicatorLayout.requestLayout();
        }

        resetIndicator();
    }

    private View newIndicator() {
        View indicator = new View(getContext());
        // Square dot whose side is mIndicatorSize, with a new state-list background for each dot.
        indicator.setLayoutParams(new LinearLayout.LayoutParams(mIndicatorSize, mIndicatorSize));
        ViewCompat.setBackground(indicator, newIndicatorBackground());
        return indicator;
    }

    private Drawable newIndicatorBackground() {
        StateListDrawable drawable = new StateListDrawable();
        // The selected state is added first because StateListDrawable uses the first matching
        // entry, and the empty state set that follows matches every state.
        if (mIndicatorSelected != null) {
            drawable.addState(new int[]{android.R.attr.state_selected}, mIndicatorSelected);
        }
        if (mIndicatorUnSelected != null) {
            drawable.addState(new int[0], mIndicatorUnSelected);
        } else {
            //防止selector出现空asset
            drawable.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        }
        return drawable;
    }

    private void resetIndicator() {
        final int indicatorCount = mIndicatorLayout.getChildCount();
        if (indicatorCount == 0) {
            return;
        }

        // Marks exactly the dot at mCurrentItem as selected and clears all the others.
        for (int i = 0; i < indicatorCount; i++) {
            View indicator = mIndicatorLayout.getChildAt(i);
            if (indicator != null) {
                indicator.setSelected(i == mCurrentItem);
            }
        }
    }

    private GridView newGridView(final int pagerPos) {
        GridView gridView = new GridView(getContext());
        gridView.setLayoutParams(new ViewPager.LayoutParams());
        gridView.setNumColumns(mColumnsNum);
        gridView.setHorizontalSpacing(mHorizontalSpacing);
        gridView.setVerticalSpacing(mVerticalSpacing);
        gridView.setVerticalScrollBarEnabled(false);
        // pagerPos is captured so that clicks can be turned back into client adapter positions.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mOnItemClickListener != null) {
                    // Example: 5 columns, 2 lines, page 1, position 3 gives 10 × 1 + 3 = 13. The
                    // id is passed on unchanged from the grid adapter, which already took it from
                    // the client adapter.
                    int realPos = mColumnsNum * mMaxLines * pagerPos + position;
                    mOnItemClickListener.onItemClick(parent, view, realPos, id);
                }
            }
        });
        return gridView;
    }

    /**
     * Check that the adapter's size matches what we expect. If the adapter's size has changed
     * out from under a calling application, we need to throw a meaning ful exception.
     */
    private void checkAdapterState() {
        // Called each time a page's grid adapter is built, so a count changed without a notify
        // fails at page creation.
        final int adapterCount = mAdapter == null ? 0 : mAdapter.getCount();
        if (mItemCount != adapterCount) {
            throw new IllegalStateException("The application's Adapter changed the adapter's "
                    + "contents without calling Adapter#notifyDataSetChanged!"
                    + " Expected adapter item count: " + mItemCount
                    + ", found: " + adapterCount);
        }
    }

    private class DataSetObserver extends android.database.DataSetObserver {
        @Override
        public void onChanged() {
            PagerGridLayout.this.populate();
        }

        @Override
        public void onInvalidated() {
            // Only redraws; counts and pages stay as they were.
            PagerGridLayout.this.invalidate();
        }
    }

    private class InnerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPagerCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new GridView and a new adapter; nothing is reused between pages.
            final GridView gridView = newGridView(position);
            gridView.setAdapter(new InnerGridAdapter(position));
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            //真正刷新原理：mAdapter.notifyDataSetChanged()->PagerAdapter.notifyDataSetChanged()->
            //ViewPager 重新populate->当position不变，Adapter.instantiateItem()->destroy and recreate
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    private class InnerGridAdapter extends BaseAdapter {

        private int mPagerPosition;
        private int mAc;
        private int mCount;

        private InnerGridAdapter(int pos) {
            this.mPagerPosition = pos;

            // Fails before the page size is computed from a stale mItemCount.
            checkAdapterState();
            mAc = mColumnsNum * mMaxLines;
            // Example: 12 items with capacity 10 gives page 0 min(10, 12) = 10 items and page 1
            // min(10, 2) = 2 items.
            mCount = Math.min(mAc, mItemCount - mPagerPosition * mAc);
        }

        private int getRealPosition(int position) {
            // Local position plus the start of this page, e.g. page 2 with capacity 10 at position
            // 4 maps to 24.
            return mPagerPosition * mAc + position;
        }

        @Override
        public int getCount() {
            return mCount;
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(getRealPosition(position));
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(getRealPosition(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is passed through, so the client adapter can recycle views within this
            // page's GridView.
            return mAdapter.getView(getRealPosition(position), convertView, parent);
        }
    }

    private class PagerChangedListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Skips when the page is already recorded as current, e.g. right after populate.
            if (mCurrentItem == position) {
                return;
            }

            // Clears the old dot before selecting the new one, so at most one dot stays selected.
            setIndicatorSelected(mCurrentItem, false);
            setIndicatorSelected(position, true);
            mCurrentItem = position;
        }
    }
}
