/*
 * Shows header views above the rows of a wrapped BaseRecyclerAdapter by shifting positions.
 * Positions below the header count are headers, with view type HEADER_TYPE plus the header's
 * index; every later position goes to the wrapped adapter minus the header count. Changes the
 * wrapped adapter reports come back up plus the header count. addHeaderView keeps the wrapped
 * adapter's header count in step, so its click positions count only its own items. Instances come
 * from wrap.
 */
package cn.ralvefen.commonlibrary.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a BaseRecyclerAdapter for a list that shows header views above its rows. The rows, their
 * changes and the attach/detach calls are the wrapped adapter's, at positions shifted by the
 * header count; a header takes a whole row of a grid.
 */
public class HeaderRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.CommonHolder> {

    /** View types of the headers: HEADER_TYPE + index, far below the wrapped adapter's types. */
    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    private final BaseRecyclerAdapter<?> mInner;
    private final List<View> mHeaders = new ArrayList<>();

    private HeaderRecyclerAdapter(BaseRecyclerAdapter<?> inner) {
        mInner = inner;
        // Registered once, for the life of this wrapper: each change the wrapped adapter reports
        // is sent on at header count plus its position. With 2 headers, an insert of 3 rows at 0
        // becomes notifyItemRangeInserted(2, 3).
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(getHeaderCount() + positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(getHeaderCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(getHeaderCount() + positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                // A range move is sent as single moves, each pair offset by the header count: with
                // 2 headers, moving 1 row from 0 to 3 becomes notifyItemMoved(2, 5).
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(getHeaderCount() + fromPosition + i, getHeaderCount() + toPosition + i);
                }
            }
        });
    }

    public static HeaderRecyclerAdapter wrap(BaseRecyclerAdapter<?> inner) {
        return new HeaderRecyclerAdapter(inner);
    }

    /** Adds a header below those already added. */
    public void addHeaderView(View header) {
        mHeaders.add(header);
        // Without this, shiftTargetPosition would subtract nothing, and with two headers a tap on
        // the first row would report position 2 instead of 0.
        mInner.setHeaderCount(mHeaders.size());
        // The new header's position is its index: after the earlier headers and before every row.
        notifyItemInserted(mHeaders.size() - 1);
    }

    public int getHeaderCount() {
        return mHeaders.size();
    }

    private boolean isHeader(BaseRecyclerAdapter.CommonHolder holder) {
        // Header types run from HEADER_TYPE up to HEADER_TYPE + size - 1. With 2 headers, that is
        // Integer.MIN_VALUE and Integer.MIN_VALUE + 1; any type below HEADER_TYPE + 2 counts as a
        // header.
        return holder.getItemViewType() < HEADER_TYPE + mHeaders.size();
    }

    @Override
    public BaseRecyclerAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Subtracting HEADER_TYPE gives back the header's index: type HEADER_TYPE + 1 picks
        // mHeaders.get(1).
        if (viewType < HEADER_TYPE + mHeaders.size()) {
            // One holder per header view: never recycled, so its view is never bound elsewhere.
            BaseRecyclerAdapter.CommonHolder holder = new BaseRecyclerAdapter.CommonHolder(mHeaders.get(viewType - HEADER_TYPE));
            holder.setIsRecyclable(false);
            return holder;
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.CommonHolder holder, int position) {
        // Header holders are not bound, because their view is the one given to addHeaderView. Rows
        // are bound at their position among the wrapped adapter's items.
        if (position >= mHeaders.size()) {
            mInner.onBindViewHolder(holder, position - mHeaders.size());
        }
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mInner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return HEADER_TYPE + position;
        }
        // The wrapped adapter picks a row's type from its own position, so its types and its
        // holders agree.
        return mInner.getItemViewType(position - mHeaders.size());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The lookup already set is kept for the rows and asked with their own positions. A
            // header returns the span count, so with 3 spans it fills all 3. This only happens
            // when the RecyclerView has a GridLayoutManager at the moment the adapter attaches.
            final GridLayoutManager.SpanSizeLookup rows = gridLayoutManager.getSpanSizeLookup();
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position < mHeaders.size()) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return rows.getSpanSize(position - mHeaders.size());
                }
            });
        }
        // The wrapped adapter still gets its attach call, so its own setup runs.
        mInner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mInner.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(BaseRecyclerAdapter.CommonHolder holder) {
        // The wrapped adapter never created header holders, so their window and recycle calls are
        // not passed on.
        if (!isHeader(holder)) {
            mInner.onViewAttachedToWindow(holder);
        }
    }

    @Override
    public void onViewDetachedFromWindow(BaseRecyclerAdapter.CommonHolder holder) {
        if (!isHeader(holder)) {
            mInner.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public void onViewRecycled(BaseRecyclerAdapter.CommonHolder holder) {
        if (!isHeader(holder)) {
            mInner.onViewRecycled(holder);
        }
    }
}
