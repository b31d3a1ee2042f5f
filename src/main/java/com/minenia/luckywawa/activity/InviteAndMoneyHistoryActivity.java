/*
 * Shows two record lists, invites and money, on one screen with two tabs, only one of them visible
 * at a time. onCreate attaches layout managers, starts both network loads, and then picks the
 * starting tab from the "isInvite" extra; later tab clicks swap the styling and visibility again.
 * The load callbacks and the tab code both write the visibility of the same RecyclerViews, so
 * whichever runs last decides what shows. Two action buttons either finish or open a browser page,
 * or open HomeActivity.
 */
package com.minenia.luckywawa.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.activity.BrowserActivity;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.adapter.InviteRecordAdapter;
import com.minenia.luckywawa.adapter.MoneyRecordAdapter;
import com.minenia.luckywawa.bean.InviteRecordBean;
import com.minenia.luckywawa.bean.MoneyRecordBean;
import com.minenia.luckywawa.fragment.MineFragment;

public class InviteAndMoneyHistoryActivity extends BaseActivity {
    /**
     * Set only in onCreate from the "isInvite" extra; it defaults to false, so a caller that
     * passes no extra lands on the money tab.
     */
    private boolean isInvite;
    @BindView(R.id.invite_rv)
    RecyclerView invite_rv;
    @BindView(R.id.money_rv)
    RecyclerView money_rv;
    @BindView(R.id.invite_tv)
    TextView invite_tv;
    @BindView(R.id.money_tv)
    TextView money_tv;
    @BindView(R.id.no_invite_llt)
    LinearLayout no_invite_llt;
    @BindView(R.id.no_money_llt)
    LinearLayout no_money_llt;
    @BindView(R.id.money_rlt)
    RelativeLayout money_rlt;
    @BindView(R.id.invite_rlt)
    RelativeLayout invite_rlt;
    @BindView(R.id.yaoqing_tv)
    CETextView yaoqing_tv;
    @BindView(R.id.zhuanqian_tv)
    CETextView zhuanqian_tv;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * The layout this id names must contain every view id bound in the companion binding class, or
     * binding fails.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_invite_and_money_history;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout managers are attached before any load starts, so each RecyclerView already has
        // one whenever a callback sets its adapter.
        initView();
        // Both lists load whichever tab is chosen below, so switching tabs later never triggers a
        // new request.
        initData();

        isInvite = getIntent().getBooleanExtra("isInvite", false);
        // These steps match the invite_tv click case: invite list and section shown, money list
        // and section hidden, and the selected tab gets the bar background and white text.
        if (isInvite == true) {
            invite_tv.setBackground(getResources().getDrawable(R.mipmap.bar_tv_bg));
            money_tv.setBackgroundColor(getResources().getColor(R.color.white));
            money_tv.setTextColor(getResources().getColor(R.color.common_text_color_687287));
            invite_tv.setTextColor(getResources().getColor(R.color.white));
            money_rv.setVisibility(View.GONE);
            money_rlt.setVisibility(View.GONE);
            invite_rv.setVisibility(View.VISIBLE);
            invite_rlt.setVisibility(View.VISIBLE);
        } else {
            money_tv.setBackground(getResources().getDrawable(R.mipmap.bar_tv_bg));
            invite_tv.setBackgroundColor(getResources().getColor(R.color.white));
            money_tv.setTextColor(getResources().getColor(R.color.white));
            invite_tv.setTextColor(getResources().getColor(R.color.common_text_color_687287));
            money_rv.setVisibility(View.VISIBLE);
            money_rlt.setVisibility(View.VISIBLE);
            invite_rv.setVisibility(View.GONE);
            invite_rlt.setVisibility(View.GONE);
        }
        titleBar.leftExit(this);
    }


    /**
     * Fires two independent requests whose completion order is not fixed; each callback touches
     * only its own list and placeholder.
     */
    private void initData() {
        CommonProto.get().getInviteRecord(new HttpProtocol.Callback<InviteRecordBean>() {
            @Override
            public void onSuccess(final InviteRecordBean inviteRecordBean) {
                invite_rv.setAdapter(new InviteRecordAdapter(getActivity(), inviteRecordBean.getData()));
                // A null list and an empty list are treated alike: the list is hidden and the "no
                // invite" placeholder is shown.
                if (inviteRecordBean.getData() == null || inviteRecordBean.getData().size() == 0) {
                    invite_rv.setVisibility(View.GONE);
                    no_invite_llt.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                // A failed request ends in the same state as an empty result, so the user sees the
                // placeholder rather than a blank list.
                Log.i(e.getMessage(), e.getMessage());
                invite_rv.setVisibility(View.GONE);
                no_invite_llt.setVisibility(View.VISIBLE);
            }
        });

        CommonProto.get().getMoneyRecord(new HttpProtocol.Callback<MoneyRecordBean>() {
            @Override
            public void onSuccess(MoneyRecordBean moneyRecordBean) {
                // On success with data, the list keeps whatever visibility the current tab gave
                // it; only the placeholder is hidden.
                money_rv.setAdapter(new MoneyRecordAdapter(getActivity(), moneyRecordBean.getData()));
                if (moneyRecordBean.getData() == null || moneyRecordBean.getData().size() == 0) {
                    money_rv.setVisibility(View.GONE);
                    no_money_llt.setVisibility(View.VISIBLE);
                } else {
                    no_money_llt.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {
                Log.i(e.getMessage(), e.getMessage());
                money_rv.setVisibility(View.GONE);
                no_money_llt.setVisibility(View.VISIBLE);
            }
        });

    }

    private void initView() {
        // Both lists scroll vertically and are not reversed, so the first item of the data is
        // drawn at the top.
        invite_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        money_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }


    /**
     * Tab clicks change only the tab styling, the lists and the sections (invite_rlt, money_rlt)
     * that hold each list's placeholder; a placeholder's own visibility stays as the load
     * callbacks left it.
     */
    @OnClick({R.id.money_tv, R.id.invite_tv, R.id.yaoqing_tv, R.id.zhuanqian_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.money_tv:
                money_tv.setBackground(getResources().getDrawable(R.mipmap.bar_tv_bg));
                invite_tv.setBackgroundColor(getResources().getColor(R.color.white));
                money_tv.setTextColor(getResources().getColor(R.color.white));
                invite_tv.setTextColor(getResources().getColor(R.color.common_text_color_687287));
                money_rv.setVisibility(View.VISIBLE);
                invite_rv.setVisibility(View.GONE);
                invite_rlt.setVisibility(View.GONE);
                money_rlt.setVisibility(View.VISIBLE);
                break;
            case R.id.invite_tv:
                invite_tv.setBackground(getResources().getDrawable(R.mipmap.bar_tv_bg));
                money_tv.setBackgroundColor(getResources().getColor(R.color.white));
                money_tv.setTextColor(getResources().getColor(R.color.common_text_color_687287));
                invite_tv.setTextColor(getResources().getColor(R.color.white));
                money_rv.setVisibility(View.GONE);
                invite_rv.setVisibility(View.VISIBLE);
                invite_rlt.setVisibility(View.VISIBLE);
                money_rlt.setVisibility(View.GONE);
                break;
            case R.id.yaoqing_tv:
                //去邀请
                if (getIntent().hasExtra("isInvite")) {
                    finish();
                } else {
                    BrowserActivity.browse(getActivity(), MineFragment.mineFragment.invite_url + "?v=" + System.currentTimeMillis(), "");
                }
                break;
            case R.id.zhuanqian_tv:
                //去赚钱
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);

                break;
        }
    }
}
