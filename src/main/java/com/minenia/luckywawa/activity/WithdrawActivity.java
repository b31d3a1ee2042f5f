/*
 * Shows the user's withdrawable balance, lets them pick an amount from one of two grids (new-user
 * amounts and normal amounts), and submits that amount. initData sends four independent requests:
 * notice rules, normal amounts, new-user amounts and wallet info. Their callbacks fill the lists
 * and the button in whatever order they arrive, and initData runs on create, on each resume and
 * after every successful withdrawal. The two grid adapters and the click handler share selectMoney
 * and isNewClick. Picking an item in one grid sets both values and refreshes the other grid, so
 * only one item looks selected. nowWithdraw sends the shared choice to one of two endpoints,
 * chosen by isNewClick.
 */
package com.minenia.luckywawa.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.tellario.clickeffect.CETextView;
import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.GetWithdrawInfoBean;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.home.bean.HCashOutBean;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.bean.HCashOutListBean;
import com.minenia.luckywawa.bean.NewUserHCashOutListBean;
import com.minenia.luckywawa.bean.WithdrawBean;
import com.minenia.luckywawa.dialog.GotoPerfectDialog;
import com.minenia.luckywawa.dialog.WithdrawSuccessDialog;
import com.qq.e.comm.util.StringUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WithdrawActivity extends BaseActivity {


    @BindView(R.id.notice_rv)
    RecyclerView notice_rv;

    @BindView(R.id.withdraw_new_user_jine_rv)
    RecyclerView withdraw_new_user_jine_rv;

    @BindView(R.id.withdraw_jine_rv)
    RecyclerView withdraw_jine_rv;

    @BindView(R.id.now_withdraw_tv)
    CETextView now_withdraw_tv;

    @BindView(R.id.money_tv)
    TextView money_tv;

    @BindView(R.id.withdraw_name_tv)
    TextView withdraw_name_tv;

    @BindView(R.id.titleBar)
    TitleBar titleBar;

    @BindView(R.id.new_user_rlt)
    RelativeLayout new_user_rlt;

    /**
     * Normal-amount adapter, null until the first getHcashoutList answer, which is why the empty
     * new-user branch and NewUserGridAdapter's click handler check it before use.
     */
    private GridAdapter adapter;

    /**
     * Amount of the current choice as the raw server string in hundredths ("1050" shows as 10.50),
     * sent unchanged by nowWithdraw; empty until a grid constructor or a click sets it.
     */
    String selectMoney = "";


    private List<HCashOutBean.DataBean> ruleData = new ArrayList<>();

    /**
     * Balance string from getWithdrawInfo, also in hundredths; shown in money_tv and passed to
     * both withdraw calls.
     */
    private String userMoney = "";

    // true while a new-user amount is the selected one
    private boolean isNewClick = false;

    // guards against sending a second withdraw request while one is pending
    private boolean isClick = false;

    private TTAdNative mTTAdNative;
    /**
     * New-user adapter; stays null when that list comes back empty or fails, so the normal grid's
     * click handler checks it before refreshing.
     */
    private NewUserGridAdapter newUserGridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView sets the layout managers on the bound RecyclerViews, so it has to run before
        // any request answer attaches an adapter.
        initView();

        // onResume follows onCreate and, unless it finishes the screen, calls initData again; the
        // later answers replace the adapters built from the earlier ones.
        initData();

        String name = getIntent().getStringExtra("name");
        // The name comes from the launching intent and is appended after the fixed label.
        withdraw_name_tv.setText("*提现到 " + name);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Leaves this screen whenever HomeActivity.isSelect2 is set on resume, loading nothing:
        // answers that came after the screen is gone would find its views unbound.
        if (HomeActivity.isSelect2) {
            finish();
            return;
        }
        initData();
    }


    private void initData() {
        // Each answer builds a fresh numbered rule list; a failure leaves whatever list was
        // already shown.
        CommonProto.get().getHcashout(new HttpProtocol.Callback<HCashOutBean>() {

            @Override
            public void onSuccess(HCashOutBean hCashOutBean) {
                ruleData = hCashOutBean.getData();
                notice_rv.setAdapter(new Adapter(WithdrawActivity.this, hCashOutBean.getData()));
            }

            @Override
            public void onFailed(int code, ErrorMsgException exception) {
            }
        });

        CommonProto.get().getHcashoutList(new HttpProtocol.Callback<HCashOutListBean>() {
            @Override
            public void onSuccess(HCashOutListBean hcashoutListBean) {
                // A new adapter starts with clickPosition 0, so every reload puts the highlight
                // back on the first normal amount.
                adapter = new GridAdapter(WithdrawActivity.this, hcashoutListBean.getData());
                withdraw_jine_rv.setAdapter(adapter);
            }

            @Override
            public void onFailed(int code, ErrorMsgException exception) {
            }
        });

        CommonProto.get().getNewUserHcashoutList(new HttpProtocol.Callback<NewUserHCashOutListBean>() {
            @Override
            public void onSuccess(NewUserHCashOutListBean newUserHCashOutListBean) {
                ArrayList<NewUserHCashOutListBean.DataBean> data = newUserHCashOutListBean.getData();
                // On an empty list the section is hidden and the selection moves to the normal
                // grid. On a failure the section is hidden and isNewClick is left as it was.
                if (data == null || data.size() == 0) {
                    new_user_rlt.setVisibility(View.GONE);
                    isNewClick = false;
                    // Guarded because the normal list may not have arrived yet; in that case
                    // GridAdapter's constructor picks its first amount itself later, since
                    // isNewClick is now false.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        selectMoney = adapter.mData.get(adapter.clickPosition).getMoney();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Set before building the adapter: NewUserGridAdapter's constructor takes its
                    // first amount only when this is true, and GridAdapter's only when it is
                    // false, so the default choice ends the same whichever answer arrives first.
                    isNewClick = true;
                    newUserGridAdapter = new NewUserGridAdapter(WithdrawActivity.this, data);
                    withdraw_new_user_jine_rv.setAdapter(newUserGridAdapter);
                }
            }

            @Override
            public void onFailed(int code, ErrorMsgException exception) {
                new_user_rlt.setVisibility(View.GONE);
            }
        });

        CommonProto.get().getWithdrawInfo(new HttpProtocol.Callback<GetWithdrawInfoBean>() {
            @Override
            public void onSuccess(GetWithdrawInfoBean getWithdrawInfoBean) {
                GetWithdrawInfoBean.DataBean data = getWithdrawInfoBean.getData();
                userMoney = data.getMoney();
                // userMoney "1234" divided by 100 and formatted with two decimals shows as 12.34.
                String format = new DecimalFormat("0.00").format(Double.valueOf(userMoney) / 100);
                money_tv.setText(format);
                // Wallet flag "0", or "1" with enough scratch cards, shows the plain withdraw
                // label; "1" without enough shows unlock progress; any other value leaves the
                // button as it was.
                if (data.getIs_perfect_wallet().equals("0")) {
                    now_withdraw_tv.setBackground(getResources().getDrawable(R.mipmap.add_address_btn_bg));
                    now_withdraw_tv.setText("立即提现");
                } else if (data.getIs_perfect_wallet().equals("1")) {
                    if (data.getIs_ggk_num_enough().equals("1")) {
                        now_withdraw_tv.setBackground(getResources().getDrawable(R.mipmap.add_address_btn_bg));
                        now_withdraw_tv.setText("立即提现");
                    } else if (data.getIs_ggk_num_enough().equals("0")) {
                        now_withdraw_tv.setBackground(getResources().getDrawable(R.mipmap.withdraw_not_enough));
                        // E.g. total 10 and already 3 gives 刮卡10张解锁(3/10).
                        now_withdraw_tv.setText("刮卡" + data.getTotal_ggk_num() + "张解锁(" + data.getAlready_ggk_num() + "/" + data.getTotal_ggk_num() + ")");
                    }
                }

            }

            @Override
            public void onFailed(int code, ErrorMsgException exception) {
            }
        });
    }

    private void initView() {
        notice_rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Both amount grids lay out two items per row.
        withdraw_jine_rv.setLayoutManager(new GridLayoutManager(this, 2));

        withdraw_new_user_jine_rv.setLayoutManager(new GridLayoutManager(this, 2));

        titleBar.leftExit(this);

        // The right title-bar action opens the withdrawal history screen.
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(WithdrawActivity.this, WithdrawHistoryActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutID() {
        // Every id that WithdrawActivity_ViewBinding looks up must be in this layout, because
        // those lookups are required.
        return R.layout.activity_withdraw;
    }


    @OnClick(R.id.now_withdraw_tv)
    public void nowWithdraw() {
        // Drops clicks while a withdrawal request is outstanding; every success and failure path
        // below clears the flag.
        if (isClick) {
            return;
        }

        // isNewClick picks the endpoint; both calls send the balance and the chosen amount as raw
        // hundredths strings.
        if (isNewClick) {
            CommonProto.get().nowNewUserWithdraw(userMoney, selectMoney, new HttpProtocol.Callback<WithdrawBean>() {
                @Override
                public void onSuccess(WithdrawBean withdrawBean) {
                    WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(WithdrawActivity.this);
                    dialog.setTitle(withdrawBean.getData().getTitle1(), withdrawBean.getData().getTitle2());
                    dialog.show();
                    // Reloading after success refreshes the balance, the button state and both
                    // grids, which also returns the selection to each grid's default first item.
                    initData();
                    isClick = false;
                }

                @Override
                public void onFailed(int code, ErrorMsgException exception) {
                    isClick = false;
                    // Code -2 opens GotoPerfectDialog instead of a toast; any other failure shows
                    // the exception's message.
                    if (code == -2) {
                        GotoPerfectDialog dialog = new GotoPerfectDialog(WithdrawActivity.this);
                        dialog.show();
                    } else {
                        Toast.makeText(WithdrawActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            CommonProto.get().nowWithdraw(userMoney, selectMoney, new HttpProtocol.Callback<WithdrawBean>() {
                @Override
                public void onSuccess(WithdrawBean withdrawBean) {
                    isClick = false;
                    WithdrawSuccessDialog dialog = new WithdrawSuccessDialog(WithdrawActivity.this);
                    dialog.setTitle(withdrawBean.getData().getTitle1(), withdrawBean.getData().getTitle2());
                    dialog.show();
                    initData();
                }

                @Override
                public void onFailed(int code, ErrorMsgException exception) {
                    isClick = false;
                    // Same failure handling as the new-user branch.
                    if (code == -2) {
                        GotoPerfectDialog dialog = new GotoPerfectDialog(WithdrawActivity.this);
                        dialog.show();
                    } else {
                        Toast.makeText(WithdrawActivity.this, exception.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
        // Raised after the request is issued; the callbacks above clear it when the answer comes
        // back.
        isClick = true;


    }

    /**
     * Grid of normal amounts, where clickPosition marks the highlighted item and starts at 0 for
     * each new adapter.
     */
    private class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolderAuto> {
        private final ArrayList<HCashOutListBean.DataBean> mData = new ArrayList<>();
        private final Activity mContext;

        private int clickPosition;

        public GridAdapter(Activity context, ArrayList<HCashOutListBean.DataBean> data) {
            mContext = context;
            mData.addAll(data);
            // Claims the first amount only when the new-user grid is not the active choice, so it
            // never overrides a new-user default.
            if (!isNewClick) {
                selectMoney = mData.get(0).getMoney();
            }
        }

        @Override
        public ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_jine_layout, parent, false);
            return new ViewHolderAuto(view);
        }

        @Override
        public void onBindViewHolder(ViewHolderAuto holder, final int position) {
            HCashOutListBean.DataBean dataBean = mData.get(position);
            // The item at clickPosition gets the highlighted background and colour; all others are
            // drawn plain.
            if (clickPosition == position) {
                if (position == 0) {
                    holder.withdraw_jine_rlt.setBackground(getResources().getDrawable(R.mipmap.nomal_jine_bg));
                    holder.jine_tv.setTextColor(getResources().getColor(R.color.color_new_user));
                } else {
                    holder.withdraw_jine_rlt.setBackground(getResources().getDrawable(R.mipmap.nomal_jine_bg));
                    holder.jine_tv.setTextColor(getResources().getColor(R.color.color_new_user));
                }

            } else {
                holder.withdraw_jine_rlt.setBackground(getResources().getDrawable(R.mipmap.normal_jine_bg));
                holder.jine_tv.setTextColor(getResources().getColor(R.color.color_normal_user));
            }

            // While a new-user amount is chosen, every normal item is drawn plain regardless of
            // clickPosition, so at most one grid shows a highlight.
            if (isNewClick) {
                holder.withdraw_jine_rlt.setBackground(getResources().getDrawable(R.mipmap.normal_jine_bg));
                holder.jine_tv.setTextColor(getResources().getColor(R.color.color_normal_user));
            }

            // Same hundredths formatting as the balance: "500" shows as 5.00元.
            Double money = Double.valueOf(dataBean.getMoney());
            String moneyStr = new DecimalFormat("0.00").format(money / 100);


            holder.jine_tv.setText(moneyStr + "元");

            holder.withdraw_jine_rlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Makes this grid the active choice and refreshes the new-user grid so its
                    // highlight goes plain; the captured position stays correct because
                    // notifyDataSetChanged rebinds every item with a fresh listener.
                    isNewClick = false;
                    clickPosition = position;
                    selectMoney = mData.get(clickPosition).getMoney();
                    if (newUserGridAdapter != null) {
                        newUserGridAdapter.notifyDataSetChanged();
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolderAuto extends RecyclerView.ViewHolder {
            TextView tag_tv;
            TextView jine_tv;
            RelativeLayout withdraw_jine_rlt;


            public ViewHolderAuto(@NonNull View itemView) {
                super(itemView);
                jine_tv = itemView.findViewById(R.id.jine_tv);
                tag_tv = itemView.findViewById(R.id.tag_tv);
                withdraw_jine_rlt = itemView.findViewById(R.id.withdraw_jine_rlt);
            }
        }
    }

    /**
     * Grid of new-user amounts, working like GridAdapter with the meaning of isNewClick reversed;
     * each item also shows its title1.
     */
    private class NewUserGridAdapter extends RecyclerView.Adapter<NewUserGridAdapter.ViewHolderAuto> {
        private final ArrayList<NewUserHCashOutListBean.DataBean> mData = new ArrayList<>();
        private final Activity mContext;

        private int clickPosition;

        public NewUserGridAdapter(Activity context, ArrayList<NewUserHCashOutListBean.DataBean> data) {
            mContext = context;
            mData.addAll(data);
            // Takes the first amount only when the new-user grid is the active choice.
            if (isNewClick) {
                selectMoney = mData.get(0).getMoney();
            }
        }

        @Override
        public ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_new_jine_layout, parent, false);
            return new ViewHolderAuto(view);
        }

        @Override
        public void onBindViewHolder(ViewHolderAuto holder, final int position) {
            NewUserHCashOutListBean.DataBean dataBean = mData.get(position);
            String title = dataBean.getTitle1();

            if (!StringUtil.isEmpty(title)) {
                holder.withdraw_jine_rlt.setBackground(getResources().getDrawable(R.mipmap.new_user_normal_bg));
            }
            holder.tag_tv.setText(title);

            if (clickPosition == position) {
                if (position == 0) {
                    holder.withdraw_jine_rlt.setBackground(getResources().getDrawable(R.mipmap.new_withdraw_bg_click));
                    holder.jine_tv.setTextColor(getResources().getColor(R.color.color_new_user));
                } else {
                    holder.withdraw_jine_rlt.setBackground(getResources().getDrawable(R.mipmap.new_withdraw_bg_click));
                    holder.jine_tv.setTextColor(getResources().getColor(R.color.color_new_user));
                }

            } else {
                holder.withdraw_jine_rlt.setBackground(getResources().getDrawable(R.mipmap.new_withdraw_bg));
                holder.jine_tv.setTextColor(getResources().getColor(R.color.color_normal_user));
            }

            // While a normal amount is chosen, every new-user item is drawn plain.
            if (!isNewClick) {
                holder.withdraw_jine_rlt.setBackground(getResources().getDrawable(R.mipmap.new_withdraw_bg));
                holder.jine_tv.setTextColor(getResources().getColor(R.color.color_normal_user));
            }

            Double money = Double.valueOf(dataBean.getMoney());
            String moneyStr = new DecimalFormat("0.00").format(money / 100);


            holder.jine_tv.setText(moneyStr + "元");
            // title1 is shown here as well as in tag_tv.
            holder.keti_date_tv.setText(dataBean.getTitle1());

            holder.withdraw_jine_rlt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Makes this grid the active choice and refreshes the normal grid so its
                    // highlight clears.
                    isNewClick = true;
                    clickPosition = position;
                    selectMoney = mData.get(clickPosition).getMoney();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        class ViewHolderAuto extends RecyclerView.ViewHolder {
            TextView tag_tv;
            TextView jine_tv;
            TextView keti_date_tv;
            RelativeLayout withdraw_jine_rlt;


            public ViewHolderAuto(@NonNull View itemView) {
                super(itemView);
                jine_tv = itemView.findViewById(R.id.jine_tv);
                tag_tv = itemView.findViewById(R.id.tag_tv);
                withdraw_jine_rlt = itemView.findViewById(R.id.withdraw_jine_rlt);
                keti_date_tv = itemView.findViewById(R.id.keti_date_tv);
            }
        }
    }


    /**
     * Numbered notice list: each item shows its 1-based position and the rule title, so the third
     * rule is labelled 3.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolderAuto> {
        private final ArrayList<HCashOutBean.DataBean> mData = new ArrayList<>();
        private final Activity mContext;

        public Adapter(Activity context, ArrayList<HCashOutBean.DataBean> data) {
            mContext = context;
            mData.addAll(data);
        }

        @Override
        public ViewHolderAuto onCreateViewHolder(ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_notice_layout, parent, false);
            return new ViewHolderAuto(view);
        }

        @Override
        public void onBindViewHolder(ViewHolderAuto holder, final int position) {
            holder.notice_position_tv.setText(String.valueOf(position + 1));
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
