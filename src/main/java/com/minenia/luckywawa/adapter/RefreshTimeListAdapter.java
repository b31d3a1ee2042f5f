/*
 * Adapts refresh-time entries to RecyclerView rows, each showing a time, a card count and an
 * optional icon. Binding picks the text colour from the is_expire flag and the icon's visibility
 * from the jjsx flag, and both flags are compared against the string "1". The list is copied once
 * in the constructor, so the row count is fixed after creation.
 */
package com.minenia.luckywawa.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.minenia.luckywawa.R;
import com.minenia.luckywawa.bean.RefreshTimeListBean;

import java.util.ArrayList;

public class RefreshTimeListAdapter extends RecyclerView.Adapter<RefreshTimeListAdapter.ViewHolderAuto> {
    private final Activity mContext;
    private final ArrayList<RefreshTimeListBean.DataBean.RefreshTimeBean> mData = new ArrayList<>();

    public RefreshTimeListAdapter(Activity context, ArrayList<RefreshTimeListBean.DataBean.RefreshTimeBean> data) {
        mContext = context;
        mData.addAll(data);
    }

    @Override
    public ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_refresh_time_layout, parent, false);
        RefreshTimeListAdapter.ViewHolderAuto holderAuto = new ViewHolderAuto(item);
        return holderAuto;
    }

    @Override
    public void onBindViewHolder(ViewHolderAuto holder, int position) {
        final RefreshTimeListBean.DataBean.RefreshTimeBean dataBean = mData.get(position);
        // Any value other than "1" takes the valid colour below. getIs_expire() must be non-null,
        // since equals is called on its result.
        if (dataBean.getIs_expire().equals("1")) {//已过期
            // Both texts get the same colour, so the time and the count always change together.
            holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.refresh_unvalid_color));
            holder.num_tv.setTextColor(mContext.getResources().getColor(R.color.refresh_unvalid_color));
        } else {//未过期
            holder.time_tv.setTextColor(mContext.getResources().getColor(R.color.refresh_valid_color));
            holder.num_tv.setTextColor(mContext.getResources().getColor(R.color.refresh_valid_color));
        }

        // Same rule as above: only the exact string "1" shows the icon, and getJjsx() must be
        // non-null.
        if (dataBean.getJjsx().equals("1")) {
            holder.image_view.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in the row when it is hidden.
            holder.image_view.setVisibility(View.INVISIBLE);
        }

        holder.time_tv.setText(dataBean.getTs());
        holder.num_tv.setText(dataBean.getCard_count());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ViewHolderAuto extends RecyclerView.ViewHolder {

        TextView time_tv;
        TextView num_tv;
        ImageView image_view;

        public ViewHolderAuto(@NonNull View itemView) {
            super(itemView);
            image_view = itemView.findViewById(R.id.refresh_iv);
            time_tv = itemView.findViewById(R.id.time_tv);
            num_tv = itemView.findViewById(R.id.num_tv);
        }
    }
}
