/*
 * Lists a waybill's goods as gift_list_adapter rows with the name and a quantity prefixed by "X",
 * so num 2 shows as "X2".
 */
package com.peltarel.zhuawawa.mine.adapter;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.AllWayBillBean;

public class GiftListAdapter extends BaseRecyclerAdapter<AllWayBillBean.DataBean.GoodsBean> {

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        AllWayBillBean.DataBean.GoodsBean item = getItem(position);
        holder.setText(R.id.name, item.name);
        holder.setText(R.id.nums, "X"+item.num);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.gift_list_adapter;
    }
}
