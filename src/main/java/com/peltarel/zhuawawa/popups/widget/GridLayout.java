/*
 * Lays out views produced by a BaseAdapter in a grid with a fixed column count, equal cell widths
 * and optional spacing. When the items do not fill the last row, the leftover items form one
 * shorter, centred row, placed first or last according to the orientation. setAdapter registers an
 * observer so every data change rebuilds all children. onMeasure sizes the cells and rows,
 * onLayout places them, and a click on any child is reported with its index.
 */
package com.peltarel.zhuawawa.popups.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.BaseAdapter;

import com.peltarel.zhuawawa.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class GridLayout extends ViewGroup implements View.OnClickListener {

    /**
     * The short row goes first, above the full rows.
     */
    public static final int TRAPEZOID_TOP = 0;
    /**
     * The short row goes last; this is the default.
     */
    public static final int TRAPEZOID_BOTTOM = 1;

    private BaseAdapter mAdapter;
    /**
     * Must stay above zero, because rows and cell widths are divided by it.
     */
    private int mNumColumns = 4;
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    @TrapezoidOrientation
    private int mOrientation = TRAPEZOID_BOTTOM;

    /**
     * Stops dataSetChanged from being entered again while it is rebuilding.
     */
    private boolean mDataChangeing;
    private GridLayout.DataSetObserver mDataSetObserver;

    private OnItemClickListener mOnItemClickListener;

    public GridLayout(Context context) {
        this(context, null);
    }

    public GridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initializeAttributeSet(context, attrs);
    }

    protected void initializeAttributeSet(Context context, AttributeSet attrs) {
        // Without attributes, or in the layout editor, the defaults stay: four columns, short row
        // at the bottom, no spacing.
        if (context == null || attrs == null || isInEditMode()) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GridLayout);
        if (a != null) {
            mOrientation = a.getInt(R.styleable.GridLayout_gridOrientation, mOrientation);

            mNumColumns = a.getInt(R.styleable.GridLayout_numColumns, mNumColumns);

            mVerticalSpacing = a.getDimensionPixelSize(R.styleable.GridLayout_vSpacing, mVerticalSpacing);
            mHorizontalSpacing = a.getDimensionPixelSize(R.styleable.GridLayout_hSpacing, mHorizontalSpacing);

            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int count = getChildCount();
        // Width comes straight from the spec; height is derived from the children below.
        final int width = getDefaultSize(0, widthMeasureSpec);

        if (count == 0) {
            setMeasuredDimension(width, 0);
            return;
        }

        final int rows = getRowCount(count);

        final int numColumns = mNumColumns;
        // Width 400, padding 10 on each side, spacing 8 and 4 columns give (400 - 20 - 24) / 4 =
        // 89 px per cell.
        final int itemWidth = (width - getPaddingLeft() - getPaddingRight() -
                (mHorizontalSpacing * (numColumns - 1))) / numColumns;

        int maxChildHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }

            // The cast holds because checkLayoutParams converts any other params to this class's
            // LayoutParams, a MarginLayoutParams.
            final MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            final int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom(), lp.height);

            // Each child gets exactly the cell width; its height follows its own layout height
            // within the parent spec minus vertical padding.
            child.measure(
                    MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    childHeightSpec);
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }

        // Every row is sized by the tallest child in the whole grid: tallest 100 px, 3 rows and
        // vertical spacing 8 give 300 + 16 = 316, plus padding.
        int height = Math.max(0, maxChildHeight * rows);
        if (mVerticalSpacing > 0 && rows > 0) {
            height += ((rows - 1) * mVerticalSpacing);
        }
        setMeasuredDimension(width, height + (getPaddingTop() + getPaddingBottom()));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        final int rows = getRowCount(childCount);
        // With 10 items and 4 columns the remainder is 2; 0 means every row is full.
        final int remainder = childCount % mNumColumns; // 剩余的元素 不规则

        final int measuredWidth = getMeasuredWidth();
        final int availableWidth = measuredWidth - getPaddingLeft() - getPaddingRight();
        final int totleHorizontalSpacing = mHorizontalSpacing * (mNumColumns - 1);
        final int itemWidth = (availableWidth - totleHorizontalSpacing) / mNumColumns;

        int childNum = 0;
        int childTop = getPaddingTop();

        for (int row = 0; row < rows; row++) {
            final int columnCount = getColumnCount(rows, row, remainder);
            // This is the left offset of the row's first child, and 0 for a full row. With
            // available width 380, cell 89, spacing 8 and 2 columns: (380 - 178 - 8) / 2 =
            // 97.
            int start = (availableWidth - itemWidth * columnCount
                    - mHorizontalSpacing * (columnCount - 1)) / 2;

            // Each row restarts at the left padding; a short row is then shifted by start.
            int childLeft = getPaddingLeft();
            int maxItemBottom = 0;
            for (int column = 0; column < columnCount; column++) {
                final View child = getChildAt(childNum);

                if (child == null) {
                    return;
                }

                if (column == 0 && start != 0) {
                    childLeft += start;
                }

                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);

                // Steps by the cell width plus spacing, so columns line up across rows.
                childLeft += itemWidth + mHorizontalSpacing;
                maxItemBottom = Math.max(maxItemBottom, childHeight);

                childNum++;
            }

            // 换行时 childTop 向下移动
            childTop += maxItemBottom + mVerticalSpacing;
        }
    }

    /**
     * With 10 items, 4 columns and remainder 2, TRAPEZOID_BOTTOM gives rows of 4, 4, 2 and
     * TRAPEZOID_TOP gives 2, 4, 4; a zero remainder or any other orientation value gives
     * mNumColumns for every row.
     */
    protected int getColumnCount(int rows, int row, int remainder) {
        if (mOrientation == TRAPEZOID_TOP && row == 0 && remainder > 0) {
            return remainder;
        } else if (mOrientation == TRAPEZOID_BOTTOM && row == rows - 1 && remainder > 0) {
            return remainder;
        }
        return mNumColumns;
    }

    /**
     * Rounds up: 10 items in 4 columns give (10 + 3) / 4 = 3 rows.
     */
    protected int getRowCount(int childCount) {
        return (childCount + ((mNumColumns - 1))) / mNumColumns;
    }

    /**
     * Detaches the observer from the old adapter, reuses one observer for the new one, then
     * rebuilds at once; null clears all children.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }
        mAdapter = adapter;

        if (mAdapter != null) {
            if (mDataSetObserver == null) {
                mDataSetObserver = new DataSetObserver();
            }
            mAdapter.registerDataSetObserver(mDataSetObserver);

        }
        dataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Only an actual change triggers a new layout.
     */
    public void setNumColumns(int numColumns) {
        if (mNumColumns != numColumns) {
            mNumColumns = numColumns;
            requestLayout();
        }
    }

    void dataSetChanged() {
        if (mDataChangeing) {
            return;
        }

        mDataChangeing = true;
        // Every child is discarded and rebuilt with no convert view, so no item view is reused
        // between updates.
        removeAllViewsInLayout();
        final int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            final View child = mAdapter.getView(i, null, this);
            // A null view is skipped, which shifts the index of every later child away from its
            // adapter position.
            if (child == null) {
                continue;
            }

            // Overrides any click listener the adapter set on the item's root view.
            child.setOnClickListener(this);

            // Added without a layout request per child; the single requestLayout below covers the
            // whole batch.
            addViewInLayout(child, -1, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT), false);
        }

        requestLayout();
        mDataChangeing = false;
    }

    @Override
    public void onClick(View v) {
        // The child index, which matches the adapter position only when no adapter view was
        // skipped as null.
        int position = indexOfChild(v);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(this, v, position);
        }
    }

    /**
     * Unlike setNumColumns, this always requests a new layout.
     */
    public void setOrientation(int orientation) {
        mOrientation = orientation;
        requestLayout();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        return new LayoutParams(lp);
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        event.setClassName(GridLayout.class.getName());
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(GridLayout.class.getName());
    }

    /**
     * Not a scrolling container, so children show their pressed state at once.
     */
    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Retention(RetentionPolicy.SOURCE)
    @interface TrapezoidOrientation {
    }

    /**
     * onChanged rebuilds all children; onInvalidated only redraws the existing ones.
     */
    class DataSetObserver extends android.database.DataSetObserver {
        @Override
        public void onChanged() {
            dataSetChanged();
        }

        @Override
        public void onInvalidated() {
            invalidate();
        }
    }

    public interface OnItemClickListener {

        void onItemClick(ViewGroup parent, View view, int position);
    }

    /**
     * Margin-aware params, so onMeasure can read every child's params as MarginLayoutParams.
     */
    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
