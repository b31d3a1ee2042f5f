/*
 * Binds each bill entry to a mybills_item row with a title, a signed coin amount coloured by
 * direction, and a formatted time. Coin entries get a title built from an HTML string resource
 * filled with the formatted real money. Other entries show their own title text.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.TimeUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.activity.MyBillsActivity;
import com.peltarel.zhuawawa.mine.bean.MyBillBean;
import com.peltarel.zhuawawa.utils.CommonUtil;

import java.util.Locale;

/**
 * 我的账单
 */

public class MyBillsAdapter extends BaseRecyclerAdapter<MyBillBean.DataBean.ListBean> {

    private final MyBillsActivity mContext;

    public MyBillsAdapter(MyBillsActivity context) {
        mContext = context;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        Context context = holder.getContext();
        MyBillBean.DataBean.ListBean itemData = getItem(position);

        // Only entries whose action is exactly "coin" use the resource title. Calling equals on
        // the literal means a null action simply falls to the else branch.
        if ("coin".equals(itemData.action)) {
            holder.setText(R.id.title, CommonUtil.fromHtml(context.getString(R.string.coins_bills2, CommonUtil.formatMoney(itemData.realmoney))));
        } else {
            holder.setText(R.id.title, itemData.actiontitle);
        }

        TextView contentText = holder.getText(R.id.content);
        // Any type other than "expend", null included, is treated as income and shown in red with
        // a plus sign. For totalcoin 10, an expense shows "-10" in green and anything else shows
        // "+10" in red.
        if ("expend".equals(itemData.type)) {
            contentText.setTextColor(ContextCompat.getColor(context, R.color.coins_green));
            contentText.setText(String.format(Locale.getDefault(), "-%s", itemData.totalcoin));
        } else {
            contentText.setTextColor(ContextCompat.getColor(context, R.color.coins_red));
            contentText.setText(String.format(Locale.getDefault(), "+%s", itemData.totalcoin));
        }
        // The raw addtime value is handed to the shared TimeUtil formatter for display.
        holder.setText(R.id.time, TimeUtil.formatSecond(itemData.addtime));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mybills_item;
    }
}
