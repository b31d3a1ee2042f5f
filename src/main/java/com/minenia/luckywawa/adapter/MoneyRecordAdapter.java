/*
 * Adapts money records to RecyclerView rows showing an action text, an amount and a time. The list
 * is copied at construction and never changed afterward, so getItemCount stays fixed for the
 * adapter's lifetime.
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
import com.minenia.luckywawa.bean.MoneyRecordBean;

import java.util.ArrayList;

public class MoneyRecordAdapter extends RecyclerView.Adapter<MoneyRecordAdapter.ViewHolderAuto> {
    private final Activity mContext;
    private final ArrayList<MoneyRecordBean.DataBean> mData = new ArrayList<>();

    /**
     * data must be non-null, since addAll throws NullPointerException on null.
     */
    public MoneyRecordAdapter(Activity context, ArrayList<MoneyRecordBean.DataBean> data) {
        mContext = context;
        mData.addAll(data);
    }

    @Override
    public ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_invite_record_layout, parent, false);
        return new ViewHolderAuto(item);
    }

    @Override
    public void onBindViewHolder(ViewHolderAuto holder, int position) {
        final MoneyRecordBean.DataBean dataBean = mData.get(position);
        holder.info_tv.setText(dataBean.getAction());
        // The money value is parsed as a double and divided by 100 before the 元 suffix is
        // appended. For example, 1250 gives "12.5元" and 1200 gives "12.0元", because Java prints a
        // whole double with ".0".
        holder.money_tv.setText(""+ (Double.valueOf(dataBean.getMoney())/100) + "元");
        holder.time_tv.setText(dataBean.getCtime());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolderAuto extends RecyclerView.ViewHolder {

        TextView money_tv;
        TextView time_tv;
        TextView info_tv;

        public ViewHolderAuto(@NonNull View itemView) {
            super(itemView);
            money_tv = itemView.findViewById(R.id.money_tv);
            time_tv = itemView.findViewById(R.id.time_tv);
            info_tv = itemView.findViewById(R.id.info_tv);
        }
    }
}
