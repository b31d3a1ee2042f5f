/*
 * Drives the coins mall's pay dialog for the 60-coin product. openPayDialog sets whether the
 * server offers pay types and turns the isNeedWxH5Pay setting on before launching. It then checks
 * the mall's coins, cards and price, and taps the third row. One test pays by WeChat H5 and
 * returns cancelled; the other has no pay types and checks that confirming does nothing.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class CoinsMallTest extends AppRun {

    /** From home's coins-mall button: the mall's coins, cards and products; taps the 60-coin product. */
    private CoinsMallActivity openPayDialog(boolean payTypes) {
        server.offerPayTypes(payTypes);
        server.setting("isNeedWxH5Pay", "1");
        click(launchToHome(), R.id.btn_exchange);
        CoinsMallActivity mall = await(CoinsMallActivity.class);
        assertTrue(until(() -> texts().contains("60 送 0")));
        assertTrue(texts().containsAll(Arrays.asList("100", "周卡", "月卡", "￥6")));
        RecyclerView rows = mall.findViewById(R.id.recycler_view);
        // Index 2 is the row holding the 60-coin product checked just above.
        rows.getChildAt(2).performClick();
        // The dialog's total and coupon line show the product was taken up.
        assertTrue(until(() -> texts().contains("总计：60个") && texts().contains("使用优惠券")));
        return mall;
    }

    /**
     * The H5 pay page is expected as the container's last child; any other last child yields null,
     * meaning no page opened.
     */
    private static WebView payPage(CoinsMallActivity mall) {
        ViewGroup container = mall.findViewById(R.id.container);
        View last = container.getChildAt(container.getChildCount() - 1);
        return last instanceof WebView ? (WebView) last : null;
    }

    @Test
    public void wechatOrderOpensItsPageAndShowsUnpaidOnReturn() {
        CoinsMallActivity mall = openPayDialog(true);
        assertTrue(until(() -> texts().contains("微信支付") && texts().contains("支付宝支付")));
        Dialog pay = ShadowDialog.getLatestDialog();
        ((RecyclerView) pay.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        pay.findViewById(R.id.sure_pay_tv).performClick();

        // the server's order: its WeChat H5 page opens
        assertTrue(until(() -> payPage(mall) != null));
        WebView page = payPage(mall);
        // The loaded HTML must embed the server's H5 pay address with an order id.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains(server.baseUrl() + "pay/h5?oid="));
        // the page goes on to WeChat; back from it, the order is unpaid
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1");
        host.run(100);
        // host.outside holds intents sent out of the app; the newest is the one the page's weixin
        // link produced.
        Intent wechat = host.outside.get(host.outside.size() - 1);
        assertEquals("weixin", wechat.getScheme());
        // Delivering RESULT_CANCELED to the mall stands for coming back from WeChat without
        // paying, which must show failure and never success.
        shadowOf(mall).receiveResult(wechat, Activity.RESULT_CANCELED, null);
        assertTrue(until(() -> texts().contains("充值失败")));
        assertFalse(texts().contains("充值成功"));
    }

    @Test
    public void withoutPayTypesNothingIsPaid() {
        CoinsMallActivity mall = openPayDialog(false);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.sure_pay_tv).performClick();
        host.run(1500);
        // With no pay types the list is empty, so confirming leaves the dialog open and opens no
        // pay page.
        assertEquals(0, ((RecyclerView) pay.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(pay.isShowing());
        assertNull(payPage(mall));
    }
}
