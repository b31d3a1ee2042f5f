/*
 * Shows ChargeMoneyBean PresenterBean packages with coins, price, name and image, and highlights
 * at most one row, the one at mSelected. setSelected changes that index and rebinds every row;
 * getSelected returns the item at that index or null. The selection is stored as a position, so
 * after the data changes it refers to whatever item now sits there.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.activity.MyCoinsActivity;
import com.peltarel.zhuawawa.mine.bean.ChargeMoneyBean;

public class GivePresentAdapter extends BaseRecyclerAdapter<ChargeMoneyBean.DataBean.PresenterBean> {
    /**
     * -1 means nothing is selected, and no row position matches it.
     */
    private int mSelected;
    private final MyCoinsActivity mContext;

    public GivePresentAdapter(MyCoinsActivity context) {
        mContext = context;
        mSelected = -1;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ChargeMoneyBean.DataBean.PresenterBean item = getItem(position);
        // A give_coin of "0" or empty shows only bodyCoin; otherwise both are joined with "+", so
        // 100 and 20 show "100+20" followed by the coins string.
        if ("0".equals(item.give_coin) || "".equals(item.give_coin)) {
            holder.setText(R.id.coins, item.bodyCoin + mContext.getResources().getString(R.string.coins));
        } else {
            holder.setText(R.id.coins, item.bodyCoin + "+" + item.give_coin + mContext.getResources().getString(R.string.coins));
        }
        holder.setText(R.id.money, "¥" + item.money);
        holder.setText(R.id.name, item.name + item.number + mContext.getString(R.string.tv_my_gift_8));
        ImageView img = holder.getView(R.id.img);
        GlideUtil.loadImg(mContext, item.img, img);
        // The selected row gets white text and shape_jianbian_30; other rows are reset explicitly
        // because recycled views keep their old colors and background.
        if (position == mSelected) {
            holder.getText(R.id.coins).setTextColor(mContext.getResources().getColor(R.color.white));
            holder.getText(R.id.money).setTextColor(mContext.getResources().getColor(R.color.white));
            holder.itemView.setBackgroundResource(R.drawable.shape_jianbian_30);
        } else {
            holder.getText(R.id.coins).setTextColor(mContext.getResources().getColor(R.color.color_333));
            holder.getText(R.id.money).setTextColor(mContext.getResources().getColor(R.color.color_999));
            holder.itemView.setBackgroundResource(R.drawable.shape_jianbian_frame_30);
        }
    }

    public ChargeMoneyBean.DataBean.PresenterBean getSelected() {
        // If getItem throws for this index, as it can for the initial -1, null is returned
        // instead.
        try {
            return getItem(mSelected);
        } catch (Exception e) {
            return null;
        }
    }

    public void setSelected(int position) {
        mSelected = position;
        // A full rebind updates both the previously highlighted row and the new one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.give_present_adapter;
    }

}
