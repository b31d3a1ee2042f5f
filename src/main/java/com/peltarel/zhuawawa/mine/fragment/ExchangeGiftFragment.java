/*
 * Lists, ten per page, what getSameGfitList returns for the gift held by the host
 * GiftDetailsActivity, with pull-to-refresh and pull-up loading. Both gestures call getData, which
 * reads the gift id from the host, requests the page held in page, and then replaces or appends
 * the adapter data. page is the only state shared across requests: a refresh resets it to 1, and
 * each non-empty reply moves it past the page that was asked for. startRefresh runs once the views
 * exist, so the first page loads without a gesture.
 */
package com.peltarel.zhuawawa.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.fragment.BaseFragment;
import com.peltarel.zhuawawa.mine.activity.GiftDetailsActivity;
import com.peltarel.zhuawawa.mine.adapter.ExchangeGitFmAdapter;
import com.peltarel.zhuawawa.mine.bean.SameGfitListBean;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

/**
 * 兑换记录Fragment: the users who exchanged the gift that GiftDetailsActivity shows, ten per page.
 */
public class ExchangeGiftFragment extends BaseFragment {

    /**
     * Page size, passed as text because the request takes string arguments.
     */
    private static final String SIZE = "10";

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.trflayout)
    TwinklingRefreshLayout mTrflayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    private ExchangeGitFmAdapter mAdapter;
    /**
     * Next page to fetch: 1 after a refresh, advanced by each non-empty page.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_exchange_gift;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAdapter = new ExchangeGitFmAdapter(this);
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mAdapter);
        EmptyRecyclerView.bind(mRv, mEmptyView);

        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        mTrflayout.setHeaderView(header);
        mTrflayout.setFloatRefresh(true);
        mTrflayout.setEnableOverScroll(false);
        mTrflayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                getData();
            }
        });
        mTrflayout.startRefresh();
    }

    /**
     * The host has loaded the gift before it adds this tab, so getGiftBean() is set.
     */
    private void getData() {
        // Copies page so that the reply is handled for the page it requested, not for whatever
        // page holds when the reply arrives.
        final int requested = page;
        // Casts the host to GiftDetailsActivity; attached to any other activity, this throws
        // ClassCastException.
        String giftId = ((GiftDetailsActivity) getActivity()).getGiftBean().id;
        MineNetWorkHttp.get().getSameGfitList(giftId, String.valueOf(requested), SIZE, new HttpProtocol.Callback<SameGfitListBean>() {
            @Override
            public void onSuccess(SameGfitListBean bean) {
                // Page 1 replaces the adapter's data instead of appending to it.
                if (requested == 1) {
                    mAdapter.setNewData(bean.data);
                    mTrflayout.finishRefreshing();
                    // A load-more after an empty first page also asks for page 1.
                    mTrflayout.finishLoadmore();
                } else {
                    mAdapter.appendData(bean.data);
                    mTrflayout.finishLoadmore();
                }
                // A null or empty page leaves page unchanged, so the next load-more asks for that
                // same page again; for example, an empty page 3 keeps page at 3. Only pages after
                // the first show the no-more-data toast.
                if (bean.data != null && !bean.data.isEmpty()) {
                    page = requested + 1;
                } else if (requested != 1) {
                    showToast(getString(R.string.no_more_data));
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // A failure also leaves page unchanged, so the next gesture retries that page, and
                // both finish calls stop whichever spinner is running.
                showToast(e.getMessage());
                mTrflayout.finishRefreshing();
                mTrflayout.finishLoadmore();
            }
        });
    }
}
