/*
 * Shows recent catch records with a round avatar, the catcher's name, a play icon when a video URL
 * exists, and a relative "time ago" label. Both constructors build one shared Glide request with
 * the same placeholder, circle crop and full disk caching. That request is tied to the lifecycle
 * of a Fragment or an Activity, and every bind reuses it. Share and play taps go to an
 * OnClickItemShareListener along with the item and its adapter position.
 */
package com.peltarel.zhuawawa.game.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.glide.transform.CircleTransform;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.bean.intfc.RecentCatchItem;

/**
 * Description:最近抓取（转发）适配器
 */

public class RecentCatchAdapter<T extends RecentCatchItem> extends BaseRecyclerAdapter<T> {
    /**
     * Reused for every row; only the avatar URL passed to load changes per bind.
     */
    private final DrawableRequestBuilder<String> mRequestBuilder;
    private OnClickItemShareListener<T> mOnClickItemShareListener;

    /**
     * Ties avatar loads to the fragment's lifecycle; the circle crop uses the fragment's activity
     * as its context.
     */
    public RecentCatchAdapter(Fragment fragment) {
        mRequestBuilder = GlideUtil.getRequestManager(fragment)
                .fromString()
                .placeholder(R.drawable.default_avatar)
                .transform(new CircleTransform(fragment.getActivity()))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    public RecentCatchAdapter(Activity activity) {
        mRequestBuilder = GlideUtil.getRequestManager(activity)
                .fromString()
                .placeholder(R.drawable.default_avatar)
                .transform(new CircleTransform(activity))
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_recent_catch_record;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        RecentCatchItem info = getItem(position);
        mRequestBuilder.load(info.getAvatar()).into(holder.getImage(R.id.iv_avatar));
        holder.setText(R.id.tv_name, info.getName());
        // INVISIBLE rather than GONE keeps the row layout the same whether or not a video exists.
        holder.getView(R.id.iv_play).setVisibility(TextUtils.isEmpty(info.getVideoUrl()) ? View.INVISIBLE : View.VISIBLE);
        // The catch time is subtracted from the current time in seconds, so it is taken as Unix
        // seconds, and false tells formatTime not to divide by 1000 again.
        formatTime(holder, System.currentTimeMillis() / 1000 - info.getCatchTime(), false);
    }

    @Override
    public void setChildViewListener(final CommonHolder holder, int viewType) {
        // The listener is checked when this runs, so holders set up before a listener exists get
        // no share or play handlers.
        if (mOnClickItemShareListener != null) {
            holder.getView(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time because the holder may have moved since it
                    // was set up.
                    int position = holder.getAdapterPosition();
                    mOnClickItemShareListener.OnClickItemShare(getItem(position), position);
                }
            });
            holder.getView(R.id.iv_play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    mOnClickItemShareListener.onClickItemPlay(getItem(position), position);
                }
            });
        }
    }

    public void setOnClickItemShareListener(OnClickItemShareListener<T> onClickItemShareListener) {
        mOnClickItemShareListener = onClickItemShareListener;
    }


    /**
     * Picks the largest whole unit. For example, 7,500 seconds gives minute 125, hour 2 and day 0,
     * so the label uses x_hour_ago with 2. Anything under a minute is shown in seconds, and each
     * division truncates.
     */
    private void formatTime(CommonHolder holder, long timeStamp, boolean isMillsSecond) {
        int second;
        if (isMillsSecond) {
            second = (int) (timeStamp / 1000);
        } else {
            second = (int) timeStamp;
        }

        int minute = second / 60;
        int hour = minute / 60;
        int day = hour / 24;
        Resources resources = holder.getResource();
        String text;
        if (day > 0) {
            text = resources.getString(R.string.x_day_ago, day);
        } else if (hour > 0) {
            text = resources.getString(R.string.x_hour_ago, hour);
        } else if (minute > 0) {
            text = resources.getString(R.string.x_minute_ago, minute);
        } else {
            text = resources.getString(R.string.x_second_ago, second);
        }

        holder.setText(R.id.tv_time, text);
    }

    /**
     * Callbacks for the share and play icons; position is the adapter position at the time of the
     * tap.
     */
    public interface OnClickItemShareListener<T> {
        void OnClickItemShare(T data, int position);

        void onClickItemPlay(T data, int position);
    }
}
