/*
 * Tests the coupon card list. It can be opened from the mine menu to read its help panel, or from
 * a coin purchase, where choosing a card adds its bonus coins to the payment.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class OfferCardTest extends AppRun {

    /**
     * The full help text. Tests compare it against visible texts as one exact string.
     */
    private static final String HELP = "充值金币时，在支付页点“使用优惠券”选一张优惠券，按券上的说明多送金币。每张券只能用一次，过期后不能再用；周卡和月卡不能用优惠券。";

    @Test
    public void cardsListWithTheirHelp() {
        click(launchToHome(), R.id.btn_mine);
        click(await(MineActivity.class), R.id.myyouhui);
        OfferCardActivity cards = await(OfferCardActivity.class);
        assertTrue(until(() -> texts().containsAll(Arrays.asList("充值加赠10%", "充值任意金币加赠10%", "x1"))));
        // The help stays hidden until "使用说明" is tapped and disappears again after "知道了".
        assertFalse(texts().contains(HELP));
        clickText(cards, "使用说明");
        assertTrue(texts().contains(HELP));
        clickText(cards, "知道了");
        assertFalse(texts().contains(HELP));
    }

    @Test
    public void aChosenCardAddsItsCoinsToThePayment() {
        click(launchToHome(), R.id.btn_exchange);
        CoinsMallActivity mall = await(CoinsMallActivity.class);
        assertTrue(until(() -> texts().contains("60 送 0")));
        ((RecyclerView) mall.findViewById(R.id.recycler_view)).getChildAt(2).performClick();
        assertTrue(until(() -> texts().contains("使用优惠券")));
        Dialog pay = ShadowDialog.getLatestDialog();
        // The payment dialog lives in its own window, so the text is searched in the dialog's
        // decor view and not in the activity.
        clickText(pay.getWindow().getDecorView(), "使用优惠券");
        OfferCardActivity cards = await(OfferCardActivity.class);
        assertTrue(until(() -> texts().contains("充值加赠10%")));
        clickText(cards, "充值加赠10%");
        // Choosing a card closes the card list and returns to the mall.
        assertTrue(until(() -> host.top() == mall));
        // A 10% bonus on 60 coins is 6, giving 60 + 6 = 66 in total.
        assertTrue(until(() -> texts().containsAll(Arrays.asList("充值加赠10%", "再送6", "总计：66个"))));
    }
}
