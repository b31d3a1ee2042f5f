/*
 * Lists the user's exchange records page by page, with pull-to-refresh and load-more. Both
 * gestures go through getData. getData uses the page field to decide whether to replace or append
 * the list, and moves page forward only when a page comes back with items. The first load is
 * started by calling startRefresh at the end of onCreate.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.adapter.ExchangeGitNotesAdapter;
import com.peltarel.zhuawawa.mine.bean.GetConvertListBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

public class ExchangeNotesActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.twinkLy)
    TwinklingRefreshLayout mTwinkLy;
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    /**
     * The next page to request; it is reset to 1 on refresh and grows by one after each non-empty
     * response.
     */
    private int page = 1;
    ExchangeGitNotesAdapter mAdapter;
    private EmptyRecyclerView mEmptyRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        mAdapter=new ExchangeGitNotesAdapter(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        mEmptyRecyclerView = EmptyRecyclerView.bind(mRv, mEmptyView);
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        mTwinkLy.setHeaderView(headerView);
        mTwinkLy.setFloatRefresh(true);
        mTwinkLy.setEnableOverScroll(false);
        mTwinkLy.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The reset has to happen before the request, because the callback checks page ==
                // 1 to decide whether to replace the list.
                page=1;
                getData(String.valueOf(page));
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more reuses the current page value without changing it; only a non-empty
                // reply moves it forward.
                getData(String.valueOf(page));
            }
        });
        // Starts the first load by triggering the refresh path.
        mTwinkLy.startRefresh();

    }

    /**
     * The page parameter is only the request argument. The callback reads the field of the same
     * name through ExchangeNotesActivity.this to choose between replacing and appending.
     */
    public void getData(String page) {
        MineNetWorkHttp.get().getConvertList(page, "4", new HttpProtocol.Callback<GetConvertListBean>() {
            @Override
            public void onSuccess(GetConvertListBean bean) {
                if (ExchangeNotesActivity.this.page == 1) {
                    mAdapter.setNewData(bean.data);
                } else {
                    mAdapter.appendData(bean.data);
                }
                // For example: refresh loads page 1 with items, so page becomes 2. A load-more
                // then gets an empty page, so page stays at 2 and the next pull retries page 2.
                if (bean.data.size() > 0) {
                    ExchangeNotesActivity.this.page += 1;
                }
                // Both finish calls are made whichever gesture started the request, so each
                // indicator is always closed.
                mTwinkLy.finishLoadmore();
                mTwinkLy.finishRefreshing();
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {

                showToast(error.getMessage());
                mTwinkLy.finishLoadmore();
                mTwinkLy.finishRefreshing();
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_excheange_notes;
    }
}
