/*
 * Shows recharge packages as selectable rows of coins and price and tracks one selected position.
 * The selected row is drawn with white text on a gradient background, and the others with gray
 * text in a frame.
 */
package com.peltarel.zhuawawa.mine.adapter;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.activity.MyCoinsActivity;
import com.peltarel.zhuawawa.mine.bean.ChargeMoneyBean;

public class ChargeMoneyAdapter extends BaseRecyclerAdapter<ChargeMoneyBean.DataBean.ChargeBean> {

    private final MyCoinsActivity mContext;
    /**
     * Index of the chosen row; -1 means none is selected.
     */
    private int mSelected;

    public ChargeMoneyAdapter(MyCoinsActivity context) {
        this.mContext = context;
        mSelected = -1;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ChargeMoneyBean.DataBean.ChargeBean item = getItem(position);
        // A bonus is appended only when give_coin is non-zero: bodycoin 60 with give_coin 6 shows
        // "60+6" followed by the coins label.
        if (item.give_coin != 0) {
            holder.setText(R.id.coins,
                    item.bodycoin + "+" + item.give_coin + mContext.getResources().getString(R.string.coins));
        } else {
            holder.setText(R.id.coins, item.bodycoin + mContext.getResources().getString(R.string.coins));
        }
        holder.setText(R.id.money, "¥" + item.money);

        if (position == mSelected) {
            holder.getText(R.id.coins).setTextColor(mContext.getResources().getColor(R.color.white));
            holder.getText(R.id.money).setTextColor(mContext.getResources().getColor(R.color.white));
            holder.itemView.setBackgroundResource(R.drawable.shape_jianbian);
        } else {
            holder.getText(R.id.coins).setTextColor(mContext.getResources().getColor(R.color.color_333));
            holder.getText(R.id.money).setTextColor(mContext.getResources().getColor(R.color.color_999));
            holder.itemView.setBackgroundResource(R.drawable.shape_jianbian_frame);
        }
    }

    public ChargeMoneyBean.DataBean.ChargeBean getSelected() {
        try {
            // Any exception from getItem for the stored index, which starts at -1, yields null
            // instead.
            return getItem(mSelected);
        } catch (Exception e) {
            return null;
        }
    }

    public void setSelected(int position) {
        this.mSelected = position;
        // Every row is redrawn so the previous selection loses its highlight.
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.charge_money_adapter;
    }
}
