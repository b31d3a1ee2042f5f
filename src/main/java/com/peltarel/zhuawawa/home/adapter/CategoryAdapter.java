/*
 * Fills each category row with an item's title and loads the item's image through Glide, using the
 * item_home_category layout.
 */
package com.peltarel.zhuawawa.home.adapter;

import cn.ralvefen.commonlibrary.ui.adapter.BaseListAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.bean.HomeAction;

public class CategoryAdapter extends BaseListAdapter<HomeAction> {
    @Override
    protected void inflateItem(ListViewHolder holder, int position) {
        final HomeAction item = getItem(position);

        holder.setText(R.id.text, item.title);

        GlideUtil.loadImg(holder.itemView.getContext(), item.img, holder.getImage(R.id.img));
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home_category;
    }
}
