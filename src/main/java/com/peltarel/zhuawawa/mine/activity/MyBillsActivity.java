/*
 * Shows the user's bills as a paged list with pull-to-refresh and load-more. Both gestures call
 * loadData: a refresh asks for page 1 and replaces the list, and a load-more derives the next page
 * number from the number of rows already shown and appends to the list. The adapter and the empty
 * view are attached only after the first successful refresh, and a page shorter than PAGE_SIZE
 * marks the end of the data.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;
import cn.ralvefen.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.adapter.MyBillsAdapter;
import com.peltarel.zhuawawa.mine.bean.MyBillBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;

public class MyBillsActivity extends BaseActivity {
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    WawaRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    
    private MyBillsAdapter mAdapter;
    /**
     * Rows requested per page; it is also the threshold below which a load-more page is taken as
     * the last one.
     */
    private static final int PAGE_SIZE = 20;
    
    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_bills;
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mTitleBar.leftExit(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        RecyclerViewUtil.setDefaultDivider(mRecyclerView, linearLayoutManager);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        // One listener handles both gestures, and the boolean passed to loadData selects replace
        // or append.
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
        
        mAdapter = new MyBillsAdapter(this);
        
        // When the list is empty, the empty view's button sends the user to the home screen.
        mEmptyView.setActionButton(getString(R.string.text82), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launch(v.getContext());
            }
        });
        
        // Starts the first load through the refresh path, so onRefresh calls loadData(true) and
        // the adapter gets attached there.
        mRefreshLayout.autoRefresh();
    }
    
    private void loadData(final boolean refresh) {
        int nextPage;
        if (refresh) {
            nextPage = 1;
        } else {
            int currentSize = mAdapter.getData().size();
            // Ceiling division of shown rows by PAGE_SIZE: 40 rows give (40+19)/20 = 2, so
            // nextPage is 3; 0 rows give 0, so nextPage is 1.
            int currentPage = (currentSize + PAGE_SIZE - 1) / PAGE_SIZE;
            nextPage = currentPage + 1;
        }
        
        MineNetWorkHttp.get().getChildBills(nextPage, PAGE_SIZE, new HttpProtocol.Callback<MyBillBean>() {
            @Override
            public void onSuccess(MyBillBean response) {
                // A null list becomes an empty list, so setNewData, appendData and size() below
                // all get a real list.
                if (response.data.list == null) {
                    response.data.list = Collections.emptyList();
                }

                if (refresh) {
                    // The adapter and the empty-view binding are set up once, on the first
                    // successful refresh, so the empty view does not appear before any page has
                    // loaded.
                    if (mRecyclerView.getAdapter() == null) {
                        mRecyclerView.setAdapter(mAdapter);
                        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
                    }
                    
                    mAdapter.setNewData(response.data.list);
                    // A refresh clears the end-of-data flag, so load-more works again after a list
                    // has been exhausted.
                    mRefreshLayout.setNoMoreData(false);
                    mRefreshLayout.finishRefresh();
                } else {
                    mAdapter.appendData(response.data.list);
                    // A short page ends paging. A full page of exactly 20 rows leaves it open, and
                    // the next load-more can then return 0 rows, which also ends it.
                    if (response.data.list.size() < PAGE_SIZE) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                    mRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // On failure the list is left as it was; only the indicator that was started,
                // refresh or load-more, is closed.
                showToast(e.getMessage());
                if (refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }
}
