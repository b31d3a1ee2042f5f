package cn.ralvefen.commonlibrary.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Wraps a BaseRecyclerAdapter for a list that shows views around its rows. The rows, their
 * changes and the attach/detach calls are the wrapped adapter's.
 */
public class HeaderRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.CommonHolder> {

    private final BaseRecyclerAdapter<?> mInner;

    private HeaderRecyclerAdapter(BaseRecyclerAdapter<?> inner) {
        mInner = inner;
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemMoved(fromPosition + i, toPosition + i);
                }
            }
        });
    }

    public static HeaderRecyclerAdapter wrap(BaseRecyclerAdapter<?> inner) {
        return new HeaderRecyclerAdapter(inner);
    }

    @Override
    public BaseRecyclerAdapter.CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerAdapter.CommonHolder holder, int position) {
        mInner.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return mInner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mInner.getItemViewType(position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        mInner.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        mInner.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(BaseRecyclerAdapter.CommonHolder holder) {
        mInner.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseRecyclerAdapter.CommonHolder holder) {
        mInner.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewRecycled(BaseRecyclerAdapter.CommonHolder holder) {
        mInner.onViewRecycled(holder);
    }
}
