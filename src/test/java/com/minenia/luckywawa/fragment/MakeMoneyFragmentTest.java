/*
 * Opens the money tab after setting the user's money on the server, then checks everything in one
 * run: the card titles, the balance, the winners list, the refresh countdown, the withdraw pop-up
 * and the refresh-times dialog. Each check waits with until, because the tab fills from server
 * answers.
 */
package com.minenia.luckywawa.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.minenia.luckywawa.MoneyRun;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.dialog.RefreshTimeDialog;
import com.minenia.luckywawa.dialog.UserWithdrawDialog;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import org.junit.Test;

import java.util.Arrays;

public class MakeMoneyFragmentTest extends MoneyRun {

    @Test
    public void moneyTabListsCardsWinnersCountdownRefreshTimesAndProfit() {
        HomeActivity home = home();
        server.setMoney(uid(), 120);
        MakeMoneyFragment tab = moneyTab(home);
        // Waiting for the last card title ensures the list has loaded before the other three
        // titles are checked.
        assertTrue(until(() -> texts().contains("活动刮刮卡 4")));
        assertTrue(texts().containsAll(Arrays.asList("新人刮刮卡 1", "金币刮刮卡 2", "幸运刮刮卡 3")));
        // The server holds 120 and the tab shows 1.20, so the amount is kept in hundredths of the
        // shown unit.
        assertEquals("1.20", ((TextView) tab.getView().findViewById(R.id.my_cash_tv)).getText().toString());
        // the winners' ticker
        RecyclerView winners = tab.getView().findViewById(R.id.rv_recycleView);
        assertTrue(until(() -> winners.getChildCount() > 1));
        assertEquals("5.00", ((TextView) winners.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1.20", ((TextView) winners.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());
        // the countdown to the next refresh runs from the server's "refreshed" time
        TextView countdown = tab.getView().findViewById(R.id.RushBuyCountDownTimerView);
        // The countdown starts at 00:00:00, so any other text means it has taken the server's
        // time. The pattern then limits it to under two hours, since the hour must be 00 or 01.
        assertTrue(until(() -> !countdown.getText().toString().equals("00:00:00")));
        assertTrue(countdown.getText().toString().matches("0[01]:[0-5]\\d:[0-5]\\d"));
        // the profit reached (at least 1 yuan) pops up the way to withdraw
        assertTrue(until(() -> dialog() instanceof UserWithdrawDialog));
        // The withdraw dialog is closed first so that the later dialog() check sees the
        // refresh-times dialog and not this one.
        tap(R.id.btn_close);

        tab.getView().findViewById(R.id.refresh_time_tv).performClick();
        assertTrue(until(() -> dialog() instanceof RefreshTimeDialog && texts().contains("21:00")));
        assertTrue(texts().containsAll(Arrays.asList("08:00", "12:00", "18:00")));
        tap(R.id.btn_close);
        assertEquals(null, dialog());
    }
}
