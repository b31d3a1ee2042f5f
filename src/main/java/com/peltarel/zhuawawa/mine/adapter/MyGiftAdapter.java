/*
 * Shows the user's gifts in item_my_gift rows, each with a name, creation time, Glide-loaded image
 * and a status badge chosen by the item's type. Rows of type 1 show a checkbox, and tapping the
 * bottom bar toggles it, writes the choice into the item's isCheck field and notifies the
 * SelectedListener. Tapping the image opens GiftDetailsActivity with the item's gift_id. Click
 * listeners are attached in setChildViewListener and look up their item by the holder's position
 * at click time, while onBindViewHolder only refreshes content and clickability.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.activity.GiftDetailsActivity;
import com.peltarel.zhuawawa.mine.bean.ConvertListBean;

import java.text.SimpleDateFormat;

/**
 * 我的礼物
 */

public class MyGiftAdapter extends BaseRecyclerAdapter<ConvertListBean.DataBean> {

    /**
     * Built once in the constructor and reused for every row, so all images share the placeholder,
     * no animation and full disk caching.
     */
    private final DrawableRequestBuilder<String> mRequestBuilder;
    /**
     * Formats ctime once it is converted to milliseconds, using the default locale and time zone.
     */
    private final SimpleDateFormat mFormat;
    /**
     * Null until setSelectedListener is called, and while it is null, bottom-bar taps change
     * nothing.
     */
    private SelectedListener mListener;
    private Context mContext;

    /**
     * target goes to GlideUtil.getRequestManager to scope the image loads. context supplies
     * strings and starts the details screen.
     */
    public MyGiftAdapter(Object target, Context context) {
        mRequestBuilder = GlideUtil.getRequestManager(target)
                .fromString()
                .placeholder(R.drawable.default_cover)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        mContext = context;
    }

    @Override
    public void setChildViewListener(final CommonHolder holder, int position) {
        super.setChildViewListener(holder, position);
        //底部checkBox和背景
        final CheckBox checkBox = holder.getView(R.id.is_check);
        final LinearLayout linearLayout = holder.getView(R.id.ll_bottom);
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap is dropped before touching the checkbox or isCheck.
                if (mListener == null) {
                    return;
                }
                // Flips the checkbox, mirrors the new state into the item, then notifies. The item
                // field is what survives rebinding, because onBindViewHolder restores the checkbox
                // from isCheck.
                if (checkBox.isChecked()) {
                    checkBox.setChecked(false);
                    // getAdapterPosition gives the row's position at the moment of the click
                    // rather than the position it had when the listener was attached.
                    getItem(holder.getAdapterPosition()).isCheck = false;
                    mListener.selected();
                } else {
                    checkBox.setChecked(true);
                    getItem(holder.getAdapterPosition()).isCheck = true;
                    mListener.selected();
                }
            }
        });
        //列表图片
        final ImageView imageView = holder.getView(R.id.img_show);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The gift's id travels to the details screen under the "id" extra.
                Intent intent = new Intent(mContext, GiftDetailsActivity.class);
                intent.putExtra("id", getItem(holder.getAdapterPosition()).gift_id);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        ConvertListBean.DataBean itemData = getItem(position);

        //底部checkbox
        final CheckBox checkBox = holder.getView(R.id.is_check);
        // Restoring the tick from the model stops a recycled row from keeping the previous item's
        // checkbox state.
        checkBox.setChecked(itemData.isCheck);
        //底部status
        TextView txtStatus = holder.getView(R.id.tv_status);
        //名字
        holder.setText(R.id.item_name, itemData.name);
        //时间
        holder.setText(R.id.item_time, mFormat.format(Long.parseLong(itemData.ctime) * 1000));
        //底部布局
        LinearLayout linearLayout = holder.getView(R.id.ll_bottom);
        //图片，用glide加载
        mRequestBuilder.load(itemData.img)
                .into(holder.getImage(R.id.img_show));

        // Type 1 allows selection by showing the checkbox and making the bottom bar clickable.
        // Types 2 and 3 show different status strings on a pink badge, and any other value shows
        // the yishouhuo string on grey. Each branch sets visibility, text, badge and clickability,
        // so a recycled row is fully reset.
        if (Integer.parseInt(itemData.type) == 1) {
            checkBox.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_status, mContext.getResources().getString(R.string.tv_my_gift_3));
            txtStatus.setBackgroundResource(R.drawable.shape_txt_blue);
            linearLayout.setClickable(true);
        } else if (Integer.parseInt(itemData.type) == 2) {
            holder.setText(R.id.tv_status, mContext.getResources().getString(R.string.tv_my_gift_4));
            checkBox.setVisibility(View.GONE);
            txtStatus.setBackgroundResource(R.drawable.shape_txt_pink);
            // With clickability off, the bottom-bar listener does not fire for this row. Type 1
            // turns it back on when the holder is reused.
            linearLayout.setClickable(false);
        } else if (Integer.parseInt(itemData.type) == 3) {
            checkBox.setVisibility(View.GONE);
            holder.setText(R.id.tv_status, mContext.getResources().getString(R.string.tv_my_gift_5));
            txtStatus.setBackgroundResource(R.drawable.shape_txt_pink);
            linearLayout.setClickable(false);
        } else {
            checkBox.setVisibility(View.GONE);
            holder.setText(R.id.tv_status, mContext.getString(R.string.yishouhuo));
            txtStatus.setBackgroundResource(R.drawable.shape_grey);
            linearLayout.setClickable(false);
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_my_gift;
    }

    /**
     * Takes no arguments, so the host has to scan the items' isCheck fields to learn what is
     * selected.
     */
    public interface SelectedListener {
        void selected();
    }

    public void setSelectedListener(SelectedListener listener) {
        mListener = listener;
    }

}
