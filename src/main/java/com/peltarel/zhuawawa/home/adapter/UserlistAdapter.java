/*
 * Shows each audience entry with a nickname, a relative time, a round avatar and a play button
 * that opens PlayVodActivity for the entry's video. formatTimeV2 turns the entry's timestamp,
 * given in seconds, into a short relative-time string chosen by the entry's age.
 */
package com.peltarel.zhuawawa.home.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.bean.AudienceListBean;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;

public class UserlistAdapter extends BaseRecyclerAdapter<AudienceListBean.DataBean> {
    private final DrawableRequestBuilder<String> mRequestBuilder;

    public UserlistAdapter(Context context) {
        // Avatars are cropped to circles and loaded without animation, with default_avatar shown
        // until they arrive.
        mRequestBuilder = GlideUtil.getRequestManager(context)
                .fromString()
                .placeholder(R.drawable.default_avatar)
                .transform(new BitmapTransformation[]{new CircleTransform(context)})
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final AudienceListBean.DataBean item = getItem(position);


        holder.setText(R.id.item_title, item.user_nicename);
        holder.setText(R.id.item_time, formatTimeV2(holder, item.ctime));

        // Both an empty value and the literal "无" mean there is no video. The listener is cleared
        // too, so a recycled row keeps no old click target.
        if (TextUtils.isEmpty(item.video) || "无".equals(item.video)) {
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
            holder.getView(R.id.iv_play).setOnClickListener(null);
        } else {
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the flag as true when the video path does not start with "http".
                    v.getContext().startActivity(PlayVodActivity.newIntent(v.getContext(), item.video, !item.video.startsWith("http")));
                }
            });
        }

        mRequestBuilder.load(item.avatar).into(holder.getImage(R.id.img_head));
    }

    /**
     * time is in seconds and dt in milliseconds. The buckets are under 5 minutes, under 1 hour,
     * under 1 day, and days; each count is rounded down by integer division. For example, 90
     * minutes ago gives a dt of 5,400,000, which falls in the hour bucket as 5,400,000 / 3,600,000
     * = 1.
     */
    private static String formatTimeV2(CommonHolder holder, long time) {
        long currentTimeMillis = System.currentTimeMillis();
        Resources resource = holder.getResource();
        long dt = currentTimeMillis - time * 1000;

        // A timestamp in the future makes dt negative, so it also lands in this first branch.
        if (dt < 5 * 60 * 1000) {
            return resource.getString(com.peltarel.zhuawawa.R.string.text83);
        } else if (dt < 60 * 60 * 1000) {
            return resource.getString(com.peltarel.zhuawawa.R.string.x_minute_ago, dt / (60 * 1000));
        } else if (dt < 24 * 60 * 60 * 1000) {
            return resource.getString(com.peltarel.zhuawawa.R.string.x_hour_ago, dt / (60 * 60 * 1000));
        } else {
            return resource.getString(com.peltarel.zhuawawa.R.string.x_day_ago, dt / (24 * 60 * 60 * 1000));
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_user_list;
    }
}
