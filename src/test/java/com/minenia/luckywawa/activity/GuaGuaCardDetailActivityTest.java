/*
 * Drives the scratch-card detail screen from the money tab of a guest's home screen against the
 * test server: opening a card, wiping its cover with synthetic finger strokes until the success
 * dialog appears, and checking once back on the list that the prize was added to the cash shown on
 * the tab. A third test checks that leaving a card, by its close button or by Back, goes through a
 * dialog with one button to stay and one to leave. Strokes are dispatched to the window's root
 * view so the events are routed to the card as a real finger's would be.
 */
package com.minenia.luckywawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.minenia.luckywawa.MoneyRun;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.dialog.GGKLeaveDialog;
import com.minenia.luckywawa.dialog.GGKSuccessDialog;
import com.minenia.luckywawa.fragment.MakeMoneyFragment;
import com.peltarel.customwidget.ScratchView;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class GuaGuaCardDetailActivityTest extends MoneyRun {

    /**
     * A finger stroke across the card at height y (in the card), through the screen's window: down
     * at the left edge, then four moves to the right edge, then up.
     */
    private void stroke(ScratchView card, int y) {
        // Top-left corner of the card in window coordinates; the root view expects window
        // coordinates, so y is added to this corner's height.
        int[] at = new int[2];
        card.getLocationInWindow(at);
        View window = card.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0], at[1] + y, 0));
        // Moves at quarter widths, 10 ms apart: on a 400 px card the x offsets are 100, 200, 300
        // and 400, then the up comes at t + 50.
        for (int i = 1; i <= 4; i++) {
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE,
                    at[0] + card.getWidth() * i / 4f, at[1] + y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, at[0] + card.getWidth(), at[1] + y, 0));
        // Lets the card react and any dialog show before the caller asserts.
        host.run(300);
    }

    private static String cash(MakeMoneyFragment tab) {
        return ((TextView) tab.getView().findViewById(R.id.my_cash_tv)).getText().toString();
    }

    @Test
    public void adCardPlaysTheAdThenScratchingWinsItsPrize() {
        HomeActivity home = home();
        MakeMoneyFragment tab = moneyTab(home);
        // Read as a double and later compared within 0.001, since decimal amounts such as 0.5
        // added to a balance need not sum exactly in binary floating point.
        double before = Double.parseDouble(cash(tab));
        tapCard(home, "幸运刮刮卡");
        GuaGuaCardDetailActivity card = await(GuaGuaCardDetailActivity.class);
        // the card asks for a reward video: the loading cover stays until the ad shows
        assertTrue(until(() -> "看完广告，开始刮大奖".equals(toast())
                && card.findViewById(R.id.loading_rlt).getVisibility() == View.GONE));
        assertTrue(texts().contains("刮开赢现金0.5元现金"));
        // its prizes, under the cover
        assertEquals(3, ((RecyclerView) card.findViewById(R.id.ggk_detail_rv)).getChildCount());
        assertTrue(until(() -> texts().contains("刮开涂层超过65%即可获得奖励，每张卡只能刮一次。")));

        ScratchView scratchView = card.findViewById(R.id.scratch_view);
        stroke(scratchView, 0);
        // A second stroke lower down is needed to pass the threshold; one along the top is not
        // enough, as the next test shows.
        stroke(scratchView, 150);
        assertTrue(dialog() instanceof GGKSuccessDialog);
        assertTrue(texts().containsAll(java.util.Arrays.asList("0.5", "元", "奖励已发放到你的账户")));
        tap(R.id.btn_play_again);

        // back on the list: the card is gone and its prize is in the cash
        assertTrue(until(() -> host.top() == home && !texts().contains("幸运刮刮卡 3")));
        // Gives the tab time to show the new cash before it is read.
        host.run(500);
        assertEquals(before + 0.50, Double.parseDouble(cash(tab)), 0.001);
    }

    @Test
    public void scratchPastTheThresholdWinsOnce() {
        HomeActivity home = home();
        MakeMoneyFragment tab = moneyTab(home);
        double before = Double.parseDouble(cash(tab));
        tapCard(home, "新人刮刮卡");
        GuaGuaCardDetailActivity card = await(GuaGuaCardDetailActivity.class);
        assertTrue(until(() -> card.findViewById(R.id.loading_rlt).getVisibility() == View.GONE));
        ScratchView scratchView = card.findViewById(R.id.scratch_view);

        // a stroke along the top wipes a third of the cover: not enough
        stroke(scratchView, 0);
        assertFalse(dialog() instanceof GGKSuccessDialog);
        // a stroke across the middle goes past the threshold and goes on wiping
        stroke(scratchView, 150);
        assertTrue(dialog() instanceof GGKSuccessDialog);
        // Wiping goes on past the threshold, so this counts every dialog shown to check the
        // success dialog appeared only once.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GGKSuccessDialog).count());
        assertTrue(texts().contains("0.3"));
        tap(R.id.btn_play_again);

        assertTrue(until(() -> host.top() == home && !texts().contains("新人刮刮卡 1")));
        host.run(500);
        assertEquals(before + 0.30, Double.parseDouble(cash(tab)), 0.001);
    }

    @Test
    public void leavingACardAsksFirst() {
        HomeActivity home = home();
        moneyTab(home);
        tapCard(home, "金币刮刮卡");
        GuaGuaCardDetailActivity card = await(GuaGuaCardDetailActivity.class);
        click(card, R.id.close);
        assertTrue(dialog() instanceof GGKLeaveDialog);
        // In the leave dialog this button keeps the user on the card: the dialog closes and the
        // card stays on top.
        tap(R.id.btn_play_again);
        assertEquals(null, dialog());
        assertEquals(card, host.top());

        // Back takes the same path as the close button and shows the dialog again.
        card.onBackPressed();
        host.run(100);
        assertTrue(dialog() instanceof GGKLeaveDialog);
        // The other button leaves, returning to the home screen.
        tap(R.id.cancel_tv);
        assertTrue(until(() -> host.top() == home));
    }
}
