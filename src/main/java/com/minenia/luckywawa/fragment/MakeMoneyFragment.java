/*
 * Drives an earnings screen that lists scratch cards, shows the user's coin and cash totals,
 * scrolls a ticker of records and counts down to a refresh time. Each resume or reshow asks for
 * the card list, ticker records and refresh time again through CommonProto callbacks. Those
 * callbacks fill the views that onCreateView wired up in initView. On resume it also reads two
 * public static flags to decide whether a scratch card detail screen may open after a comment or a
 * WeChat share. It then asks the server whether to show the withdraw dialog.
 */
package com.minenia.luckywawa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.utils.LogPlus;

import com.aesion.snapupdowntimerview.SnapUpCountDownTimerView;
import com.peltarel.customwidget.AutoPollAdapter;
import com.peltarel.customwidget.AutoPollRecyclerView;
import com.peltarel.customwidget.GuaGuaCardAdapter;
import com.peltarel.zhuawawa.base.BaseBean;
import com.peltarel.zhuawawa.home.CommonProto;
import com.peltarel.zhuawawa.home.bean.GuaGuaCardListBean;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.activity.GuaGuaCardDetailActivity;
import com.minenia.luckywawa.bean.RefreshTimeListBean;
import com.minenia.luckywawa.bean.RollRecordListBean;
import com.minenia.luckywawa.dialog.RefreshTimeDialog;
import com.minenia.luckywawa.dialog.UserWithdrawDialog;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class MakeMoneyFragment extends Fragment implements View.OnClickListener {
    /**
     * Read from the "from" argument in onCreate, shown in the title view, and left null when there
     * are no arguments.
     */
    private String mFrom;
    /**
     * 刷新滚动时间倒计时
     */
    private SnapUpCountDownTimerView rushBuyCountDownTimerView;

    /**
     * 自动轮询控件
     */
    private AutoPollRecyclerView mRecyclerView;
    private RecyclerView recycler_view;
    private GuaGuaCardAdapter adapter;
    private TextView my_coin_tv, my_cash_tv, refresh_time_tv;
    /**
     * Static, so a single timestamp is shared by every caller of isFastClick.
     */
    private static long lastClickTime;
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * Read and reset in onResume; while true, the next resume decides whether the comment card
     * unlocks.
     */
    public static boolean isGotoComment = false;
    public static boolean isGotoWechatShare = false;

    public static MakeMoneyFragment newInstance(String from) {
        MakeMoneyFragment fragment = new MakeMoneyFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mFrom = getArguments().getString("from");
        }

    }

    /**
     * 初始化dialog
     */
    private void initDialog() {
        // Any successful reply opens the withdraw dialog without the response being looked at. The
        // activity check skips the dialog if the fragment was detached before the reply came back.
        CommonProto.get().getProfitAchieve(new HttpProtocol.Callback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                if (getActivity() == null) {
                    return;
                }
                UserWithdrawDialog dialog = new UserWithdrawDialog(getActivity());
                dialog.show();
            }

            @Override
            public void onFailed(int statusCode, ErrorMsgException e) {
                LogPlus.d(e.getMessage());
            }
        });

    }

    /**
     * Returns true when called within 1000 ms of the previous call, and stores the current time on
     * every call, fast or not. For example, calls at 5000 and 5400 ms give false and then true,
     * and a call at 6500 gives false because it is measured from 5400.
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) < FAST_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a reload before the unlock checks below. Those checks read timing fields from the
        // adapter created by an earlier load.
        initData();

        if (isGotoComment) {
            // Unlocks only when a start time was recorded (positive) and more than 10 s have
            // passed. A start at 20000 ms and a resume at 31000 ms open the card; a resume at
            // 28000 ms shows the toast. Setting the time to -1 stops a later resume from reusing
            // it.
            if (adapter.mAppCommentStartTime > 0 && (System.currentTimeMillis() - adapter.mAppCommentStartTime) > TimeUnit.SECONDS.toMillis(10)) {
                adapter.mAppCommentStartTime = -1;
                Intent intent = new Intent(getActivity(), GuaGuaCardDetailActivity.class);
                intent.putExtra("scratch_card_id", adapter.ggk_id);
                getActivity().startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "好评后可解锁刮刮卡", Toast.LENGTH_SHORT).show();
            }
            // The flag is cleared on both branches, so each return is judged only once.
            isGotoComment = false;
        }

        if (isGotoWechatShare) {
            // Follows the same rule as the comment check, but with a 3 s threshold and the share
            // card id.
            if (adapter.mWeChatShareStartTime > 0 && (System.currentTimeMillis() - adapter.mWeChatShareStartTime) > TimeUnit.SECONDS.toMillis(3)) {
                adapter.mWeChatShareStartTime = -1;
                Intent intent = new Intent(getActivity(), GuaGuaCardDetailActivity.class);
                intent.putExtra("scratch_card_id", adapter.wechatShare_id);
                getActivity().startActivity(intent);
            } else {
                Toast.makeText(getActivity(), "分享朋友圈后可解锁刮刮卡", Toast.LENGTH_SHORT).show();
            }
            isGotoWechatShare = false;

        }
        // Runs on every resume, so the withdraw check repeats each time the screen comes back.
        initDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout parameters are not applied to the
        // root.
        View view = inflater.inflate(R.layout.makemoney_fragment_layout, null);
        TextView tvFrom = view.findViewById(R.id.title_from);
        TextView tv = view.findViewById(R.id.fragment_content);
        tvFrom.setText(mFrom);
        tv.setText("MakeMoneyFragment");
        initView(view);
        return view;
    }

    private void initView(View view) {
        rushBuyCountDownTimerView = view.findViewById(R.id.RushBuyCountDownTimerView);
        initAutoPoll(view);
        recycler_view = view.findViewById(R.id.recycler_view);
        my_cash_tv = view.findViewById(R.id.my_cash_tv);
        refresh_time_tv = view.findViewById(R.id.refresh_time_tv);
        my_coin_tv = view.findViewById(R.id.my_coin_tv);
        refresh_time_tv.setOnClickListener(this);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_view.setLayoutManager(lm);
    }

    private void getTimeBetween(String endTime) {
        // Measures from the current local time, formatted with the same pattern that
        // getDistanceTimes parses, to endTime. It passes indexes 1 to 3 (hours, minutes, seconds)
        // to the timer and then starts it.
        long[] times = getDistanceTimes(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())), endTime);
        rushBuyCountDownTimerView.setTime((int) times[1], (int) times[2], (int) times[3]);
        rushBuyCountDownTimerView.start();
    }

    /**
     * Parses both strings as yyyy-MM-dd HH:mm:ss and splits their absolute difference, so the
     * order of the arguments does not matter. For example, a 90061000 ms gap gives 1 day, 1 h, 1
     * min and 1 s. If either string fails to parse, all four values stay 0.
     */
    public static long[] getDistanceTimes(String str1, String str2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one;
        Date two;
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            long diff;
            if (time1 < time2) {
                diff = time2 - time1;
            } else {
                diff = time1 - time2;
            }
            // Each unit subtracts the larger units already counted, so hour stays within 0..23 and
            // min and sec within 0..59.
            day = diff / (24 * 60 * 60 * 1000);
            hour = (diff / (60 * 60 * 1000) - day * 24);
            min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
            sec = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new long[]{day, hour, min, sec};
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide switching does not trigger onResume, so becoming visible runs the same
        // reload.
        if (!hidden) {
            initData();
        }
    }

    private void initData() {
        CommonProto.get().guaguaCardList(new HttpProtocol.Callback<GuaGuaCardListBean>() {
            @Override
            public void onSuccess(GuaGuaCardListBean response) {
                if (getActivity() == null) {
                    return;
                }
                // The adapter is created on the first successful reply and reused after that;
                // refreshData loads the list on every reply, including the first.
                if (adapter == null) {
                    adapter = new GuaGuaCardAdapter(getActivity(), response.getData().getGgk());
                    recycler_view.setAdapter(adapter);
                }
                adapter.refreshData(response.getData().getGgk());
                my_coin_tv.setText(response.getData().getUser_coin());
                DecimalFormat df = new DecimalFormat("#0.00");
                // Money is divided by 100 and shown with two decimals, so 1234 becomes 12.34; the
                // #0.00 pattern keeps the leading zero, so 5 becomes 0.05.
                String format = df.format(Double.valueOf(response.getData().getUser_money()) / 100);
                my_cash_tv.setText(format);
            }

            @Override
            public void onFailed(int statusCode, ErrorMsgException e) {
                if (getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

        //下为自动滚动
        CommonProto.get().getRollRecordList(new HttpProtocol.Callback<RollRecordListBean>() {
            @Override
            public void onSuccess(RollRecordListBean bean) {
                // Each reload sets a new adapter and restarts the ticker with the new records.
                mRecyclerView.setAdapter(new AutoPollAdapter(getActivity(), bean.getData()));
                mRecyclerView.start();
            }

            @Override
            public void onFailed(int statusCode, ErrorMsgException e) {
            }
        });
        //刷新时间
        CommonProto.get().getRefreshTimeList(new HttpProtocol.Callback<RefreshTimeListBean>() {
            @Override
            public void onSuccess(RefreshTimeListBean bean) {
                // ":00" is appended so the value fits the seconds field of the yyyy-MM-dd HH:mm:ss
                // pattern parsed downstream.
                getTimeBetween(bean.getData().getRefreshed() + ":00");
            }

            @Override
            public void onFailed(int statusCode, ErrorMsgException e) {

            }
        });

    }

    private void initAutoPoll(View view) {

        // 初始化数据
        mRecyclerView = view.findViewById(R.id.rv_recycleView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_time_tv:
                // Tapping the refresh time label is the only click this fragment handles; it opens
                // the refresh time dialog.
                RefreshTimeDialog dialog = new RefreshTimeDialog(getActivity());
                dialog.show();
                break;
            default:
                break;
        }
    }
}
