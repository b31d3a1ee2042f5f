/*
 * Binds gift records to list rows, each showing the gift image, name, creation time, a colored
 * status label, an optional play button for a video and a coin amount. The status code picks the
 * label color and text and whether the coin amount is struck through. A tap on the play button
 * opens a video screen for the record's video. A tap on the gift image goes to the listener given
 * through setListener, which must be set first.
 */
package com.peltarel.zhuawawa.mine.adapter;

import android.graphics.Paint;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.bean.MyChildItemBean;
import com.peltarel.zhuawawa.mine.interfaces.MyChildListener;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;

import java.text.SimpleDateFormat;

/**
 * 我的赠送的礼物记录
 */
public class AllChildAdapter extends BaseRecyclerAdapter<MyChildItemBean.DataBean> {

    private final FragmentActivity mContext;
    private MyChildListener listener;
    private final SimpleDateFormat mFormat;
    /**
     * Paint flags of the coin text as first seen, with 0 meaning not yet captured; status 0
     * restores these after other statuses replaced them with only the strike-through flag.
     */
    private int mOriginalFlag = 0;

    public AllChildAdapter(FragmentActivity context) {
        this.mContext = context;
        // The pattern has no locale or time zone argument, so the device defaults apply.
        mFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    public void setListener(MyChildListener listener) {
        this.listener = listener;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        MyChildItemBean.DataBean data = getItem(position);
        TextView status = holder.getView(R.id.status);
        TextView exchangeCoin = holder.getView(R.id.exchange_coin);

        //作用： 保留原有flag,添加删除线flag后设置上一次保存的原有flag
        if (mOriginalFlag == 0) {
            mOriginalFlag = exchangeCoin.getPaintFlags();
        }
        switch (data.status) {
            case "0":
                //已赠送，可再发送
                status.setBackgroundColor(mContext.getResources().getColor(R.color.btn_pink_blue));
                // setFlags replaces every paint flag at once, which also drops anti-aliasing, so
                // setAntiAlias runs after it in each case.
                exchangeCoin.getPaint().setFlags(mOriginalFlag);
                exchangeCoin.getPaint().setAntiAlias(true);//抗锯齿
                status.setText(mContext.getResources().getString(R.string.tv_my_gift_3));
                break;
            case "1":
                //刚抓回的礼物
                status.setBackgroundColor(mContext.getResources().getColor(R.color.start_pink));
                // Only the strike-through flag is set, clearing the captured original flags on
                // this view until a status 0 row restores them.
                exchangeCoin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                exchangeCoin.getPaint().setAntiAlias(true);//抗锯齿
                status.setText(mContext.getResources().getString(R.string.tv_my_gift_4));
                break;
            case "2":
                //正在运送
                status.setBackgroundColor(mContext.getResources().getColor(R.color.start_pink));
                exchangeCoin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                exchangeCoin.getPaint().setAntiAlias(true);//抗锯齿
                status.setText(mContext.getResources().getString(R.string.tv_my_gift_5));
                break;
            case "3":
                //已赠送
                status.setBackgroundColor(mContext.getResources().getColor(R.color.finish_give_2));
                exchangeCoin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                exchangeCoin.getPaint().setAntiAlias(true);//抗锯齿
                status.setText(mContext.getResources().getString(R.string.text14));
                break;
            case "5":
                //已收货
                status.setBackgroundColor(mContext.getResources().getColor(R.color.finish_give_2));
                exchangeCoin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                exchangeCoin.getPaint().setAntiAlias(true);//抗锯齿
                status.setText(mContext.getResources().getString(R.string.yishouhuo));
                break;
            // Any other status code leaves the label and paint as this recycled row last had them.
            default:
                break;
        }

        ImageView imgView = holder.getView(R.id.img);
        GlideUtil.loadImg(mContext, data.gifticon, imgView);

        ImageView isGive = holder.getView(R.id.is_give);
        // 是否有下级赠送礼物的标记
        if (data.is_receive == 0) {
            isGive.setVisibility(View.GONE);
        } else {
            isGive.setVisibility(View.VISIBLE);
        }

        // The play button shows only when the record has a non-empty video; its click handler
        // below is attached either way.
        if (!TextUtils.isEmpty(data.video)) {
            holder.getImage(R.id.play).setVisibility(View.VISIBLE);
        } else {
            holder.getImage(R.id.play).setVisibility(View.GONE);
        }

        holder.getImage(R.id.play).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(PlayVodActivity.newIntent(mContext, data.video, false));
            }
        });

        // ctime is in seconds; multiplying by 1000L gives milliseconds as a long, so 90 becomes
        // 90000 and large values do not overflow int math.
        holder.setText(R.id.time, mFormat.format(data.ctime * 1000L));
        // Whether the coin amount shows depends on gifticon being non-null, not on needcoin;
        // INVISIBLE keeps its space in the row, unlike GONE.
        if (data.gifticon != null) {
            holder.setText(R.id.exchange_coin, mContext.getString(R.string.text19) + data.needcoin);
            holder.getView(R.id.exchange_coin).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.exchange_coin).setVisibility(View.INVISIBLE);
        }

        holder.setText(R.id.name, data.giftname);
        holder.getImage(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set through setListener before this tap, or the call throws a
                // NullPointerException.
                listener.MyChildItemClick(data, position);
            }
        });
    }

    @Override
    public int getItemLayoutId(int i) {
        return R.layout.my_child_item;
    }
}
