/*
 * Lists GetGiftListBean.DataBean gifts in item_exhcange_gift rows with name, convert count,
 * quantity and image. Taps on the details and exchange buttons are passed to an
 * ExchangeGiftListener with the item and the position it was bound at. The adapter keeps no
 * selection state; the listener decides what each tap does, and taps made before a listener is set
 * are ignored.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.content.Context;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.GetGiftListBean;

public class ExchangeGitAdapter extends BaseRecyclerAdapter<GetGiftListBean.DataBean> {

    private final DrawableRequestBuilder<String> mRequestBuilder;
    private ExchangeGiftListener mListener;
    private final Context mContext;

    public ExchangeGitAdapter(Object host, Context context) {
        // default_cover shows while an image loads, and dontAnimate turns off Glide's fade when a
        // recycled row gets a new image.
        mRequestBuilder = GlideUtil.getRequestManager(host).fromString()
                .placeholder(R.drawable.default_cover).dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        this.mContext = context;
    }

    @Override
    public int getItemLayoutId(int type) {
        return R.layout.item_exhcange_gift;
    }

    @Override
    public void onBindViewHolder(final CommonHolder holder, final int position) {
        final GetGiftListBean.DataBean bean = getItem(position);
        holder.setText(R.id.item_title, bean.name);
        // convert_num is a format argument to exchange_txt_1, so that string resource's
        // placeholder controls how the number appears.
        holder.setText(R.id.item_numble, mContext.getString(R.string.exchange_txt_1, bean.convert_num));
        // Quantity label is concatenated: text78, then quantity, then tv_my_gift_8.
        holder.setText(R.id.item_sys_numble,mContext.getResources().getString(R.string.text78) +bean.quantity+mContext.getResources().getString(R.string.tv_my_gift_8));
        mRequestBuilder.load(bean.img)
                .into(holder.getImage(R.id.item_img));

        holder.getView(R.id.item_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setExchangeGiftLsitener are dropped rather than failing.
                if (mListener != null) {
                    // position is the value captured when this row was bound.
                    mListener.details(bean, position);
                }
            }
        });

        holder.getView(R.id.item_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.exchange(bean, position);
                }
            }
        });
    }

    public void setExchangeGiftLsitener(ExchangeGiftListener mlistener) {
        this.mListener = mlistener;
    }

    /**
     * Row callback with one method per button; both receive the bound item and its position.
     */
    public interface ExchangeGiftListener {
        void details(GetGiftListBean.DataBean bean, int position);

        void exchange(GetGiftListBean.DataBean bean, int position);
    }
}
