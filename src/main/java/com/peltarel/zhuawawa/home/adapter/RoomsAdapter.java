/*
 * Renders room cards and keeps their status labels current as live status updates arrive. Once
 * attached to a RecyclerView, the adapter registers with RoomsComponent, which calls
 * onRoomStatusChanged with a map of changed room keys. Only holders currently attached to a window
 * are redrawn; they are tracked in mAttachedHolders by the attach and detach callbacks. Each
 * redraw goes through setStatus, the same method used in onBindViewHolder. In group mode a card
 * stands for several machines, and the status and free count come back through a shared two-slot
 * array.
 */
package com.peltarel.zhuawawa.home.adapter;

import android.content.res.Resources;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.component.RoomsComponent;
import com.peltarel.zhuawawa.home.bean.Room;
import com.peltarel.zhuawawa.utils.CommonUtil;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class RoomsAdapter extends BaseRecyclerAdapter<Room> implements RoomsComponent.Callback {
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_GROUP = 1;
    /**
     * Built once with a placeholder and full disk caching, then reused for every cover load.
     */
    private final DrawableRequestBuilder<String> mRequestBuilder;
    /**
     * Synchronized, because onRoomStatusChanged reads the set while the attach and detach
     * callbacks write it.
     */
    private final Set<CommonHolder> mAttachedHolders = Collections.synchronizedSet(new HashSet<CommonHolder>());

    /**
     * Either TYPE_DEFAULT or TYPE_GROUP; it picks which name field is shown and how the status is
     * computed.
     */
    private int mType;

    public RoomsAdapter(Object context, @Type int type) {
        mRequestBuilder = GlideUtil.getRequestManager(context)
                                   .fromString()
                                   .placeholder(R.drawable.default_cover)
                                   .diskCacheStrategy(DiskCacheStrategy.ALL);
        mType = type;
    }

    @Override
    public int getItemCount() {
        int itemCount = super.getItemCount();
        return itemCount;
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        final Room item = getItem(position);
        if (item == null) {
            return;
        }

        mRequestBuilder.load(item.gifticon).into(holder.getImage(R.id.iv_cover));

        // Optional name prefix: the last six characters of room_no. It is used only for
        // single-machine cards, and only when the current user id passes CommonUtil.getIsFacUid.
        String modelId = "";
        if (item.rooms <= 1 && CommonUtil.getIsFacUid(UserHelper.get().getId())) {
            if (!TextUtils.isEmpty(item.room_no)) {
                // For example, "ABC1234567" gives "234567". A shorter room_no such as "12345"
                // gives max(0, -1) = 0, so the whole string is used.
                modelId = item.room_no.substring(Math.max(0, item.room_no.length() - 6));
            }
        }

        if (mType == TYPE_GROUP) {
            holder.setText(R.id.tv_name, modelId + item.giftname);
        } else {
            holder.setText(R.id.tv_name, modelId + item.room_name);
        }

        // Room type "1" shows the owned/total piece counter and the piece frame; for example,
        // user_haved 3 and total_piece 10 give "3/10".
        if ("1".equals(item.room_type)) {
            holder.setText(R.id.tv_test_piece, item.user_haved + "/" + item.total_piece);
            holder.getText(R.id.tv_test_piece).setVisibility(View.VISIBLE);
            holder.getText(R.id.piece_status).setVisibility(View.VISIBLE); //显示碎片框
            holder.getText(R.id.counts).setVisibility(View.GONE); //隐藏双人
        } else {
            holder.getText(R.id.tv_test_piece).setVisibility(View.GONE);
            holder.getText(R.id.piece_status).setVisibility(View.GONE); //不是碎片，隐藏碎片框
            holder.getText(R.id.counts).setVisibility(View.VISIBLE); //显示双人
        }

        // Runs after the room-type branch, so this decides the final visibility of counts. It is
        // shown when the card groups more than one machine, and otherwise made invisible while
        // keeping its space.
        if (item.rooms > 1) {
            holder.getView(R.id.counts).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.counts).setVisibility(View.INVISIBLE);
        }

        setStatus(item, holder);
        Resources resources = holder.itemView.getResources();
        holder.getText(R.id.tv_price).setText(resources.getString(R.string.x_coin_per, item.spendcoin));
    }

    /**
     * Works out the card's status and sets the status text, its color and the piece frame
     * background. It is called both on bind and on live updates.
     */
    private void setStatus(Room item, CommonHolder holder) {
        int roomStatus;

        if (mType == TYPE_GROUP) {
            // Fills sStatusAndFree. Slot 0 is the status used below; slot 1 is the free count
            // shown beside the total, so 2 free of 5 rooms gives "2/5台".
            RoomsComponent.get().getGroupStatusAndFree(item, sStatusAndFree);
            roomStatus = sStatusAndFree[0];
            holder.setText(R.id.counts, String.format("%s/%s台", sStatusAndFree[1], item.rooms));
        } else {
            roomStatus = RoomsComponent.get().getRoomStatus(item);
        }

        TextView tvStatus = holder.getView(R.id.tv_status);
        TextView piece_status = holder.getView(R.id.piece_status);
        holder.getImage(R.id.item_home_room_v2_iv);

        // Maintenance and offline share one look; any status not listed here falls through to the
        // idle look.
        switch (roomStatus) {
            case Room.STATUS_ADD:
                piece_status.setBackground(holder.getContext().getResources().getDrawable(R.mipmap.piece_moren));
                tvStatus.setText("● 补货中");
                tvStatus.setTextColor(0xFF000000);
                break;
            case Room.STATUS_MAINTENANCE:
            case Room.STATUS_OFFLINE:
                piece_status.setBackground(holder.getContext().getResources().getDrawable(R.mipmap.piece_weixiuzhong));
                tvStatus.setText("● 维护中");
                tvStatus.setTextColor(0xFF32C5FF);
                break;
            case Room.STATUS_GAMING:
                piece_status.setBackground(holder.getContext().getResources().getDrawable(R.mipmap.piece_shiyongzhong));
                tvStatus.setText("● 使用中");
                tvStatus.setTextColor(0xFFFE4228);
                break;
            default:
                piece_status.setBackground(holder.getContext().getResources().getDrawable(R.mipmap.piece_kongxianzhong));
                tvStatus.setText("● 空闲中");
                tvStatus.setTextColor(0xFF3AF501);
                break;
        }
    }

    @Override
    public void onRoomStatusChanged(@NonNull Map<String, Integer> updates) {
        for (CommonHolder holder : mAttachedHolders) {
            if (holder == null) {
                continue;
            }

            int position = shiftTargetPosition(holder.getAdapterPosition());

            Room item = getItem(position);
            if (item == null) {
                continue;
            }

            // A non-empty room_status is parsed into a map whose keys are the room keys to match;
            // otherwise the card's own room_id is matched.
            if (!TextUtils.isEmpty(item.room_status)) {
                final Set<String> statusRooms = RoomsComponent.parseStatus(item.room_status).keySet();
                for (String statusKey : statusRooms) {
                    if (updates.containsKey(statusKey)) {
                        setStatus(item, holder);
                        // One match is enough, since setStatus recomputes the status from the
                        // whole item.
                        break;
                    }
                }
            } else {
                if (updates.containsKey(item.room_id)) {
                    setStatus(item, holder);
                }
            }
        }
    }

    @Override
    public void onViewAttachedToWindow(CommonHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Only holders on screen receive live updates; detached ones get a fresh status when they
        // are rebound.
        mAttachedHolders.add(holder);
    }

    @Override
    public void onViewDetachedFromWindow(CommonHolder holder) {
        super.onViewDetachedFromWindow(holder);
        mAttachedHolders.remove(holder);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registration follows the RecyclerView attachment, so the component stops calling back
        // once the adapter is detached.
        RoomsComponent.get().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        RoomsComponent.get().unregister(this);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.item_home_room_v2;
    }

    /**
     * Limits the constructor's type argument to the two constants at compile time.
     */
    @IntDef({TYPE_DEFAULT, TYPE_GROUP})
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }

    /**
     * Static, so a single array is shared by every RoomsAdapter instance. It is filled and read
     * within one setStatus call.
     */
    private static final int[] sStatusAndFree = new int[2];
}
