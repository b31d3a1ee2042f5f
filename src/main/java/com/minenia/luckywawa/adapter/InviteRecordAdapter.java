/*
 * Adapts a list of invite records to RecyclerView rows, each showing a user name and a time. The
 * constructor copies the given list into the adapter's own list, so later changes to the caller's
 * list do not reach it. Rows are inflated from a layout resource and filled by position.
 */
package com.minenia.luckywawa.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minenia.luckywawa.R;
import com.minenia.luckywawa.bean.InviteRecordBean;

import java.util.ArrayList;

public class InviteRecordAdapter extends RecyclerView.Adapter<InviteRecordAdapter.ViewHolderAuto> {
    private final Activity mContext;
    private final ArrayList<InviteRecordBean.DataBean> mData = new ArrayList<>();

    /**
     * data must not be null, because addAll throws NullPointerException on a null collection.
     */
    public InviteRecordAdapter(Activity context, ArrayList<InviteRecordBean.DataBean> data) {
        mContext = context;
        mData.addAll(data);
    }

    @Override
    public ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_money_record_layout, parent, false);
        return new InviteRecordAdapter.ViewHolderAuto(item);
    }

    @Override
    public void onBindViewHolder(ViewHolderAuto holder, int position) {
        final InviteRecordBean.DataBean dataBean = mData.get(position);
        holder.user_tv.setText(dataBean.getUsername());
        holder.time_tv.setText(dataBean.getCtime());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Caches the two TextViews of each row so that binding avoids repeated findViewById lookups.
     */
    class ViewHolderAuto extends RecyclerView.ViewHolder {

        TextView time_tv;
        TextView user_tv;

        public ViewHolderAuto(@NonNull View itemView) {
            super(itemView);
            user_tv = itemView.findViewById(R.id.user_id);
            time_tv = itemView.findViewById(R.id.time);
        }
    }
}
