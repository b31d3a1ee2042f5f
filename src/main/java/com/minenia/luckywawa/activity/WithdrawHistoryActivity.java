/*
 * Shows the user's withdrawal records in a vertical list fetched from the server, with an
 * empty-state panel for when there is no data or the request fails. onCreate first sets up the
 * RecyclerView and title bar, then starts an asynchronous request. That request's callback
 * installs a WithdrawHistoryListAdapter and shows or hides the empty panel. The button inside that
 * panel sets a static flag on HomeActivity and finishes this screen.
 */
package com.minenia.luckywawa.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.adapter.WithdrawHistoryListAdapter;
import com.minenia.luckywawa.bean.GetWithdrawRecord;

public class WithdrawHistoryActivity extends BaseActivity {

    @BindView(R.id.withdraw_history_rv)
    RecyclerView withdraw_history_rv;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.empty_view_llt)
    LinearLayout empty_view_llt;

    @BindView(R.id.go_to_cash_tv)
    CETextView go_to_cash_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout manager is set here, before the request starts, so the adapter attached later
        // in the callback already has a manager to lay out its rows.
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        CommonProto.get().getWithdrawRecord(new HttpProtocol.Callback<GetWithdrawRecord>() {
            @Override
            public void onSuccess(GetWithdrawRecord getWithdrawRecord) {
                // The adapter is attached even when getData() is null, because
                // WithdrawHistoryListAdapter then copies nothing and reports zero rows.
                withdraw_history_rv.setAdapter(new WithdrawHistoryListAdapter(WithdrawHistoryActivity.this, getWithdrawRecord.getData()));
                if (getWithdrawRecord.getData()!=null && getWithdrawRecord.getData().size()!=0){
                    empty_view_llt.setVisibility(View.GONE);
                }else {
                    empty_view_llt.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException error) {
                // On failure no adapter is set, so the list stays blank and only the empty panel
                // shows.
                empty_view_llt.setVisibility(View.VISIBLE);
            }
        });
    }

    private void initView() {
        withdraw_history_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        titleBar.leftExit(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_withdraw_history;
    }

    @OnClick(R.id.go_to_cash_tv)
    public void gotoCash() {
        // This is a static field, so the flag outlives this activity after finish().
        HomeActivity.isSelect2 = true;
        finish();
    }
}
