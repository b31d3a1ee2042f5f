/*
 * Fills each list row with a collected item's room name, price text, a status label worked out
 * from the status code, and an icon loaded through Glide. Rows are inflated from
 * my_collect_list_item. Items come from the base adapter's mData, which MyCollectActivity replaces
 * through setNewData.
 */
package com.peltarel.zhuawawa.mine.activity;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.network.MyCollectionsBean;

public class MyCollectAdapter extends BaseRecyclerAdapter<MyCollectionsBean.DataBean> {

    /**
     * Passing the activity to Glide.with ties the image requests to that activity's lifecycle.
     */
    private final MyCollectActivity mContext;

    public MyCollectAdapter(MyCollectActivity context){
        mContext = context;
    }
    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.my_collect_list_item;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        holder.getContext();
        // position indexes straight into mData and must fall inside its current size.
        final MyCollectionsBean.DataBean listBean = mData.get(position);
        // 设置公仔名字
        holder.setText(R.id.my_collect_list_item_name, listBean.getRoom_name());
        // 设置公仔单次价格
        holder.setText(R.id.my_collect_list_item_price, listBean.getSpendcoin() + "币/次");
        // 设置娃娃状态
        String status = listBean.getStatus();
        // Starts empty so a null or unknown status code leaves the label blank.
        String s = "";
        if ("0".equals(status)){
            s = "在线";
        }else if ("1".equals(status)){
            s = "补货中";
        }else if ("2".equals(status)){
            s = "维修中";
        }else if ("3".equals(status)){
            s = "游戏中";
        }else if ("4".equals(status)){
            s = "离线";
        }
        holder.setText(R.id.collection_status, s);
        // 设置娃娃图标
        Glide.with(mContext)
                .load(listBean.getGifticon())
                .placeholder(R.drawable.default_avatar)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ImageViewTarget<GlideDrawable>(holder.getImage(R.id.my_collect_list_item_iv)
                ) {
                    // Glide caches both source and result images and shows default_avatar while
                    // loading, without a fade. This target writes the finished drawable into the
                    // row's image view, looked up again through the holder.
                    @Override
                    protected void setResource(GlideDrawable resource) {
                        holder.getImage(R.id.my_collect_list_item_iv).setImageDrawable(resource);
                    }
                });


    }

    @Override
    public int getItemCount() {
        // The count comes straight from mData's size, so mData must not be null when the list
        // measures itself.
        return mData.size();
    }

}
