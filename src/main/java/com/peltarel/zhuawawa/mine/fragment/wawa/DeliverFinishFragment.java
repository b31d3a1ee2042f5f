/*
 * Shows a paged list of waybills requested with "2,3", ten per page, with pull-to-refresh and
 * load-more. loadData is the single path to the server: a refresh fetches page 1 and replaces the
 * rows, and a load-more works out the next page from how many rows the adapter already holds, then
 * appends. The RecyclerView adapter is built in onViewCreated but attached only after the first
 * successful refresh, together with the empty view. A waybill-change event on EventBus, received
 * from onCreate to onDestroy, reruns the refresh. Each row holds a small grid of goods icons
 * capped at seven cells.
 */
package com.peltarel.zhuawawa.mine.fragment.wawa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseListAdapter;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.FixGridView;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.TimeUtil;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.fragment.BaseFragment;
import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;
import com.peltarel.zhuawawa.event.WaybillChangeEvent;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.activity.WaybillDetailActivity;
import com.peltarel.zhuawawa.mine.bean.AllWayBillBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeliverFinishFragment extends BaseFragment {
    /**
     * Page size sent to the server. It also drives the next-page arithmetic and the end-of-list
     * check, so both follow any change to it.
     */
    private static final int LIMIT = 10;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    WawaRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    private Adapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The registration lasts for the whole fragment lifetime, not just the view's, and is
        // released in onDestroy; the two calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Gives every row a bottom offset of the normal_1dp dimension, read once when the
        // decoration is created, as a gap between rows.
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int divide = ResUtil.getResources().getDimensionPixelSize(R.dimen.normal_1dp);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(0, 0, 0, divide);
            }
        });
        mAdapter = new Adapter();
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                AllWayBillBean.DataBean item = mAdapter.getItem(position);
                // A position with no backing row is ignored rather than opening the detail screen
                // without a waybill number.
                if (item == null) return;
                WaybillDetailActivity.launch(getContext(), item.waybillno);
            }
        });

        mEmptyView.setActionButton(ResUtil.getString(R.string.text82), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                // These flags clear the current task before HomeActivity starts, so the home
                // screen becomes the only activity in the new task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setEnableRefresh(true);
        // Both gestures go through loadData, and the flag tells it whether to replace or append.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first load happens here, after onViewCreated has built mAdapter and set up the views
        // that the callback uses.
        loadData(true);
    }

    private void loadData(boolean isRefresh) {
        int pageIndex;

        if (isRefresh){
            pageIndex = 1;
        } else {
            int count = mAdapter.getData().size();
            // The next page is one past the pages already filled, with a partial page rounded up:
            // 0 rows gives page 1, 20 rows gives 29/10+1 = 3, and 25 rows gives 34/10+1 = 4. A
            // failed load adds no rows, so a retry asks for the same page.
            pageIndex = (count + LIMIT - 1) / LIMIT + 1;
        }

        MineNetWorkHttp
                .get()
                .getAllWayBillList("2,3", pageIndex, LIMIT, new HttpProtocol.Callback<AllWayBillBean>() {
                    @Override
                    public void onSuccess(AllWayBillBean bean) {
                        // A missing list is treated as empty, so the size check and the adapter
                        // calls below never see null.
                        if (bean.data == null) bean.data = Collections.emptyList();

                        if (isRefresh) {
                            // The adapter and empty view are attached once, on the first
                            // successful refresh, and later refreshes skip this step; until one
                            // succeeds the RecyclerView has no adapter.
                            if (mRecyclerView.getAdapter() == null) {
                                mRecyclerView.setAdapter(mAdapter);
                                EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
                            }
                            mAdapter.setNewData(bean.data);
                            // Reset because a refresh starts over from page 1, which clears an
                            // end-of-list flag left by an earlier short page.
                            mRefreshLayout.setNoMoreData(false);
                            mRefreshLayout.finishRefresh();
                        } else {
                            mAdapter.appendData(bean.data);
                            // A page shorter than LIMIT ends load-more; for example, 4 rows
                            // returned turns it off. A last page of exactly 10 rows is only
                            // detected on the next fetch, which comes back empty.
                            if (bean.data.size() < LIMIT) {
                                mRefreshLayout.setNoMoreData(true);
                            }
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onFailed(int errorCode, ErrorMsgException e) {
                        showToast(e.getMessage());
                        // Whichever animation was started must still be finished, or the header or
                        // footer would keep spinning after the error toast.
                        if (isRefresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWaybillChanged(WaybillChangeEvent event) {
        // autoRefresh plays the refresh animation and fires onRefresh, so the list reloads from
        // page 1 by the same path as a pull.
        mRefreshLayout.autoRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Binds one waybill per row: its number, its fhtime value formatted by TimeUtil.formatSecond,
     * and a grid of its goods icons.
     */
    private class Adapter extends BaseRecyclerAdapter<AllWayBillBean.DataBean> {

        @Override
        public void onBindViewHolder(CommonHolder holder, int position) {
            AllWayBillBean.DataBean item = getItem(position);
            if (item == null) return;

            Context context = holder.itemView.getContext();
            holder.setText(R.id.order_number, ResUtil.getString(R.string.my_child_text3, item.waybillno));
            holder.setText(R.id.order_time, context.getString(R.string.my_child_text10, TimeUtil.formatSecond(item.fhtime)));

            FixGridView avatarGridView = holder.getView(R.id.wawa_list);
            // Recycled rows already carry a WawaAdapter, so its data is swapped in place instead
            // of building a new adapter on each bind. The cast relies on this class being the only
            // one that sets the grid's adapter.
            if (avatarGridView.getAdapter() != null) {
                ((WawaAdapter) avatarGridView.getAdapter()).setNewData(item.getGoods());
            } else {
                WawaAdapter wawaAdapter = new WawaAdapter();
                wawaAdapter.setNewData(item.getGoods());
                avatarGridView.setAdapter(wawaAdapter);
            }
        }

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.item_wawa_deliver_wait;
        }
    }

    /**
     * Feeds the goods grid in each row; getCount and inflateItem together limit it to seven cells.
     */
    private class WawaAdapter extends BaseListAdapter<AllWayBillBean.DataBean.GoodsBean> {

        @Override
        public int getItemLayoutId(int position) {
            return R.layout.item_avatar;
        }

        @Override
        public int getCount() {
            // Caps the grid at seven cells, so with 10 goods only positions 0 to 6 are ever bound.
            return Math.min(super.getCount(), 7);
        }

        @Override
        protected void inflateItem(ListViewHolder holder, int position) {
            // Position 6 always shows the icon, so any list of seven or more goods shows six item
            // images followed by it.
            if (position == 6) {
                // 最后一个,放一个更多按钮
                GlideUtil.loadCircleImg(holder.itemView.getContext(), R.mipmap.ic_more, holder.getImage(R.id.iv_avatar));
            } else {
                AllWayBillBean.DataBean.GoodsBean item = getItem(position);
                if (item == null) return;

                GlideUtil.loadImg(holder.itemView.getContext(), item.gifticon, holder.getImage(R.id.iv_avatar));
            }
        }
    }

}
