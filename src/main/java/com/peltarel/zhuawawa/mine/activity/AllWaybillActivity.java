/*
 * Lists the user's waybills in pages of ten, with pull-to-refresh and load-more, and lets the user
 * confirm receipt of an item. onCreate calls getData first because it creates mAdapter, which
 * sureGet and the refresh callbacks depend on. A page counter, loadmore, names the next page to
 * fetch: refresh reloads page 1 and sets it to 2, while each non-empty load-more appends that page
 * and advances the counter. Confirming receipt opens a dialog, then calls the server with the
 * item's waybill number, and on success updates the row locally instead of reloading the list.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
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
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.adapter.AllWayBillAdapter;
import com.peltarel.zhuawawa.mine.bean.AllWayBillBean;
import com.peltarel.zhuawawa.mine.interfaces.SureGetGiftLinstener;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

public class AllWaybillActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private AllWayBillAdapter mAdapter;
    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Next page number for loadMore. It is only advanced after a page comes back with items.
     */
    private int loadmore = 1;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_all_waybill;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);

        getData();
        initrefresh();
        sureGet();
    }

    private void sureGet() {
        // The listener receives a row item and its position. Only the item is used, for its
        // waybill number and status.
        mAdapter.setListener(new SureGetGiftLinstener() {

            @Override
            public void sureGet(AllWayBillBean.DataBean item, int position) {

                AlertDialog.Builder builder = new AlertDialog.Builder(AllWaybillActivity.this);
                builder.setMessage(R.string.text18);
                // The negative button only closes the dialog and leaves the waybill unchanged.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                // 设置positive按钮（OK按钮）
                builder.setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        MineNetWorkHttp.get().sureGet(item.waybillno, new HttpProtocol.Callback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean testBean) {
                                // Updates only the local copy to status "3" and redraws every row,
                                // so the change shows without another request. If the server call
                                // fails, the item keeps its old status.
                                item.setStatus("3");
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailed(int code, ErrorMsgException e) {
                                showToast(e.getMessage());
                            }
                        });
                    }
                });
                builder.show();
            }
        });
    }

    public void getData() {
        mAdapter = new AllWayBillAdapter(this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRv, mEmptyView);
        // Shows the refresh header while the first page loads; both callbacks close it with
        // finishRefreshing.
        refreshLayout.startRefresh();
        // Requests page 1 with ten items and an empty first argument, the same query that refresh
        // and loadMore send.
        MineNetWorkHttp.get().getAllWayBillList("", 1, 10, new HttpProtocol.Callback<AllWayBillBean>() {
            @Override
            public void onSuccess(AllWayBillBean testBean) {
                refreshLayout.finishRefreshing();
                // An empty first page only adds a toast; the empty data is still set below, so the
                // list is cleared.
                if (testBean.data.size() == 0) {
                    showToast(getString(R.string.text56));
                }
                mAdapter.setNewData(testBean.data);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                refreshLayout.finishRefreshing();
                showToast(e.getMessage());
            }
        });
    }

    private void refresh() {
        MineNetWorkHttp.get().getAllWayBillList("", 1, 10, new HttpProtocol.Callback<AllWayBillBean>() {
            @Override
            public void onSuccess(AllWayBillBean testBean) {
                refreshLayout.finishRefreshing();
                mAdapter.setNewData(testBean.data);
                // Page 1 is now on screen, so the next load-more starts at page 2. For example, a
                // refresh followed by two non-empty load-mores fetches pages 2 and 3 and leaves
                // loadmore at 4.
                loadmore = 2;
                refreshLayout.finishRefreshing();
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                refreshLayout.finishRefreshing();
                refreshLayout.finishRefreshing();
                showToast(e.getMessage());

            }
        });
    }


    private void loadMore() {
        MineNetWorkHttp.get().getAllWayBillList("", loadmore, 10, new HttpProtocol.Callback<AllWayBillBean>() {
            @Override
            public void onSuccess(AllWayBillBean testBean) {
                // An empty page means there is nothing more to load. loadmore is left unchanged,
                // so a later attempt asks for the same page again.
                if (testBean.data.isEmpty()) {
                    showToast(getResources().getString(R.string.new_data));
                    refreshLayout.finishLoadmore();
                } else {
                    mAdapter.appendData(testBean.data);
                    loadmore = loadmore + 1;

                    refreshLayout.finishLoadmore();
                }

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                refreshLayout.finishLoadmore();
                showToast(e.getMessage());

            }
        });
    }

    private void initrefresh() {

        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        refreshLayout.setHeaderView(header);
        //浮动(悬浮)刷新头部
        refreshLayout.setFloatRefresh(true);
        // Over-scroll is turned off so the list does not bounce past its ends.
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                //"执行刷新操作~"
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 500);

            }

            /**
             * 加载更多
             */
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Calls startLoadMore before fetching. loadMore's callbacks end it with
                        // finishLoadmore on success, on an empty page and on failure.
                        refreshLayout.startLoadMore();
                        loadMore();
                    }
                }, 500);

            }
        });

    }
}
