/*
 * Shows the user's collected items in a pull-to-refresh list, loaded through MineNetWorkHttp, and
 * routes a tap by the item's status code. initView sets up the title bar, layout manager, refresh
 * and load-more listeners and the adapter, then calls autoRefresh, which fires onRefresh and so
 * initData(true). On a successful refresh, initData attaches the adapter and empty view the first
 * time and replaces the adapter's data every time. A load-more only ends the loading state. The
 * shared mAdapter field is read by the click listener, both network callbacks and the empty-view
 * check.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.home.activity.RoomsActivity;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.network.MyCollectionsBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class MyCollectActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    WawaRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    /**
     * Created in initView but attached to the RecyclerView only when the first refresh succeeds,
     * so the list has no adapter until then.
     */
    private MyCollectAdapter mAdapter;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        mTitleBar.leftExit(this);
        // 设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // 设置刷新头,尾部
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // Both gestures go through initData, and the boolean tells its callback which indicator to
        // stop.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                initData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData(true);
            }
        });
        mAdapter = new MyCollectAdapter(this);
        // 设置item的点击事件
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                // A null status or a code outside "0" to "4" matches no branch, so the tap does
                // nothing.
                MyCollectionsBean.DataBean dataBean = mAdapter.getItem(position);
                String status = dataBean.getStatus();
                if ("0".equals(status)){
                    // 在线：根据有无房间号决定跳转
                    if (TextUtils.isEmpty(dataBean.getRoom_id())){
                        // 没有房间号，进入该娃娃的房间列表
                        RoomsActivity.launchWawaRooms(getActivity(), dataBean.getGiftname(), dataBean.getWawa_id());
                    }else {
                        // 有房间号，直接进入游戏房间
                        GameActivity.launchGame(getActivity(), dataBean.getRoom_id(), false);
                    }
                }else if ("1".equals(status)){
                    showOneToast("补货中");
                }else if ("2".equals(status)){
                    showOneToast("维修中");
                }else if ("3".equals(status)){
                    showOneToast("游戏中");
                }else if ("4".equals(status)){
                    showOneToast("离线");
                }


            }

        });

        // 请求数据
        mRefreshLayout.autoRefresh();
    }

    /**
     * isRefresh is final because the anonymous callback captures it.
     */
    private void initData(final boolean isRefresh) {
        MineNetWorkHttp.get().getMyCollections(new HttpProtocol.Callback<MyCollectionsBean>() {
            @Override
            public void onSuccess(MyCollectionsBean data) {
                if (isRefresh){
                    // 设置适配器
                    if (mRecyclerView.getAdapter() == null){
                        mRecyclerView.setAdapter(mAdapter);
                        // 绑定emptyView
                        EmptyRecyclerView.bind(mRecyclerView, mEmptyView); // 绑定无数据时显示的内容
                        mEmptyView.setVisibility(View.VISIBLE);
                    }else {
                        mEmptyView.setVisibility(View.GONE);
                    }
                    mAdapter.setNewData(data.getData());
                    mRefreshLayout.finishRefresh(); // 结束刷新
                    // Clears any earlier no-more-data state so load-more can trigger again after a
                    // refresh.
                    mRefreshLayout.setNoMoreData(false); // 重置加载状态
                }else {
                    // 只关心结束加载的状态
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // The empty view is shown on failure only if the list holds no items.
                if (mAdapter.getItemCount() == 0) {
                    mEmptyView.setVisibility(View.VISIBLE);
                }
                // Stopping the wrong indicator would leave the header or footer still spinning.
                if (isRefresh){
                    mRefreshLayout.finishRefresh(); // 刷新失败
                }else {
                    mRefreshLayout.finishLoadMore(); // 加载更多失败
                }
            }
        });
    }


}
