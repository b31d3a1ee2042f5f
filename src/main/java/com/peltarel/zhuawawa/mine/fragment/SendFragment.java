/*
 * Shows a paged two-column grid of MyChildItemBean.DataBean entries inside a pull-to-refresh
 * layout. The entries come from MineNetWorkHttp.getChildList with the first argument "0" and ten
 * entries per page. onViewCreated runs initData, which builds the list, header and click handlers
 * and requests page 1. It then runs initrefresh, which routes pull-down to refresh() and pull-up
 * to loadMore(). The loadmore field carries the next page number between these calls: a successful
 * page-1 load sets it to 2, and each non-empty appended page raises it by one.
 */
package com.peltarel.zhuawawa.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.fragment.BaseFragment;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.activity.MyChildDetailActivity;
import com.peltarel.zhuawawa.mine.adapter.AllChildAdapter;
import com.peltarel.zhuawawa.mine.bean.MyChildItemBean;
import com.peltarel.zhuawawa.mine.interfaces.MyChildListener;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

public class SendFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView mRv;
    /**
     * The binding sets this field and nulls it on unbind, which is why the load-more callbacks
     * test it before use.
     */
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    /**
     * Page that the next load-more asks for. It stays 1 until a page-1 request succeeds; for
     * example, once pages 1 and 2 are shown it is 3.
     */
    private int loadmore = 1;
    private AllChildAdapter mAdapter;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_child;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initrefresh();
    }

    public void initData() {
        mAdapter = new AllChildAdapter(getActivity());
        // Two entries per row.
        mRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        // Tapping an entry opens the detail screen and passes that entry's w_id under the key
        // "w_id".
        mAdapter.setListener(new MyChildListener() {
            @Override
            public void MyChildItemClick(MyChildItemBean.DataBean item, int pos) {
                Intent intent = new Intent(getActivity(), MyChildDetailActivity.class);
                intent.putExtra("w_id", item.w_id);
                startActivity(intent);
            }
        });
        mRv.setAdapter(mAdapter);

        mEmptyView.setActionButton(ResUtil.getString(R.string.text82), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK empties the current task before HomeActivity
                // starts, so Back does not return to this screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        EmptyRecyclerView.bind(mRv, mEmptyView);

        // Initial load of page 1. It replaces the adapter's data but does not stop any indicator,
        // because no refresh gesture is running yet.
        MineNetWorkHttp.get().getChildList("0", 1, 10, new HttpProtocol.Callback<MyChildItemBean>() {
            @Override
            public void onSuccess(MyChildItemBean myChildItemBean) {
                mAdapter.setNewData(myChildItemBean.data);
                loadmore = 2;
            }

            @Override
            public void onFailed(int exception, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Pull-down handler. It refetches page 1 and resets loadmore to 2 so paging restarts from the
     * top, and it stops the refresh indicator on both success and failure.
     */
    private void refresh() {
        MineNetWorkHttp.get().getChildList("0", 1, 10, new HttpProtocol.Callback<MyChildItemBean>() {
            @Override
            public void onSuccess(MyChildItemBean myChildItemBean) {
                mAdapter.setNewData(myChildItemBean.data);
                loadmore = 2;
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onFailed(int exception, ErrorMsgException e) {
                refreshLayout.finishRefreshing();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Pull-up handler. It requests page loadmore and appends the result to the existing entries.
     */
    private void loadMore() {
        MineNetWorkHttp.get().getChildList("0", loadmore, 10, new HttpProtocol.Callback<MyChildItemBean>() {
            @Override
            public void onSuccess(MyChildItemBean myChildItemBean) {
                // The view is gone once the user has left; nothing is left to update.
                if (refreshLayout == null) {
                    return;
                }
                // An empty page leaves loadmore unchanged, so the next pull asks for the same page
                // again; for example, page 4 is requested until it returns data.
                if (myChildItemBean.data.isEmpty()) {
                    showToast(getResources().getString(R.string.new_data));
                    refreshLayout.finishLoadmore();

                } else {
                    mAdapter.appendData(myChildItemBean.data);
                    // The counter advances only after a page was actually appended.
                    loadmore++;
                    refreshLayout.finishLoadmore();
                }

            }

            @Override
            public void onFailed(int exception, ErrorMsgException e) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadmore();
                showToast(e.getMessage());
            }
        });
    }

    private void initrefresh() {
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Each gesture waits 500 ms on a Handler tied to the current thread's Looper
                // before it starts the request. The refreshLayout used here is the parameter
                // passed in, which shadows the field.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.startRefresh();
                        refresh();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.startLoadMore();
                        loadMore();
                    }
                }, 500);

            }
        });
    }
}
