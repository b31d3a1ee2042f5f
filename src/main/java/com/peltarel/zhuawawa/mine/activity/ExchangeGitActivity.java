/*
 * Shows the list of gifts that can be exchanged, along with a banner image and an info text, with
 * pull-to-refresh and paged loading of 10 items at a time. onCreate builds the image loader and
 * the adapter, then sets up refresh, starts the first loads and wires the click handlers.
 * initData, refresh and loadMore all call giftConverList and share the loadmore page counter. A
 * successful exchange from the dialog calls refresh, which reloads the list from page 1.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.mine.adapter.ExchangeGitAdapter;
import com.peltarel.zhuawawa.mine.bean.BodyNumListBean;
import com.peltarel.zhuawawa.mine.bean.GetGiftListBean;
import com.peltarel.zhuawawa.mine.bean.KnowBean;
import com.peltarel.zhuawawa.mine.interfaces.ExchangeScuessListener;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.widget.DialogExchangeGift;

public class ExchangeGitActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.rv)
    RecyclerView mRv;
    ExchangeGitAdapter mAdapter;
    @BindView(R.id.twinkLy)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Shared by every banner load: it shows the small banner placeholder, turns off the fade-in
     * animation and caches all image data on disk.
     */
    private DrawableRequestBuilder<String> mRequestBuilder;
    @BindView(R.id.img_exchange)
    ImageView mImgExchange;
    /**
     * Holds the info text from getKnow, which is passed to ExchangeDetailActivity when the banner
     * is tapped; it stays null until that request succeeds.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestBuilder = GlideUtil.getRequestManager(getActivity())
                .fromString()
                .placeholder(R.drawable.default_small_banner)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        mTitleBar.leftExit(this);
        mAdapter = new ExchangeGitAdapter(this, this);
        mRv.setLayoutManager(new LinearLayoutManager(this));
        mRv.setAdapter(mAdapter);
        // initEvent must run after mAdapter is created, because it registers the item listener on
        // it.
        initrefresh();
        initData();
        initEvent();
    }

    private void initrefresh() {
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.end_pink_blue, R.color.start_pink);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Waits 500 ms before reloading, so the refresh header stays visible for a moment
                // before the network call starts.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refresh();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Asks for the page held in loadmore; the request itself is also posted
                        // 500 ms after the gesture.
                        refreshLayout.startLoadMore();
                        loadMore();
                    }
                }, 500);
            }
        });
    }

    private void initData() {
        // The banner request and the first page request run independently, so either one can fail
        // without blocking the other.
        MineNetWorkHttp.get().getKnow(new HttpProtocol.Callback<KnowBean>() {
            @Override
            public void onSuccess(KnowBean bean) {

                // A null response leaves the banner showing its placeholder and leaves content
                // unset.
                if (bean != null) {
                    mRequestBuilder.load(bean.data.pic).into(mImgExchange);
                    content=bean.data.content;
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                showToast(error.getMessage());
            }
        });
        // Starts from page 1; a successful response replaces the adapter's data and moves loadmore
        // to 2, which is the next page loadMore will request.
        loadmore = 1;
        MineNetWorkHttp.get().giftConverList(loadmore, 10, new HttpProtocol.Callback<GetGiftListBean>() {
            @Override
            public void onSuccess(GetGiftListBean bean) {

                mAdapter.setNewData(bean.data);
                loadmore++;
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                showToast(error.getMessage());
            }
        });
    }


    /**
     * The next page number to request from giftConverList. Only a successful, non-empty response
     * advances it.
     */
    private int loadmore = 1;

    public void initEvent() {
        mAdapter.setExchangeGiftLsitener(new ExchangeGitAdapter.ExchangeGiftListener() {
            @Override
            public void details(GetGiftListBean.DataBean bean, int position) {
                Intent intent = new Intent(ExchangeGitActivity.this, GiftDetailsActivity.class);
                intent.putExtra("gift_deatile", bean);
                startActivity(intent);
            }

            @Override
            public void exchange(GetGiftListBean.DataBean bean, int position) {
                // A new dialog is made for each tap, but it is shown only once the body count for
                // this gift id arrives; on failure the user sees just a toast.
                final DialogExchangeGift dialogExchangeGift = new DialogExchangeGift(ExchangeGitActivity.this);
                MineNetWorkHttp.get().getBodyNum(bean.id, new HttpProtocol.Callback<BodyNumListBean>() {
                    @Override
                    public void onSuccess(BodyNumListBean content) {
                        dialogExchangeGift.show();
                        dialogExchangeGift.updateView(content);
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException error) {
                        showToast(error.getMessage());
                    }
                });

                // This listener is attached right away, before the network reply, so it is already
                // in place whenever the dialog reports a successful exchange.
                dialogExchangeGift.setExchangeListener(new ExchangeScuessListener() {
                    @Override
                    public void ExchangeScuess() {
                        // Reloads from page 1 so the list reflects the exchange that just
                        // happened.
                        refresh();
                    }
                });
            }
        });
        // The title bar's right text opens the exchange history screen.
        mTitleBar.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ExchangeNotesActivity.class);
            }
        });
    }

    /**
     * Resets paging and replaces the whole list; the refresh header is closed on both success and
     * failure so the spinner cannot hang.
     */
    private void refresh() {
        loadmore = 1;
        MineNetWorkHttp.get().giftConverList(loadmore, 10, new HttpProtocol.Callback<GetGiftListBean>() {
            @Override
            public void onSuccess(GetGiftListBean bean) {

                mAdapter.setNewData(bean.data);
                loadmore++;
                refreshLayout.finishRefreshing();

            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                refreshLayout.finishRefreshing();
                showToast(error.getMessage());
            }
        });
    }

    private void loadMore() {

        MineNetWorkHttp.get().giftConverList(loadmore, 10, new HttpProtocol.Callback<GetGiftListBean>() {
            @Override
            public void onSuccess(GetGiftListBean bean) {

                // An empty page means the end of the list, so loadmore is not advanced and the
                // next pull asks for the same page again. For example, with loadmore at 3 and an
                // empty reply, the next pull still requests page 3.
                if (bean.data.isEmpty()) {
                    showToast(getResources().getString(R.string.new_data));
                    refreshLayout.finishLoadmore();
                } else {
                    mAdapter.appendData(bean.data);
                    loadmore++;
                    refreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                refreshLayout.finishLoadmore();
                showToast(error.getMessage());
            }
        });
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_excheange_git;
    }

    /**
     * The switch has a single case, because only img_exchange is bound to this handler.
     */
    @OnClick(R.id.img_exchange)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_exchange:
                startActivity(ExchangeDetailActivity.newIntent(this, content));
                break;
        }
    }
}
