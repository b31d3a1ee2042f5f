/*
 * RecyclerView adapter that shows one image per scratch-card entry, loading each entry's image URL
 * into the row's NiceImageView through GlideUtil. The constructor copies the caller's entries into
 * the adapter's own list. Later additions or removals in the caller's list are therefore not seen,
 * and nothing here refreshes the copy. getItemCount and onBindViewHolder both read that private
 * copy.
 */
package com.minenia.luckywawa.activity;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.widget.NiceImageView;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.bean.ScratchCardBean;

import java.util.ArrayList;

class GGKDetailListAdapter extends RecyclerView.Adapter<GGKDetailListAdapter.ViewHolderAuto> {
    private final Activity mContext;
    private final ArrayList<ScratchCardBean.DataBean.GgkBean> mData = new ArrayList<>();

    /**
     * A null data list makes addAll throw NullPointerException.
     */
    public GGKDetailListAdapter(Activity context, ArrayList<ScratchCardBean.DataBean.GgkBean> data) {
        mContext = context;
        mData.clear();
        mData.addAll(data);
    }

    @Override
    public ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.ggk_detail_rv_item, parent, false);
        return new ViewHolderAuto(view);
    }

    @Override
    public void onBindViewHolder(ViewHolderAuto holder, int position) {
        ScratchCardBean.DataBean.GgkBean bean = mData.get(position);
        GlideUtil.loadImg(mContext, bean.getImg(), holder.image_view_card);
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Looks up the image view once per inflated row, so rebinding a recycled row does not search
     * the layout again.
     */
    class ViewHolderAuto extends RecyclerView.ViewHolder {
        NiceImageView image_view_card;

        public ViewHolderAuto(@NonNull View itemView) {
            super(itemView);
            image_view_card = itemView.findViewById(R.id.image_view_card);
        }
    }
}
