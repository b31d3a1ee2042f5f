/*
 * Shows a list of invited people in a RecyclerView, one row per entry with a nickname and a coin
 * total taken from the entry's getters. The list starts as a copy made in the constructor and can
 * later be swapped whole through updateData, which redraws every row.
 */
package com.peltarel.zhuawawa.mine.activity.invitationcode;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.network.FriendRecordsBean;

import java.util.ArrayList;

/**
 * 功能： 用户列表适配器
 */
public class InvitationUserListAdapter extends RecyclerView.Adapter<InvitationUserListAdapter.ViewHolder> {
    private ArrayList<FriendRecordsBean.DataBean.PersonListBean> mData=new ArrayList<>();

    /**
     * Copies the given entries into the adapter's own list, so later edits to the caller's list do
     * not reach the rows; a null argument throws from addAll.
     */
    public InvitationUserListAdapter(ArrayList<FriendRecordsBean.DataBean.PersonListBean> dataBean) {
        mData.clear();
        mData.addAll(dataBean);
    }

    /**
     * Keeps the passed list itself instead of a copy, then redraws all rows; a null list is
     * tolerated because getItemCount then reports 0.
     */
    public void updateData( ArrayList<FriendRecordsBean.DataBean.PersonListBean> personList) {
        this.mData=personList;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_invitation_user_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.nameTv.setText(mData.get(i).getUser_nicename());
        viewHolder.numTv.setText(mData.get(i).getTotal_coin());
    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv,numTv;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            nameTv=itemView.findViewById(R.id.name_tv);
            numTv=itemView.findViewById(R.id.num_tv);
        }
    }

}
