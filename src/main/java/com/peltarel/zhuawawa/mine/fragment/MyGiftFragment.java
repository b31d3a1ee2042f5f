/*
 * Lists one category of gifts, chosen by the status given to the constructor, in a two-column grid
 * with pull-to-refresh and load-more. Views are bound and set up in onCreateView, and onVisible
 * starts the refresh; the refresh listener requests pages through getData. The page and
 * loadingMore fields, set by the listener and read in the callbacks, decide whether a response
 * replaces or extends the list. After a fresh first page, and whenever the adapter reports a
 * selection change, getChoose hands the checked gifts to MyGiftActivity.
 */
package com.peltarel.zhuawawa.mine.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.activity.MyGiftActivity;
import com.peltarel.zhuawawa.mine.adapter.MyGiftAdapter;
import com.peltarel.zhuawawa.mine.bean.ConvertListBean;
import com.peltarel.zhuawawa.mine.bean.GiftDataBean;
import com.peltarel.zhuawawa.mine.fragment.base.LazyFragment;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;

import java.util.ArrayList;
import java.util.List;

public class MyGiftFragment extends LazyFragment {

    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.trflayout)
    public TwinklingRefreshLayout mTrflayout;
    MyGiftAdapter mAdapter;
    private String flag;
    /**
     * Next page to request. It advances only when a response has at least one item, and a
     * pull-down sets it back to 1.
     */
    private int page = 1;
    /**
     * True while the running request was started by load-more.
     */
    private boolean loadingMore;

    /**
     * flag keeps the category's status and becomes the first argument of getConvertList; when flag
     * is null, getData sends nothing and neither callback runs.
     */
    @SuppressLint("ValidFragment")
    public MyGiftFragment(GiftDataBean dataBean) {
        flag = dataBean.status;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_gift;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views must be bound before initRefresh and initRecyclerView, because both use the bound
        // fields.
        ButterKnife.bind(this, view);
        initRefresh();
        initRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * 初始化我的礼品Recyclerview.
     */
    private void initRecyclerView() {
        mAdapter = new MyGiftAdapter(getActivity(), getContext());
        mAdapter.setSelectedListener(new MyGiftAdapter.SelectedListener() {
            @Override
            public void selected() {
                getChoose();
            }
        });
        mRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRv.setAdapter(mAdapter);
    }

    /**
     * 初始化刷新控件.
     */
    private void initRefresh() {
        ProgressLayout header = new ProgressLayout(getActivity());
        header.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        mTrflayout.setHeaderView(header);
        mTrflayout.setFloatRefresh(true);
        mTrflayout.setEnableOverScroll(false);
        mTrflayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 1;
                loadingMore = false;
                getData(String.valueOf(page));
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page is not reset here, so the request is for whatever page the last non-empty
                // response advanced to.
                loadingMore = true;
                getData(String.valueOf(page));
            }
        });
    }

    /**
     * 请求某种分类的礼品数据.
     *
     * @param pages
     */
    public void getData(String pages) {
        if (flag != null) {
            MineNetWorkHttp.get().getConvertList(flag, pages, "10", new HttpProtocol.Callback<ConvertListBean>() {
                @Override
                public void onSuccess(ConvertListBean convertListBean) {
                    // The view is gone once the user has left; nothing is left to update.
                    if (mTrflayout == null) {
                        return;
                    }
                    // This is decided by the fields, not the pages argument. Page 1 outside
                    // load-more replaces the list and ends the refresh. Anything else appends and
                    // ends load-more.
                    if (page == 1 && !loadingMore) {
                        mAdapter.setNewData(convertListBean.data);
                        mTrflayout.finishRefreshing();
                        // Reports the selection again after the list is replaced, so the activity
                        // receives the selection of the new data.
                        getChoose();
                    } else {
                        mAdapter.appendData(convertListBean.data);
                        mTrflayout.finishLoadmore();
                    }
                    // Trace: a refresh gets 10 items and page goes from 1 to 2; load-more asks for
                    // 2, appends, and page becomes 3; an empty page shows the toast and leaves
                    // page at 3. If a refresh returns nothing, page stays 1 and the next load-more
                    // appends page 1.
                    if (convertListBean.data.size() > 0) {
                        page += 1;
                    } else {
                        showToast(getResources().getString(R.string.no_more_data));
                    }
                }

                @Override
                public void onFailed(int i, ErrorMsgException e) {
                    if (mTrflayout == null) {
                        return;
                    }
                    // Same branch test as on success, so the animation that is running is the one
                    // that ends.
                    if (page == 1 && !loadingMore) {
                        mTrflayout.finishRefreshing();
                    } else {
                        mTrflayout.finishLoadmore();
                    }
                    showToast(e.getMessage());
                }
            });
        }
    }

    @Override
    protected void onVisible() {
        // No request is sent here directly; loading page 1 relies on the refresh listener set in
        // initRefresh.
        mTrflayout.startRefresh();
    }

    /**
     * Scans the whole adapter list, across all loaded pages, for items with isCheck set and passes
     * them to the host, which must be MyGiftActivity. With nothing checked, it passes an empty
     * list.
     */
    public void getChoose() {
        List<ConvertListBean.DataBean> data = mAdapter.getData();
        List<ConvertListBean.DataBean> selectedList = new ArrayList<>();
        for (ConvertListBean.DataBean convertBean : data) {
            if (convertBean.isCheck) {
                selectedList.add(convertBean);
            }
        }

        //然后将被选中的礼品传递给MyGiftActivity
        ((MyGiftActivity) getActivity()).getChoose(selectedList);
    }
}
