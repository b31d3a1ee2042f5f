/*
 * Lists the user's offer cards with pull-to-refresh and load-more, a help card toggled from the
 * title bar, and an empty view whose button opens the home screen. initView wires all of this and
 * ends with autoRefresh, which starts the first load through the same listener as a manual pull.
 * When the activity is started with the isPayCome extra set to true, tapping a card returns its
 * id, notice id and name to the caller with RESULT_OK and closes the screen; otherwise taps do
 * nothing. Refresh and load-more send the same card request, but only a refresh puts the result
 * into the adapter.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.EmptyView;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.rv_tool.EmptyRecyclerView;

import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.refresh.WawaRefreshLayout;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.peltarel.zhuawawa.mine.network.OfferCardBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class OfferCardActivity extends BaseActivity {

    @BindView(com.minenia.luckywawa.R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    WawaRefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;
    @BindView(R.id.help_miss_btn)
    Button isShowHelpBtn;
    @BindView(R.id.help_cv)
    CardView helpCv;
    /**
     * Tracks whether help is shown; both click listeners flip it.
     */
    private boolean isShowHelp = false;
    private OfferCardAdapter mAdapter;
    /**
     * Set from the launching intent; it decides whether a tapped card is returned to the caller.
     */
    private boolean isPayCome;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_offer_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Read after initView is safe because the item listener checks this flag only when a card
        // is tapped.
        isPayCome = getIntent().getBooleanExtra("isPayCome",false);
    }

    private void initView() {
        mTitleBar.leftExit(this);
        mTitleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning help off from the title bar hides only the dismiss button; the card is
                // hidden by the button's own listener.
                isShowHelp = !isShowHelp;
                if (isShowHelp) {
                    isShowHelpBtn.setVisibility(View.VISIBLE);
                    helpCv.setVisibility(View.VISIBLE);
                } else {
                    isShowHelpBtn.setVisibility(View.GONE);

                }
            }
        });
        isShowHelpBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss button flips the flag back and hides both the card and itself.
                isShowHelp = !isShowHelp;

                helpCv.setVisibility(View.GONE);
                isShowHelpBtn.setVisibility(View.GONE);

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Puts 10 dp between rows; the first row gets no top offset.
            private int dividerH = DensityUtil.dp2px(OfferCardActivity.this, 10);

            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                if (itemPosition > 0) {
                    outRect.top = dividerH;
                } else {
                    outRect.top = 0;
                }
            }
        });
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more never appends data; initData only closes the footer in this case.
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData(true);
            }
        });
        mAdapter = new OfferCardAdapter(this, new OfferCardAdapter.OfferCardAdapterItemClickListener() {
            @Override
            public void onOfferCardItemClick(OfferCardBean.DataBean cardBean) {
                // Without isPayCome a tap is ignored, so the list is read-only.
                if (isPayCome) {
                    Intent intent = new Intent();
                    intent.putExtra("card_id", cardBean.getId());
                    intent.putExtra("card_notice_id", cardBean.getCard_notice_id());
                    intent.putExtra("card_name", cardBean.getCard_name());
                    OfferCardActivity.this.setResult(Activity.RESULT_OK, intent);
                    OfferCardActivity.this.finish();
                }
            }
        });
        // The empty view's action button opens HomeActivity.
        mEmptyView.setActionButton(getString(R.string.text82), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.launch(v.getContext());
            }
        });
        // autoRefresh runs onRefresh, so the first fetch goes through loadData(true).
        mRefreshLayout.autoRefresh();
    }


    private void loadData(boolean refresh) {
        initData(refresh);
    }

    private void initData(final boolean refresh) {

            // Always sends 0 and 0, so refresh and load-more ask for identical data.
            MineNetWorkHttp.get().getOfferCards(0, 0, new HttpProtocol.Callback<OfferCardBean>() {
                @Override
                public void onSuccess(OfferCardBean cardBean) {
                    if (refresh) {
                        // The adapter is attached lazily, and EmptyRecyclerView.bind runs only
                        // once.
                        if (mRecyclerView.getAdapter() == null) {
                            mRecyclerView.setAdapter(mAdapter);
                            EmptyRecyclerView.bind(mRecyclerView, mEmptyView);

                        }
                        mAdapter.setNewData(cardBean.getData());
                        // Sets empty-view visibility from the item count, e.g. 0 cards shows it
                        // and 3 hides it.
                        if (cardBean.getData().size() == 0) {
                            mEmptyView.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyView.setVisibility(View.GONE);
                        }
                        mRefreshLayout.finishRefresh();
                        // Resets the no-more-data state so the footer can load again after a
                        // refresh.
                        mRefreshLayout.setNoMoreData(false);
                    } else mRefreshLayout.finishLoadMore();
                }

                @Override
                public void onFailed(int code, ErrorMsgException errorMsgException) {
                    // A failure shows the empty view only when no items are listed.
                    if (mAdapter.getItemCount() == 0) mEmptyView.setVisibility(View.VISIBLE);
                    // Closes whichever indicator started this request so it does not stay visible.
                    if (refresh) mRefreshLayout.finishRefresh();
                    else mRefreshLayout.finishLoadMore();
                }
            });
    }
}
