/*
 * Feeds a RecyclerView an endless run of rows, each showing a circular avatar and an amount, by
 * cycling over a fixed copy of the records passed to the constructor. Rows are inflated from one
 * layout. Each bind maps its position back into the data by modulo, so the same few records repeat
 * for as long as the list scrolls.
 */
package com.peltarel.customwidget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.minenia.luckywawa.R;
import com.minenia.luckywawa.bean.RollRecordListBean;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.ViewHolderAuto> {
    private final ArrayList<RollRecordListBean.DataBean> mData = new ArrayList<>();
    private final Context mContext;

    /**
     * The records are copied into the adapter's own list, so later changes to the caller's list do
     * not reach the rows.
     */
    public AutoPollAdapter(Context context, ArrayList<RollRecordListBean.DataBean> list) {
        this.mContext = context;
        this.mData.clear();
        this.mData.addAll(list);
    }

    @Override
    public ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolderAuto(LayoutInflater.from(this.mContext).inflate(R.layout.item_auto_poll, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolderAuto holder, int position) {
        // With no data, every bind returns early and the rows keep their layout defaults; this
        // also avoids a modulo by zero below.
        if (this.mData.size() == 0) {
            return;
        }
        // The item count is effectively endless, so positions wrap around the data
        RollRecordListBean.DataBean dataBean = this.mData.get(position % this.mData.size());
        GlideUtil.loadCircleImg(this.mContext, dataBean.getAvatar(), holder.image_view);
        // card_num is read as hundredths: "1234" becomes "12.34" and "5" becomes "0.05". A null or
        // non-numeric value throws here.
        holder.textView.setText(new DecimalFormat("#0.00").format(Double.parseDouble(dataBean.getCard_num()) / 100.0d));
    }

    @Override
    public int getItemCount() {
        // Reporting Integer.MAX_VALUE rows lets the list keep scrolling without ever reaching an
        // end.
        return Integer.MAX_VALUE;
    }

    class ViewHolderAuto extends RecyclerView.ViewHolder {
        ImageView image_view;
        TextView textView;

        public ViewHolderAuto(@NonNull View view) {
            super(view);
            this.textView = view.findViewById(R.id.tv_content);
            this.image_view = view.findViewById(R.id.image_view);
        }
    }
}
