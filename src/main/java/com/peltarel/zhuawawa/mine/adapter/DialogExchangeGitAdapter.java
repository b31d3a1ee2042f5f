/*
 * Binds each BodyBean into an item_dialog_exhcange_gift row with its name, owned count, chosen
 * count and image, and lets the user step the chosen count down or up with two buttons. The chosen
 * count is kept both in the row's item_cnumble text and in bean.checkCount. Each click reads the
 * text, changes it, and reports the step to the ExchangeWaWaListener: 1 for a decrease and 2 for
 * an increase. Increases are limited by bean.count and need a positive needCount, which is set
 * through setNeedCout. A listener must be set before any click changes the count.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.content.Context;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.BodyNumListBean;

public class DialogExchangeGitAdapter extends BaseRecyclerAdapter<BodyNumListBean.DataBean.BodyBean> {

    /**
     * Glide builder set up once with full disk caching; each bind loads that row's URL through it.
     */
    private final DrawableRequestBuilder<String> mRequestBuilder;
    private ExchangeWaWaListener mListener;
    private final Context mContext;

    /**
     * host is passed to GlideUtil.getRequestManager for the request manager; context is kept only
     * to read string resources while binding.
     */
    public DialogExchangeGitAdapter(Object host, Context context) {
        mRequestBuilder = GlideUtil.getRequestManager(host).fromString()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_dialog_exhcange_gift;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        final BodyNumListBean.DataBean.BodyBean bean = getItem(position);
        holder.setText(R.id.item_title, bean.body_name);
        // Owned-count label is the text6 string, then bean.count, then the tv_my_gift_8 string;
        // with count 3 the number appears as "3" between the two strings.
        String tv=mContext.getResources().getString(R.string.text6) +bean.count+mContext.getString(R.string.tv_my_gift_8);
        holder.setText(R.id.item_numble,tv);
        // The counter is filled from checkCount, so a recycled row shows this item's selection
        // rather than the previous item's.
        holder.setText(R.id.item_cnumble, "" + bean.checkCount);
        mRequestBuilder.load(bean.body_img)
                .into(holder.getImage(R.id.item_img));

        holder.getView(R.id.item_subtract).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current chosen count is parsed back from the counter text, which was set
                // from checkCount when the row was bound.
                int Total = Integer.parseInt(holder.getText(R.id.item_cnumble).getText().toString());

                // At 0 nothing changes and the listener is not called, so the counter never goes
                // below zero.
                if (Total > 0) {
                    holder.setText(R.id.item_cnumble, "" + (Total - 1));
                    mListener.selectWaWa(1);
                }
                // checkCount has its own guard, so it also stops at zero independently of the
                // counter text.
                if (bean.checkCount>0){
                    bean.checkCount--;
                }
            }
        });
        holder.getView(R.id.item_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int Total = Integer.parseInt(holder.getText(R.id.item_cnumble).getText().toString());

                // An increase needs room below bean.count and a positive needCount; with count 2
                // and the counter at 2, the click does nothing and no callback fires.
                if (bean.count > Total && needCount>0) {
                    holder.setText(R.id.item_cnumble, "" + (Total + 1));
                    mListener.selectWaWa(2);
                    bean.checkCount ++;
                }
            }
        });
    }


    public void setExchangeWaWatLsitener(ExchangeWaWaListener mlistener) {
        this.mListener = mlistener;
    }

    public interface ExchangeWaWaListener {
         void selectWaWa(int type);

    }

    /**
     * Starts at 0, so the add button has no effect until setNeedCout passes a positive value; this
     * class only reads it.
     */
    private int needCount=0;
    public void setNeedCout(int cout){
        this.needCount = cout;
    }
}
