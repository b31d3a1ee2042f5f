package cn.ralvefen.commonlibrary.utils.rv_tool;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows the empty view in place of the list while the list's adapter has no items, from bind on
 * and after every change of the adapter's data. Bind after setAdapter.
 */
public class EmptyRecyclerView extends RecyclerView.AdapterDataObserver {

    private final RecyclerView mRecyclerView;
    private final View mEmptyView;

    private EmptyRecyclerView(RecyclerView recyclerView, View emptyView) {
        mRecyclerView = recyclerView;
        mEmptyView = emptyView;
    }

    public static EmptyRecyclerView bind(RecyclerView recyclerView, View emptyView) {
        EmptyRecyclerView observer = new EmptyRecyclerView(recyclerView, emptyView);
        recyclerView.getAdapter().registerAdapterDataObserver(observer);
        observer.onChanged();
        return observer;
    }

    @Override
    public void onChanged() {
        boolean empty = mRecyclerView.getAdapter() == null || mRecyclerView.getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        mRecyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        onChanged();
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        onChanged();
    }
}
