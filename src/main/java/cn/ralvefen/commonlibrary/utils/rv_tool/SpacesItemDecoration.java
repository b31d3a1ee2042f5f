package cn.ralvefen.commonlibrary.utils.rv_tool;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a grid of spanCount columns: half the space on each side of an item, so items are
 * one space apart, and one space above every row but the first. The first headerCount positions
 * get none.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHeaderCount;
    private final int mSpace;
    private final int mSpanCount;

    private SpacesItemDecoration(int headerCount, int space, int spanCount) {
        mHeaderCount = headerCount;
        mSpace = space;
        mSpanCount = spanCount;
    }

    public static SpacesItemDecoration newInstance(int headerCount, int space, int spanCount) {
        return new SpacesItemDecoration(headerCount, space, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - mHeaderCount;
        if (position < 0) {
            return;
        }
        outRect.left = mSpace / 2;
        outRect.right = mSpace / 2;
        outRect.top = position < mSpanCount ? 0 : mSpace;
    }
}
