/*
 * Shows a list of image URLs, loading each one into its row through a single Glide request. That
 * request is tied to the fragment's lifecycle and caches all image data on disk.
 */
package com.peltarel.zhuawawa.game.adapter;

import android.support.v4.app.Fragment;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;

/**
 * Description:娃娃详情的适配器
 */

public class WawaDetailAdapter extends BaseRecyclerAdapter<String> {
    private final DrawableRequestBuilder<String> mRequestBuilder;

    public WawaDetailAdapter(Fragment fragment) {
        mRequestBuilder = GlideUtil.getRequestManager(fragment)
                .fromString()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_game_wawa_detail;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        // The root view of item_game_wawa_detail must itself be an ImageView, because the whole
        // row view is cast to one.
        ImageView imageView = (ImageView) holder.itemView;
        String info = getItem(position);
        // Each list string is passed to Glide unchanged as the image source.
        mRequestBuilder.load(info).into(imageView);
    }
}
