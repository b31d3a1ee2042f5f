/*
 * Adapts withdrawal records to RecyclerView rows showing an amount, a status title and a time;
 * WithdrawHistoryActivity builds it from the server response. The list is copied in the
 * constructor, and a null list yields an adapter with zero rows. Binding colours the status text
 * by status code and shows the amount divided by 100.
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
import com.minenia.luckywawa.bean.GetWithdrawRecord;

import java.util.ArrayList;

public class WithdrawHistoryListAdapter extends RecyclerView.Adapter<WithdrawHistoryListAdapter.ViewHolderAuto> {

    private final Activity mContext;
    private final ArrayList<GetWithdrawRecord.DataBean> mData = new ArrayList<>();

    public WithdrawHistoryListAdapter(Activity context, ArrayList<GetWithdrawRecord.DataBean> data) {
        mContext = context;
        // A null list is accepted here because the activity passes getData() straight from the
        // response without checking it.
        if (data != null) {
            mData.addAll(data);
        }
    }

    @Override
    public ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_history_layout, parent, false);
        return new WithdrawHistoryListAdapter.ViewHolderAuto(item);
    }

    @Override
    public void onBindViewHolder(ViewHolderAuto holder, int position) {
        // The status checks below call equals on the constant, so a null status matches no branch
        // instead of throwing; status "3" gets the same colour as "2".
        final GetWithdrawRecord.DataBean dataBean = mData.get(position);

        //0待审核 1已通过 2驳回
        if ("0".equals(dataBean.getStatus())){
            holder.withdraw_history_status_tv.setTextColor(mContext.getResources().getColor(R.color.withdraw_record_shenhezhong));
        }else if ("1".equals(dataBean.getStatus())){
            holder.withdraw_history_status_tv.setTextColor(mContext.getResources().getColor(R.color.withdraw_record_tongguo));
        }else if ("2".equals(dataBean.getStatus())){
            holder.withdraw_history_status_tv.setTextColor(mContext.getResources().getColor(R.color.withdraw_record_bohui));
        }else if ("3".equals(dataBean.getStatus())){
            holder.withdraw_history_status_tv.setTextColor(mContext.getResources().getColor(R.color.withdraw_record_bohui));
        }

        // For example, a card_num of 500 becomes 5.0 and 1234 becomes 12.34, shown without any
        // suffix.
        double card_num = Double.valueOf(dataBean.getCard_num()) / 100;

        holder.withdraw_history_money_tv.setText(String.valueOf(card_num));
        // The status text comes from status_title, not from the status code used for the colour
        // above.
        holder.withdraw_history_status_tv.setText(dataBean.getStatus_title());
        holder.withdraw_history_time_tv.setText(dataBean.getCtime());

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    class ViewHolderAuto extends RecyclerView.ViewHolder {

        TextView withdraw_history_money_tv;
        TextView withdraw_history_status_tv;
        TextView withdraw_history_time_tv;

        public ViewHolderAuto(@NonNull View itemView) {
            super(itemView);
            withdraw_history_money_tv = itemView.findViewById(R.id.withdraw_history_money_tv);
            withdraw_history_status_tv = itemView.findViewById(R.id.withdraw_history_status_tv);
            withdraw_history_time_tv = itemView.findViewById(R.id.withdraw_history_time_tv);
        }
    }
}
