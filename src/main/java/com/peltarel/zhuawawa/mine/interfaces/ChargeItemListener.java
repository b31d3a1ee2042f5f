/*
 * Single callback reporting a click on a pay item, with its data bean, the adapter holder and the
 * position.
 */
package com.peltarel.zhuawawa.mine.interfaces;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.peltarel.zhuawawa.mine.bean.PayBean;

public interface ChargeItemListener {

    void itemClick(PayBean.DataBean dataBean, BaseRecyclerAdapter.CommonHolder holder, int position);
}
