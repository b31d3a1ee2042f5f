/*
 * Shows SameGfitListBean.DataBean entries as item_exchange_gift_fm rows with the user's nickname,
 * avatar and a formatted timestamp. It has no click handling or selection state.
 */
package com.peltarel.zhuawawa.mine.adapter;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.SameGfitListBean;

import java.text.SimpleDateFormat;

public class ExchangeGitFmAdapter extends BaseRecyclerAdapter<SameGfitListBean.DataBean> {

    private final DrawableRequestBuilder<String> mRequestBuilder;
    private final SimpleDateFormat mFormat;

    public ExchangeGitFmAdapter(Object host) {
        mRequestBuilder = GlideUtil.getRequestManager(host).fromString()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // One formatter is reused for every bind; with no locale given, it uses the default locale
        // and time zone.
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_exchange_gift_fm;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        SameGfitListBean.DataBean bean = getItem(position);
        holder.setText(R.id.item_name, bean.user_nicename);
        // ctime is read as seconds since the epoch and multiplied by 1000 for milliseconds, so
        // "1000" becomes 1,000,000 ms; a non-numeric ctime makes Long.parseLong throw.
        holder.setText(R.id.item_time, mFormat.format(Long.parseLong(bean.ctime) * 1000));
        mRequestBuilder.load(bean.avatar)
                .into(holder.getImage(R.id.img_show));

    }

}
