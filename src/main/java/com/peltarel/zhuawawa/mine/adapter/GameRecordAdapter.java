/*
 * Shows the user's game records under a header row. When the data list is non-empty, the adapter
 * reports one more item than the list holds: position 0 is the TYPE_HEAD row with the current
 * user's avatar, nickname and mSuccessCount, and each later position maps to data index
 * position-1. An empty list yields no rows and no header. getItemViewType, getItem, getItemCount
 * and getItemLayoutId must all keep this one-row offset consistent.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.TimeUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.activity.GameRecordActivity;
import com.peltarel.zhuawawa.mine.bean.GameRecordListBean;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

public class GameRecordAdapter extends BaseRecyclerAdapter<GameRecordListBean.DataBean> {

    private final GameRecordActivity mContext;
    private DrawableRequestBuilder<String> mRequestBuilder;
    /**
     * View type of the header row; getItemLayoutId maps it to game_record_item_head.
     */
    private static final int TYPE_HEAD = 1;
    /**
     * Success count shown in the header; it stays 0 until setSuccessCount is called.
     */
    private int mSuccessCount = 0;

    public GameRecordAdapter(GameRecordActivity context) {
        this.mContext = context;

        mRequestBuilder = GlideUtil.getRequestManager(mContext).fromString()
                .placeholder(R.drawable.default_cover).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public void setSuccessCount(int successCount) {
        this.mSuccessCount = successCount;
        // With empty data there is no header row, so rebinding position 0 is skipped.
        if (!getData().isEmpty())
            notifyItemChanged(0);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        Context context = holder.itemView.getContext();
        int type = getItemViewType(position);
        if (type == TYPE_HEAD) {
            GlideUtil.loadCircleImg(context, UserHelper.get().getAvatar(), holder.getImage(R.id.avatar));
            holder.setText(R.id.name, UserHelper.get().getNickname());
            // my_child_text5 is formatted with the count and passed through fromHtml so any markup
            // in it renders.
            holder.setText(R.id.count, CommonUtil.fromHtml(ResUtil.getString(R.string.my_child_text5, mSuccessCount)));
        } else {
            // getItem already removes the header offset, so position 1 reads data index 0.
            GameRecordListBean.DataBean item = getItem(position);
            holder.setText(R.id.name, item.name);
            holder.setText(R.id.time, TimeUtil.formatSecond(item.ctime));
            TextView takeType = holder.getText(R.id.take_type);
            // success "0" shows catch_fail in color_feaa2a, and any other value shows
            // catch_success in color_f41237; equals is called on success, so it must not be null.
            if (item.success.equals("0")) {//1是成功，0是失败
                holder.setText(R.id.take_type, mContext.getString(R.string.catch_fail));
                takeType.setTextColor(ResUtil.getResources().getColor(R.color.color_feaa2a));
            } else {
                holder.setText(R.id.take_type, mContext.getString(R.string.catch_success));
                takeType.setTextColor(ResUtil.getResources().getColor(R.color.color_f41237));
            }
            ImageView imageView = holder.getView(R.id.img);
            mRequestBuilder
                    .load(item.img)
                    .transform(new BitmapTransformation[]{new CircleTransform(context)})
                    .into(imageView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no data there is no header, so every position uses the base type.
        if (getData().isEmpty()) return super.getItemViewType(position);
        if (position == 0) {
            return TYPE_HEAD;
        }
        return super.getItemViewType(position);
    }

    @Override
    public GameRecordListBean.DataBean getItem(int position) {
        //去头
        return super.getItem(getData().isEmpty() ? position : position - 1);
    }

    @Override
    public int getItemCount() {
        //有头
        int count = super.getItemCount();
        // Adds the header only when there is data, so an empty list shows nothing rather than a
        // lone header.
        return count == 0 ? 0 : count + 1;
    }

    @Override
    public int getItemLayoutId(int type) {
        if (type == TYPE_HEAD) {
            return R.layout.game_record_item_head;
        }
        return R.layout.game_record_item;
    }
}
