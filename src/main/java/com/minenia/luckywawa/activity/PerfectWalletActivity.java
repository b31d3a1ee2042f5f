/*
 * Lets the user complete their wallet details by entering a name and a code, then submit them
 * after a confirmation dialog. When the screen is created it sets up the title bar and a vertical
 * rule list, then requests the WeChat rules. A successful response fills the list with numbered
 * rule titles and loads the returned logo into the image view. Tapping the submit view opens
 * PerfectWalletDialog. Confirming there sends the code and name, shows the server's message, and
 * closes both the dialog and the screen. A failed submit only shows a toast and leaves the dialog
 * open.
 */
package com.minenia.luckywawa.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.glide.GlideUtil;

import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.widget.NiceImageView;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.bean.WechatRuleBean;
import com.minenia.luckywawa.dialog.PerfectWalletDialog;

import java.util.ArrayList;

public class PerfectWalletActivity extends BaseActivity {

    @BindView(R.id.perfect_wallet_name_et)
    EditText perfect_wallet_name_et;
    @BindView(R.id.perfect_wallet_code_et)
    EditText perfect_wallet_code_et;
    @BindView(R.id.perfect_wallet_tv)
    CETextView perfect_wallet_tv;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.rule_rv)
    RecyclerView rule_rv;
    @BindView(R.id.image)
    NiceImageView image;

    private PerfectWalletDialog perfectWalletDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because it uses titleBar and rule_rv, which must already be
        // bound by then.
        initView();

        // The rule list already has its layout manager before the asynchronous request can attach
        // an adapter.
        initData();
    }

    private void initData() {
        CommonProto.get().getWechatRule(new HttpProtocol.Callback<WechatRuleBean>() {
            @Override
            public void onSuccess(WechatRuleBean rules) {
                // Each success builds a new adapter over a copy of the rules list, replacing any
                // earlier adapter.
                rule_rv.setAdapter(new Adapter(PerfectWalletActivity.this, rules.getData().getRules()));
                GlideUtil.loadImg(PerfectWalletActivity.this,rules.getData().getLogo(),image);
            }

            @Override
            public void onFailed(int code, ErrorMsgException e) {

            }
        });
    }

    private void initView() {
        titleBar.leftExit(this);
        rule_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    @OnClick(R.id.perfect_wallet_tv)
    public void perfectWallet() {
        // A new dialog is created on every tap and stored in the field, so the success callback
        // dismisses the most recently opened one.
        perfectWalletDialog = new PerfectWalletDialog(this, new PerfectWalletDialog.SuccessDialogListener() {
            @Override
            public void onClickGoOn() {
                // The code field goes first and the name field second, matching perfectWallet's
                // parameter order.
                CommonProto.get().perfectWallet(perfect_wallet_code_et.getText().toString(), perfect_wallet_name_et.getText().toString(), new HttpProtocol.Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        Toast.makeText(PerfectWalletActivity.this, baseBean.msg, Toast.LENGTH_SHORT).show();
                        // Dismissing before finish() keeps the dialog from outliving the activity
                        // window it belongs to.
                        perfectWalletDialog.dismiss();
                        finish();
                    }

                    @Override
                    public void onFailed(int code, ErrorMsgException e) {
                        // The dialog is not dismissed here, so the user can correct the fields and
                        // confirm again.
                        Toast.makeText(PerfectWalletActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onClickCancel() {

            }
        });
        perfectWalletDialog.show();
    }


    @Override
    protected int getLayoutID() {
        // Layout resource in which all the @BindView ids above are looked up.
        return R.layout.activity_perfect_wallet;
    }

    /**
     * Shows each rule as a row holding its 1-based position and its title.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolderAuto> {
        private final Activity mContext;
        private final ArrayList<WechatRuleBean.DataBean.RulesBean> mData;

        public Adapter(Activity context, ArrayList<WechatRuleBean.DataBean.RulesBean> data) {
            mContext = context;
            // Copies the incoming rules into its own list, so later changes to the caller's list
            // do not affect the rows shown; a null list makes addAll throw.
            mData = new ArrayList<>();
            mData.addAll(data);
        }

        @Override
        public PerfectWalletActivity.Adapter.ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_notice_layout, parent, false);
            return new ViewHolderAuto(itemView);
        }

        @Override
        public void onBindViewHolder(PerfectWalletActivity.Adapter.ViewHolderAuto holder, int position) {
            // Positions start at 0, so the first rule is labelled "1".
            holder.notice_position_tv.setText(String.valueOf(position+1));
            holder.notice_rule_tv.setText(mData.get(position).getTitle());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolderAuto extends RecyclerView.ViewHolder {
            TextView notice_position_tv;
            TextView notice_rule_tv;

            public ViewHolderAuto(@NonNull View itemView) {
                super(itemView);
                notice_position_tv = itemView.findViewById(R.id.notice_position_tv);
                notice_rule_tv = itemView.findViewById(R.id.notice_rule_tv);
            }
        }
    }
}
