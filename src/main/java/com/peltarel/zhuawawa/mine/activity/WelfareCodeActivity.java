/*
 * Lets the user redeem a code for coins. launch opens the screen with an optional title extra,
 * onCreate applies that title when it is non-empty, and the exchange button runs onExchange.
 * onExchange trims the input, rejects an empty code with a toast and otherwise sends it to
 * exchangeAwardCode. On success it clears the field and shows a dialog with the returned coin
 * count; on failure it shows the error message as a toast.
 */
package com.peltarel.zhuawawa.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.ralvefen.commonlibrary.http.exception.ErrorMsgException;
import cn.ralvefen.commonlibrary.http.protocol.HttpProtocol;
import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.peltarel.zhuawawa.base.dialog.LotteryResultDialog;
import com.peltarel.zhuawawa.mine.bean.ExchangeAward;
import com.peltarel.zhuawawa.mine.network.MineNetWorkHttp;
import com.minenia.luckywawa.R;

/**
 * 兑换码
 */
public class WelfareCodeActivity extends BaseActivity {
    /**
     * Optional title key; when it is absent or empty, the title bar keeps the title from the
     * layout.
     */
    public static final String EXTRA_TITLE = "extra_title";

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(com.peltarel.zhuawawa.R.id.et_welfare_code)
    EditText mWelfareCode;

    /**
     * 启动兑换界面
     *
     * @param context 上下文
     */
    public static boolean launch(Context context) {
        // Same as launching with a null title, so no title extra is added.
        return launch(context, null);
    }

    /**
     * Returns false only for a null context; otherwise it starts the screen and returns true.
     */
    public static boolean launch(Context context, String title) {
        if (context == null) {
            return false;
        }
        Intent intent = new Intent(context, WelfareCodeActivity.class);
        if (title != null) {
            intent.putExtra(EXTRA_TITLE, title);
        }
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);

        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            mTitleBar.setTitle(title);
        }
    }

    @OnClick({com.peltarel.zhuawawa.R.id.btn_exchange})
    public void onExchange() {
        // Trimming makes whitespace-only input count as empty, so "  " is rejected locally and no
        // request is sent.
        String welfareCode = mWelfareCode.getText().toString().trim();
        if (TextUtils.isEmpty(welfareCode)) {
            showToast(com.peltarel.zhuawawa.R.string.welfare_code2);
            return;
        }

        // 兑换奖励
        MineNetWorkHttp.get().exchangeAwardCode(welfareCode, new HttpProtocol.Callback<ExchangeAward>() {
            @Override
            public void onSuccess(ExchangeAward exchangeAward) {
                // 清空
                mWelfareCode.getText().clear();

                // Coin count read from the response's data object and inserted into the dialog
                // text, so 50 gives the message with 50 between its two parts.
                int coins = exchangeAward.data.coins;
                // 显示成功弹窗
                showSuccessDialog(coins);
            }

            @Override
            public void onFailed(int code, ErrorMsgException errorMsg) {
                showToast(errorMsg.getMessage());
            }
        });
    }

    private void showSuccessDialog(int coins) {
        LotteryResultDialog.Builder builder = new LotteryResultDialog.Builder(this);
        builder.setTitle("兑换成功");
        builder.setContent("获得" + coins + "金币");
        // The close button's listener is empty and adds no action of its own.
        builder.setPositiveButton("关闭", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        builder.show();
    }

    @Override
    protected int getLayoutID() {
        return com.peltarel.zhuawawa.R.layout.activity_welfare_code;
    }
}
