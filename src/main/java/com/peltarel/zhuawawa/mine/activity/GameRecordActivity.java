/*
 * Shows a paged list of the user's game records, with pull-to-refresh and load-more, and opens
 * GameDetailActivity for a tapped row. onCreate wires the list, the click handlers and the refresh
 * listener, requests a total that is passed to the adapter as its success count, and then triggers
 * the first refresh. Each refresh or load-more goes through loadData, which computes a page number
 * from the adapter's current size. On reply, loadData either replaces or appends the adapter data.
 * The adapter is attached to the RecyclerView, and the empty view bound, only on the first
 * successful refresh.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.ResUtil;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.adapter.GameRecordAdapter;
import com.peltarel.zhuawawa.mine.bean.GameRecordListBean;
import com.peltarel.zhuawawa.mine.bean.MyChildTopBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.Collections;

/**
 * 娃娃记录
 */
public class GameRecordActivity extends BaseActivity {
    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    WawaRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    private GameRecordAdapter mAdapter;
    /**
     * Page size sent to the server; a load-more reply shorter than this marks the list as having
     * no more data.
     */
    private static final int LIMIT = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);


        // The adapter is created here but set on the RecyclerView only in the first successful
        // refresh reply.
        mAdapter = new GameRecordAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            private final int divide = ResUtil.getResources().getDimensionPixelSize(R.dimen.normal_1dp);
            // A 20dp gap in pixels, applied below the first row only.
            private final int divide2 = ResUtil.getResources().getDimensionPixelSize(R.dimen.normal_20dp);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Only the row at adapter position 0 gets the bottom offset; every other row keeps
                // a zero rect.
                int position = parent.getChildAdapterPosition(view);
                // 第一条底部留出间距
                if (position == 0) {
                    outRect.set(0, 0, 0, divide2);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                                            @Override
                                            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int pos) {
                                                // A null item ends the click without opening
                                                // anything.
                                                GameRecordListBean.DataBean item = mAdapter.getItem(pos);
                                                if (item == null) {
                                                    return;
                                                }

                                                Intent intent = new Intent(getActivity(), GameDetailActivity.class);
                                                // The detail screen receives the record's hid under
                                                // the key "hid".
                                                intent.putExtra("hid", item.hid);
                                                startActivity(intent);
                                            }
                                        }

        );

        // The empty view's action button sends the user to the home screen.
        mEmptyView.setActionButton(ResUtil.getString(R.string.text82), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launch(getActivity());
            }
        });

        mRefreshLayout.setEnableLoadMore(true);
        // Both gestures share loadData: pull-down passes true to restart at page 1, and pull-up
        // passes false to fetch the next page.
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // Runs independently of the paged list. The total is handed to the adapter whenever it
        // arrives, and a failure is ignored.
        MineNetWorkHttp.get().getChildTop(new HttpProtocol.Callback<MyChildTopBean>() {
            @Override
            public void onSuccess(MyChildTopBean json) {
                if (json.data != null) {
                    mAdapter.setSuccessCount(json.data.total);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {

            }
        });

        // The first load goes through the refresh path so that the adapter and the empty view get
        // attached.
        loadData(true);
    }

    private void loadData(boolean refresh) {
        int page;
        if (refresh) {
            // 刷新, 重置一页
            page = 1;
        } else {
            // With LIMIT 10 and 20 rows loaded, page = (20+9)/10+1 = 3. With 25 rows it is
            // (25+9)/10+1 = 4, so a partly filled last page counts as complete and the next one is
            // requested.
            int size = mAdapter.getData().size();
            // 一页LIMIT条数据, 计算下一页页码
            page = (size + LIMIT - 1) / LIMIT + 1;
        }

        MineNetWorkHttp.get().getgamerecordlist(page, LIMIT, new HttpProtocol.Callback<GameRecordListBean>() {
            @Override
            public void onSuccess(GameRecordListBean json) {

                // A missing list is treated as empty, so the size check and the adapter calls
                // below never receive null.
                if (json.data == null) {
                    json.data = Collections.emptyList();
                }

                if (refresh) {
                    // The adapter is attached only once; later refreshes just replace its data.
                    if (mRecyclerView.getAdapter() == null) {
                        mRecyclerView.setAdapter(mAdapter);
                        EmptyRecyclerView.bind(mRecyclerView, mEmptyView);
                    }
                    mAdapter.setNewData(json.data);
                    // Resetting no-more-data re-enables load-more after an earlier load-more
                    // reached the end.
                    mRefreshLayout.setNoMoreData(false);
                    mRefreshLayout.finishRefresh();

                } else {
                    mAdapter.appendData(json.data);
                    // A short page means the server has no further records.
                    if (json.data.size() < LIMIT) {
                        mRefreshLayout.setNoMoreData(true);
                    }
                    mRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {

                // Whichever gesture started the load is finished, so the refresh layout stops its
                // indicator even on failure.
                showToast(error.getMessage());
                if (refresh) {
                    mRefreshLayout.finishRefresh();
                } else {
                    mRefreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_game_record;
    }
}
