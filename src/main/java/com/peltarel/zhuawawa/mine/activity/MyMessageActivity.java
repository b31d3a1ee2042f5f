/*
 * Shows the user's messages as a paged RecyclerView with pull-to-refresh and load-more on a
 * TwinklingRefreshLayout. onCreate wires the title bar, refresh header and list. It then sends a
 * request to update unread messages and loads page 1 with 10 items. The loadmore field is the next
 * page number, shared by the three loaders: initData and refresh reset it to 2 once page 1 lands,
 * and loadMore requests that page and advances it only when items come back. The adapter is
 * attached and bound to the empty view on the first successful response, not at creation.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.graphics.Rect;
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

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.adapter.MyMessageAdapter;
import com.peltarel.zhuawawa.mine.bean.MessageCenterBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

public class MyMessageActivity extends BaseActivity {


    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    private MyMessageAdapter mAdapter;
    /**
     * Next page to request; after pages 1, 2 and 3 have loaded successfully it holds 4.
     */
    private int loadmore=1;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initRefresh();
        mAdapter = new MyMessageAdapter();
        mAdapter.setParentContext(MyMessageActivity.this.getApplicationContext());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // With 0 dp this offset is 0 px, so rows sit flush against each other.
            private int dividerH = DensityUtil.dp2px(MyMessageActivity.this, 0);
            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                // Only rows after the first get a top offset, so any gap appears between rows and
                // never above the list.
                if (itemPosition > 0) {
                    outRect.top = dividerH;
                } else {
                    outRect.top = 0;
                }
            }
        });

        // Issued before the first page request; its result is ignored in both callbacks.
        updateUnreadMessage();
        initData();
    }

    private void initData() {

        MineNetWorkHttp.get().getMyMessageList(1,10, new HttpProtocol.Callback<MessageCenterBean>() {
            @Override
            public void onSuccess(MessageCenterBean messageCenterBean) {

                // The adapter is attached lazily, and the null check keeps EmptyRecyclerView.bind
                // from running again on later successes here or in refresh.
                if (mRecyclerView.getAdapter() == null) {
                    mRecyclerView.setAdapter(mAdapter);
                    EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
                }
                // setNewData replaces the whole list with page 1.
                mAdapter.setNewData(messageCenterBean.data);
                // page 1 is loaded, so the next load continues with page 2
                loadmore=2;

            }

            @Override
            public void onFailed(int code, ErrorMsgException errorMsgException) {

                // On failure the list keeps whatever adapter state it had; if no load has
                // succeeded yet it has no adapter until a refresh succeeds.
                showToast(errorMsgException.getMessage());
            }
        });
    }


    /**
     * Reloads page 1 like initData, but also closes the refresh header on both outcomes, which
     * otherwise stays open.
     */
    private void refresh(){
        MineNetWorkHttp.get().getMyMessageList(1,10, new HttpProtocol.Callback<MessageCenterBean>() {

            @Override
            public void onSuccess(MessageCenterBean messageCenterBean) {
                if (mRecyclerView.getAdapter() == null) {
                    mRecyclerView.setAdapter(mAdapter);
                    EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
                }
                mAdapter.setNewData(messageCenterBean.data);
                loadmore=2;
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onFailed(int i, ErrorMsgException e) {

                refreshLayout.finishRefreshing();
                showToast(e.getMessage());
            }
        });
    }
    /**
     * Requests the page in loadmore; an empty page shows a toast and leaves the counter unchanged,
     * so the next pull asks for the same page again.
     */
    private void loadMore(){
        MineNetWorkHttp.get().getMyMessageList(loadmore,10, new HttpProtocol.Callback<MessageCenterBean>() {

            @Override
            public void onSuccess(MessageCenterBean messageCenterBean) {

                if (messageCenterBean.data.isEmpty()) {
                    showToast(getResources().getString(R.string.new_data));
                    refreshLayout.finishLoadmore();
                } else {
                    mAdapter.appendData(messageCenterBean.data);
                    // Advanced only after items are appended, e.g. page 2 appended moves the
                    // counter to 3.
                    loadmore++;
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailed(int i, ErrorMsgException e) {
                // A failed page leaves loadmore unchanged, so the next load-more retries that
                // page.
                refreshLayout.finishLoadmore();
                showToast(e.getMessage());
            }
        });
    }
    /**
     * Configures the header and routes pull-down and pull-up gestures to refresh and loadMore.
     */
    private void initRefresh() {

        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.end_pink_blue,R.color.start_pink);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);//启用浮动刷新
        // Over-scroll is turned off so the list does not bounce past its ends.
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The Handler is created on the main thread, so refresh runs there 500 ms after
                // the gesture.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        refresh();
                    }
                },500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Same 500 ms delay before loading the next page.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.startLoadMore();//开启加载更多
                        loadMore();//加载更多方法，自已封装
                    }
                },500);

            }
        });

    }
    /**
     * Sends the update request with both callbacks empty, so a failure is silent.
     */
    private void updateUnreadMessage(){
        MineNetWorkHttp.get().updateUnreadMessage(new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean baseBean) {

            }

            @Override
            public void onFailed(int i, ErrorMsgException e) {

            }
        });
    }
}
