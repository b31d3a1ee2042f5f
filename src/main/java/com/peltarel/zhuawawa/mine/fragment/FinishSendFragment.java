/*
 * Shows a two-column grid of items fetched by MineNetWorkHttp.getChildList with "2" as its first
 * argument, with pull-to-refresh and load-more from a TwinklingRefreshLayout. onViewCreated sets
 * up the adapter, refresh header, click handlers and empty view and requests page 1, then installs
 * the refresh listener. The field loadmore is the shared page cursor: a successful page-1 load
 * sets it to 2, and each non-empty load-more raises it by one. Tapping an item opens
 * MyChildDetailActivity with its w_id, and the empty view's button restarts HomeActivity in a new
 * task.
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

public class FinishSendFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    public TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    private AllChildAdapter mAdapter;

    /**
     * Next page for loadMore to request. It stays 1 until a page-1 request succeeds, so if the
     * first load fails, a load-more fetches page 1 and appends it.
     */
    private int loadmore = 1;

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

    private void initData() {
        mAdapter = new AllChildAdapter(getActivity());

        mRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));

        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.end_pink_blue,R.color.start_pink);
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);

        mAdapter.setListener(new MyChildListener() {
            @Override
            public void MyChildItemClick(MyChildItemBean.DataBean bean, int pos) {
                Intent mIntent = new Intent(getActivity(), MyChildDetailActivity.class);
                // The detail screen receives only the item's w_id, under the key "w_id".
                mIntent.putExtra("w_id",bean.w_id);
                startActivity(mIntent);
            }
        });
        mRv.setAdapter(mAdapter);
        mEmptyView.setActionButton(ResUtil.getString(R.string.text82), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(getActivity(), HomeActivity.class);
                // NEW_TASK together with CLEAR_TASK discards the activities of the current task,
                // so HomeActivity becomes the only screen and back does not return here.
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(mIntent);
            }
        });
        EmptyRecyclerView.bind(mRv, mEmptyView);

        // Initial load of page 1, with 10 as the third argument as in every call here. Success
        // replaces the adapter data and points loadmore at page 2; failure only shows a toast,
        // because nothing here started the refresh animation.
        MineNetWorkHttp.get().getChildList("2",1,10, new HttpProtocol.Callback<MyChildItemBean>() {
            @Override
            public void onSuccess(MyChildItemBean myChildItemBean) {
                mAdapter.setNewData(myChildItemBean.data);
                loadmore = 2;
            }

            @Override
            public void onFailed(int i, ErrorMsgException e) {
                showToast(e.getMessage());
            }
        });


    }

    /**
     * Reloads page 1 after a pull-down and resets loadmore to 2; for example, after pages 2 and 3
     * have loaded it is 4 and drops back to 2. Both callbacks end the refresh animation.
     */
    private void refresh(){
        MineNetWorkHttp.get().getChildList("2",1,10, new HttpProtocol.Callback<MyChildItemBean>() {
            @Override
            public void onSuccess(MyChildItemBean myChildItemBean) {
                mAdapter.setNewData(myChildItemBean.data);
                loadmore = 2;
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onFailed(int i, ErrorMsgException e) {
                refreshLayout.finishRefreshing();
                showToast(e.getMessage());
            }
        });
    }

    private void loadMore(){
        // The page is read once when the request is sent; on success the field itself is raised,
        // not this copy.
        int lod = loadmore;
        MineNetWorkHttp.get().getChildList("2",lod,10, new HttpProtocol.Callback<MyChildItemBean>() {
            @Override
            public void onSuccess(MyChildItemBean myChildItemBean) {
                // The view is gone once the user has left; nothing is left to update.
                if (refreshLayout == null) {
                    return;
                }

                // An empty page marks the end of the list: loadmore is left unchanged, so the next
                // load-more asks for the same page again.
                if (myChildItemBean.data.isEmpty()) {
                    showToast(getResources().getString(R.string.new_data));
                    refreshLayout.finishLoadmore();
                }else {
                    mAdapter.appendData(myChildItemBean.data);
                    // Trace: with loadmore at 2, a request for page 2 that returns items moves it
                    // to 3.
                    loadmore = loadmore + 1;
                    refreshLayout.finishLoadmore();
                }

            }

            @Override
            public void onFailed(int i, ErrorMsgException e) {
                if (refreshLayout == null) {
                    return;
                }
                refreshLayout.finishLoadmore();
                showToast(e.getMessage());
            }
        });
    }

    /**
     * Both gestures wait 500 ms on a Handler tied to the calling thread's looper before sending
     * the request. Inside the listener, refreshLayout is the callback parameter, which shadows the
     * field.
     */
    private void initrefresh() {

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.startRefresh();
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
