/*
 * Shows a paged list of charge records with pull-to-refresh and load-more. The loadmore field
 * holds the next page number to request. The first load and each refresh fetch page 1 with ten
 * rows and replace the adapter data; loadMore fetches page loadmore and appends it. Tapping a row
 * calls back into ChargeRecordItemClick, which opens ChargeDetailsActivity for that record.
 * onCreate installs the refresh listener before initData starts the first request.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.adapter.ChargeRecordAdapter;
import com.peltarel.zhuawawa.mine.bean.ChargeRecordBean;
import com.peltarel.zhuawawa.mine.interfaces.ChargeRecordListener;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

public class ChargeRecordActivity extends BaseActivity implements ChargeRecordListener{


    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private ChargeRecordAdapter mAdapter;
    /**
     * The next page number to request. It advances only when a non-empty page arrives, so a failed
     * or empty load retries the same page next time.
     */
    private int loadmore = 1;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_charge_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initrefresh();
        initData();
    }

    private void initData() {
        mAdapter = new ChargeRecordAdapter(this);
        LinearLayoutManager mlayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mlayoutManager);
        RecyclerViewUtil.setDefaultDivider(mRecyclerView, mlayoutManager);
        // The adapter reports row taps through the ChargeRecordListener that this activity
        // implements.
        mAdapter.setListener(this);
        mRecyclerView.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
        // Shows the header progress while the first request runs; both callbacks end it with
        // finishRefreshing.
        refreshLayout.startRefresh();
        MineNetWorkHttp.get().getChargerRecordList(1, 10, new HttpProtocol.Callback<ChargeRecordBean>() {
            @Override
            public void onSuccess(ChargeRecordBean bean) {
                // An empty first page only shows a toast; the empty list is still passed to the
                // adapter, so any old rows are replaced.
                if (bean.data.size()==0) {
                    showToast(getString(R.string.text58));
                }
                mAdapter.setNewData(bean.data);
                // Moves the counter from 1 to 2, so the first load-more asks for page 2.
                loadmore++;
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                refreshLayout.finishRefreshing();
                showToast(getString(R.string.get_fail));
            }
        });

    }

    @Override
    public void ChargeRecordItemClick(ChargeRecordBean.DataBean bean) {
        Intent intent = new Intent(this, ChargeDetailsActivity.class);
        // The "id" key must match the one ChargeDetailsActivity reads.
        intent.putExtra("id",bean.oid);
        startActivity(intent);
    }

    private void refresh() {
        MineNetWorkHttp.get().getChargerRecordList(1, 10, new HttpProtocol.Callback<ChargeRecordBean>() {
            @Override
            public void onSuccess(ChargeRecordBean bean) {
                mAdapter.setNewData(bean.data);
                // Set to 2 rather than incremented, because loadmore may already be higher: after
                // pages 1 to 3 it is 4, and a refresh resets it so the next load-more follows page
                // 1 again.
                loadmore = 2;
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                refreshLayout.finishRefreshing();
                showToast(e.getMessage());
            }
        });
    }


    private void loadMore() {
        MineNetWorkHttp.get().getChargerRecordList(loadmore, 10, new HttpProtocol.Callback<ChargeRecordBean>() {
            @Override
            public void onSuccess(ChargeRecordBean bean) {
                // An empty page is treated as the end of the list; the counter is not advanced.
                if (bean.data.isEmpty()) {
                    showToast(getString(R.string.new_data));
                    refreshLayout.finishLoadmore();
                    return;
                }
                mAdapter.appendData(bean.data);
                loadmore++;
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On failure the counter is left alone, so the next load-more requests the same
                // page.
                refreshLayout.finishLoadmore();
                showToast(e.getMessage());
            }
        });
    }

    private void initrefresh() {
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout tkRefreshLayout) {
                // The Handler uses the calling thread's looper and runs refresh 500 ms later; the
                // refresh header stays visible until refresh's callback finishes it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                },500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.startLoadMore();
                        loadMore();
                    }
                },500);
            }
        });
    }
}
