/*
 * Shows a room's images as a vertical list read from the room_info argument. onCreate takes the
 * serialized RoomInfoBean.Info, and onViewCreated gives its img URLs to the inner Adapter. The
 * Adapter loads each URL into an item_game_wawa_detail_v2 row. A row whose view type is TYPE_HEAD
 * uses a separate header layout that shows the room's needcoin as its price.
 */
package com.peltarel.zhuawawa.game.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.fragment.BaseFragment;
import com.peltarel.zhuawawa.game.bean.RoomInfoBean;

public class RoomDetailFragment extends BaseFragment {
    /**
     * Stays null when the fragment has no arguments; every use checks for that.
     */
    private RoomInfoBean.Info mRoomInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_room_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The value under room_info must be a RoomInfoBean.Info, or this cast throws.
            mRoomInfo = (RoomInfoBean.Info) getArguments().getSerializable("room_info");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        Adapter adapter = new Adapter();

        // Without room info, the adapter is attached with no data.
        if (mRoomInfo != null) {
            adapter.setNewData(mRoomInfo.img);
        }
        recyclerView.setAdapter(adapter);
    }

    private class Adapter extends BaseRecyclerAdapter<String> {

        /**
         * getItemViewType only delegates, so header rows appear only where the base adapter
         * returns 1.
         */
        private static final int TYPE_HEAD = 1;

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.item_game_wawa_detail_v2;
        }

        @Override
        public CommonHolder createCommonHolder(ViewGroup parent, int viewType) {
            // Header rows get their own layout; every other type falls back to the base holder
            // built from getItemLayoutId.
            if (viewType == TYPE_HEAD) {
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game_wawa_detail_head, parent, false);
                return new CommonHolder(itemView);
            }
            return super.createCommonHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            if (getItemViewType(position) == TYPE_HEAD) {
                if (mRoomInfo != null) {
                    // needcoin is shown as plain digits, so 20 becomes "20".
                    holder.setText(R.id.tv_price, String.valueOf(mRoomInfo.needcoin));
                }
            } else {
                // Each item is an image URL string from mRoomInfo.img, loaded into iv_cover.
                GlideUtil.loadImg(holder.getContext(), getItem(position), holder.getImage(R.id.iv_cover));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public String getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public int getItemCount() {
            return super.getItemCount();
        }
    }
}
