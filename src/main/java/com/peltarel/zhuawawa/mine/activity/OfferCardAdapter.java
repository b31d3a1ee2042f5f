/*
 * Renders each offer card row: name, description, end date and an "x"-prefixed count as text, plus
 * a card image loaded with Glide. A tap on the row is reported to the listener given at
 * construction. The owning OfferCardActivity is also Glide's scope, so image loads follow that
 * activity's lifecycle.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.view.View;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.network.OfferCardBean;

class OfferCardAdapter extends BaseRecyclerAdapter<OfferCardBean.DataBean> {

    /**
     * The owning activity, used as Glide's lifecycle scope.
     */
    private final OfferCardActivity mContext;
    private OfferCardAdapterItemClickListener cardAdapterItemClickListener;

    public OfferCardAdapter(OfferCardActivity context, OfferCardAdapterItemClickListener cardAdapterItemClickListener) {
        mContext = context;
        this.cardAdapterItemClickListener = cardAdapterItemClickListener;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.offer_card_list_item;
    }

    @Override
    public void onBindViewHolder(final CommonHolder viewHolder, int position) {
        viewHolder.getContext();
        final OfferCardBean.DataBean cardBean = getItem(position);

        viewHolder.setText(R.id.offer_card_list_item_title, cardBean.getCard_name());
        viewHolder.setText(R.id.offer_card_list_item_describe, cardBean.getCard_description());
        viewHolder.setText(R.id.offer_card_list_item_time, cardBean.getCard_end_date());
        // Prefixes the count, e.g. a num of 3 shows as "x3".
        viewHolder.setText(R.id.offer_card_list_item_num, "x" + cardBean.getNum());

        // Shows the default avatar while loading, skips the fade animation, and caches both the
        // source and the resized image on disk.
        Glide.with(mContext).load(cardBean.getCard_img())
                .placeholder(R.drawable.default_avatar)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new ImageViewTarget<GlideDrawable>(viewHolder.getImage(R.id.offer_card_list_item_iv)) {
                    @Override
                    protected void setResource(GlideDrawable resource) {
                        viewHolder.getImage(R.id.offer_card_list_item_iv).setImageDrawable(resource);
                    }
                });
        // Set on every bind so a recycled row's listener is replaced and captures this position's
        // card.
        viewHolder.getView(R.id.offer_card_list_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cardAdapterItemClickListener.onOfferCardItemClick(cardBean);
            }
        });
    }

    /**
     * Callback for a tapped card; OfferCardActivity passes one that returns the card to the
     * caller.
     */
    interface OfferCardAdapterItemClickListener {
        void onOfferCardItemClick(OfferCardBean.DataBean cardBean);
    }
}
