package cn.ralvefen.commonlibrary.ui.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView/GridView adapter over a list of T: each row is inflated from getItemLayoutId (and
 * reused while the layout is the same) and filled by inflateItem.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> mData = new ArrayList<>();

    public abstract int getItemLayoutId(int position);

    protected abstract void inflateItem(ListViewHolder holder, int position);

    @Override
    public int getCount() {
        return mData.size();
    }

    /** The item at position, or null when there is none. */
    @Override
    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getData() {
        return mData;
    }

    /** Replaces the items (null clears them). */
    public void setNewData(List<T> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layoutId = getItemLayoutId(position);
        ListViewHolder holder = convertView == null ? null : (ListViewHolder) convertView.getTag();
        if (holder == null || holder.mLayoutId != layoutId) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ListViewHolder(itemView, layoutId);
            itemView.setTag(holder);
        }
        inflateItem(holder, position);
        return holder.itemView;
    }

    /** A row, with its child views found by id once and kept. */
    public static class ListViewHolder {

        public final View itemView;
        private final int mLayoutId;
        private final SparseArray<View> mViews = new SparseArray<>();

        ListViewHolder(View itemView, int layoutId) {
            this.itemView = itemView;
            mLayoutId = layoutId;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public TextView getText(int id) {
            return getView(id);
        }

        public ImageView getImage(int id) {
            return getView(id);
        }

        public void setText(int id, CharSequence text) {
            getText(id).setText(text);
        }
    }
}
