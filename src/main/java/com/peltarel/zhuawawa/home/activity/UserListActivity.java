/*
 * Shows a paged, pull-to-refresh list of the users tied to one room, and opens a user's profile
 * when a row is tapped. The room id arrives as an intent extra written by newIntent and read back
 * in onCreate, so both must use the same "room_id" key. onCreate sets up the list and then calls
 * getDatas(true) for the first page. The pull-down and load-more gestures call getDatas again; it
 * shares mCurrentPage across requests and either replaces or appends the adapter data depending on
 * the gesture.
 */
package com.peltarel.zhuawawa.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.adapter.UserlistAdapter;
import com.peltarel.zhuawawa.home.bean.AudienceListBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class UserListActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    WawaRefreshLayout mRefreshLayout;

    /**
     * Last page requested. It is reset to 1 on each pull-down and rolled back when a load-more
     * fails.
     */
    int mCurrentPage;
    UserlistAdapter mAdapter;
    private String mRoomId;

    /**
     * Builds the launch intent; the room id given here becomes the filter for every audience
     * request this screen makes.
     */
    public static Intent newIntent(Activity activity, String roomId) {
        Intent intent = new Intent(activity, UserListActivity.class);
        intent.putExtra("room_id", roomId);
        return intent;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);

        // Must be read before getDatas runs, since the first request sends it.
        mRoomId = getIntent().getStringExtra("room_id");

        initRecyclerView();
        getDatas(true);
    }

    private void initRecyclerView() {
        mAdapter = new UserlistAdapter(this);
        // Looks up the row's bean by its position and opens the profile for that bean's user_id.
        mAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, BaseRecyclerAdapter.CommonHolder holder, int position) {
                AudienceListBean.DataBean dataBean = mAdapter.getItem(position);
                startActivity(UserInformationActivity.newIntent(getActivity(), dataBean.user_id));
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);

        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getDatas(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDatas(false);
            }
        });

        // Ties the list to the layout's empty view.
        EmptyRecyclerView.bind(mRv, findViewById(R.id.empty_view));
    }

    /**
     * pullDown true fetches page 1 and replaces the list; false fetches the next page of 20 and
     * appends it.
     */
    public void getDatas(final boolean pullDown) {
        // Example: after pages 1 and 2 have loaded, a load-more asks for page 3, while a pull-down
        // goes back to 1.
        mCurrentPage = pullDown ? 1 : mCurrentPage + 1;
        CommonProto.get().game_audience(mCurrentPage, 20,
                mRoomId,
                new HttpProtocol.Callback<AudienceListBean>() {
                    @Override
                    public void onSuccess(AudienceListBean data) {
                        if (pullDown) {
                            mAdapter.setNewData(data.data);
                            mRefreshLayout.finishRefresh();
                        } else {
                            mAdapter.appendData(data.data);
                            mRefreshLayout.finishLoadMore();

                            // An empty or null page only shows a toast; the page counter stays
                            // advanced.
                            if (data.data == null || data.data.size() == 0) {
                                showOneToast(R.string.no_more_data);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        if (pullDown) {
                            // Each branch ends only the gesture that started it, so the spinner
                            // stops even when the request fails.
                            mRefreshLayout.finishRefresh();
                        } else {
                            // Undoes the increment so the next load-more retries the same page;
                            // for example, a failed page 3 sets the counter back to 2.
                            mCurrentPage--;
                            mRefreshLayout.finishLoadMore();
                        }
                    }
                });
    }
}
