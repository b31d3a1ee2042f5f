/*
 * Walks the withdraw flow from the money tab: with a balance of 1 yuan set on the server, the
 * earnings popup leads to the withdraw page, where the tests withdraw the new-user amount, are
 * refused an amount above the balance, and, with no wallet on record, are sent to fill it in. The
 * first test also checks that the withdraw history lists the request and leads back to the money
 * tab.
 */
package com.minenia.luckywawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.minenia.luckywawa.MoneyRun;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.dialog.GotoPerfectDialog;
import com.minenia.luckywawa.dialog.PerfectWalletDialog;
import com.minenia.luckywawa.dialog.UserWithdrawDialog;
import com.minenia.luckywawa.dialog.WithdrawSuccessDialog;
import com.minenia.luckywawa.fragment.MakeMoneyFragment;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import org.junit.Test;

import java.util.Arrays;

public class WithdrawActivityTest extends MoneyRun {

    /** From the start to the withdraw page through the profit popup, with 1 yuan earned. */
    private WithdrawActivity withdrawPage(boolean walletFilledIn) {
        HomeActivity home = home();
        server.setMoney(uid(), 100);
        // Both wallet fields are blanked when the wallet should count as not filled in.
        server.setWallet(uid(), walletFilledIn ? "wx_" + uid() : "", walletFilledIn ? "张三" : "");
        moneyTab(home);
        assertTrue(until(() -> dialog() instanceof UserWithdrawDialog));
        tap(R.id.btn_play_again);
        WithdrawActivity page = await(WithdrawActivity.class);
        assertTrue(until(() -> texts().contains("1.00") && texts().contains("10.00元")));
        return page;
    }

    /** Taps the amount showing this text. */
    private void pick(WithdrawActivity page, String amount) {
        // Only rows the grid has laid out are searched, so the amount must be on screen.
        RecyclerView grid = page.findViewById(R.id.withdraw_jine_rv);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView text = grid.getChildAt(i).findViewById(R.id.jine_tv);
            if (text.getText().toString().equals(amount)) {
                grid.getChildAt(i).findViewById(R.id.withdraw_jine_rlt).performClick();
                host.run(100);
                return;
            }
        }
        throw new AssertionError("no amount " + amount);
    }

    @Test
    public void profitPopupLeadsToWithdrawingTheNewUserAmountThenTheHistory() {
        WithdrawActivity page = withdrawPage(true);
        assertTrue(texts().containsAll(Arrays.asList("0.30元", "新人专享", "1.00元", "5.00元", "余额满1元即可提现")));
        // the new-user amount is the one picked
        click(page, R.id.now_withdraw_tv);
        assertTrue(until(() -> dialog() instanceof WithdrawSuccessDialog));
        assertTrue(texts().containsAll(Arrays.asList("提现申请已提交", "0.30元将在1-3个工作日内到账")));
        tap(R.id.btn_play_again);
        // The balance drops from 1.00 to 0.70 and the new-user amount leaves the grid once it has
        // been used.
        assertTrue(until(() -> texts().contains("0.70") && !texts().contains("0.30元")));
        // the next withdraw asks for the normal amount picked, 1 yuan: more than is left
        click(page, R.id.now_withdraw_tv);
        assertTrue(until(() -> "余额不足".equals(toast())));

        click(page, TitleBar.RIGHT_TEXT);
        WithdrawHistoryActivity history = await(WithdrawHistoryActivity.class);
        // The new request is listed as pending, with its 0.3.
        assertTrue(until(() -> texts().contains("审核中") && texts().contains("0.3")));
        // "go and earn" goes back to the money tab
        click(history, R.id.go_to_cash_tv);
        HomeActivity home = await(HomeActivity.class);
        assertTrue(until(() -> host.top() == home));
        // A non-null card list means the money tab is the one showing.
        assertTrue(cards(home) != null);
    }

    @Test
    public void walletNotFilledInLeadsToFillingItIn() {
        WithdrawActivity page = withdrawPage(false);
        // With blank wallet fields the withdraw button leads to the dialog that sends the user to
        // fill them in.
        click(page, R.id.now_withdraw_tv);
        assertTrue(until(() -> dialog() instanceof GotoPerfectDialog));
        tap(R.id.btn_play_again);
        PerfectWalletActivity wallet = await(PerfectWalletActivity.class);
        assertTrue(until(() -> texts().contains("姓名须与微信实名一致")));
        ((EditText) wallet.findViewById(R.id.perfect_wallet_code_et)).setText("wx_zhang");
        ((EditText) wallet.findViewById(R.id.perfect_wallet_name_et)).setText("张三");
        click(wallet, R.id.perfect_wallet_tv);
        assertTrue(dialog() instanceof PerfectWalletDialog);
        tap(R.id.btn_play_again);
        // Confirming the save dialog returns to the withdraw page.
        assertTrue(until(() -> host.top() == page));
        assertEquals("钱包信息已保存", toast());
        // with the wallet filled in, the button tells the cards still to scratch
        assertTrue(until(() -> texts().contains("刮卡3张解锁(0/3)")));
    }

    @Test
    public void notEnoughBalanceIsRefused() {
        WithdrawActivity page = withdrawPage(true);
        // 10.00 against a balance of 1.00 must be refused.
        pick(page, "10.00元");
        click(page, R.id.now_withdraw_tv);
        assertTrue(until(() -> "余额不足".equals(toast())));
        assertFalse(dialog() instanceof WithdrawSuccessDialog);
        // After the refusal the balance must still read 1.00.
        host.run(300);
        assertTrue(texts().contains("1.00"));
    }
}
