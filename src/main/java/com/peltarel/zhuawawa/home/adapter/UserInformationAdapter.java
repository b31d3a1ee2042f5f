/*
 * Lists a user's items, each with a name, a formatted time, a cover image, a received marker and a
 * play button when a video exists. Play taps go to a listener set with
 * setOnClickChildButtonListener, which receives the holder's position at the moment of the tap.
 * With no listener set, the tap does nothing.
 */
package com.peltarel.zhuawawa.home.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.TimeFormats;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.bean.AudienceWawaBean;

public class UserInformationAdapter extends BaseRecyclerAdapter<AudienceWawaBean.DataBean> {

    private final DrawableRequestBuilder<String> mRequestBuilder;
    private OnClickChildButtonListener mOnClickChildButtonListener;

    public UserInformationAdapter(Object context) {
        mRequestBuilder = GlideUtil.getRequestManager(context)
                .fromString()
                .placeholder(R.drawable.default_cover)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public void setChildViewListener(final CommonHolder holder, int i) {
        holder.getImage(R.id.img_play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickChildButtonListener != null) {
                    mOnClickChildButtonListener.onClickPlay(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(final BaseRecyclerAdapter.CommonHolder holder, int position) {
        final AudienceWawaBean.DataBean dataBean = getItem(position);

        holder.setText(R.id.item_name, dataBean.giftname);
        // ctime is in seconds; multiplying by 1000L converts it to milliseconds in long arithmetic
        // before formatting.
        holder.setText(R.id.item_time, TimeFormats.FORMAT_5.format(dataBean.ctime * 1000L));

        mRequestBuilder.load(dataBean.gifticon).into(holder.getImage(R.id.img_show));

        ImageView img_gift = holder.getView(R.id.is_give);
        // An is_receive of 0 hides the marker; any other value shows it.
        if (dataBean.is_receive == 0) {
            img_gift.setVisibility(View.GONE);
        } else {
            img_gift.setVisibility(View.VISIBLE);
        }

        // The play icon appears only when the item has a non-empty video string.
        if (!TextUtils.isEmpty(dataBean.video)) {
            holder.getImage(R.id.img_play).setVisibility(View.VISIBLE);
        } else {
            holder.getImage(R.id.img_play).setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_information;
    }

    public void setOnClickChildButtonListener(OnClickChildButtonListener onClickChildButtonListener) {
        mOnClickChildButtonListener = onClickChildButtonListener;
    }

    public interface OnClickChildButtonListener {
        void onClickPlay(int position);
    }

}
