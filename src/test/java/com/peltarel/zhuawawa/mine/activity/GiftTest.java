/*
 * Drives the gift screens through a logged-in session set up by MyDollsRun. The tests cover
 * listing and shipping a gift, exchanging kept dolls for a gift from the list or from its details,
 * and refusing an exchange that lacks dolls. Most tests start at openMyGifts and reach the
 * exchange list through titleRight. Every asynchronous step is wrapped in assertTrue(until(...)),
 * so one call both waits for the server reply and fails the test if the condition never becomes
 * true. A dialog counts as ready only once its second doll row exists, because pickAll taps that
 * row.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.mine.MyDollsRun;
import com.peltarel.zhuawawa.mine.fragment.ExchangeGiftFragment;
import com.peltarel.zhuawawa.mine.fragment.GiftDetailsFragment;
import com.peltarel.zhuawawa.mine.fragment.MyGiftFragment;
import com.peltarel.zhuawawa.mine.widget.DialogExchangeGift;

import org.junit.Test;

import java.io.IOException;
import java.net.ServerSocket;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Nothing in the app starts the gift screen: the host starts it after the login. */
public class GiftTest extends MyDollsRun {

    /**
     * launchToMine must run first so that a login session exists. The method returns only after
     * the first gift row (ll_bottom, index 0) is rendered, so callers can tap it at once.
     */
    private MyGiftActivity openMyGifts() {
        launchToMine();
        MyGiftActivity gifts = startDirectly(MyGiftActivity.class);
        assertTrue(until(() -> nth(root(gifts), R.id.ll_bottom, 0) != null));
        return gifts;
    }

    /** Gift list → the exchange dialog of the index-th gift, once its dolls are listed. */
    private DialogExchangeGift openExchange(ExchangeGitActivity list, int index) {
        clickNth(root(list), R.id.item_exchange, index);
        // The check needs both the dialog type and a second item_add row. Checking the type alone
        // would pass before the doll list has loaded, and pickAll would then miss row 1.
        assertTrue(until(() -> dialog() instanceof DialogExchangeGift && nth(root(dialog()), R.id.item_add, 1) != null));
        return (DialogExchangeGift) dialog();
    }

    /** Picks every kept doll: the cat in row 0, both bears in row 1. */
    private void pickAll(Dialog exchange) {
        clickNth(root(exchange), R.id.item_add, 0);
        // Row 1 is tapped twice because each tap adds one doll and that row holds two bears.
        clickNth(root(exchange), R.id.item_add, 1);
        clickNth(root(exchange), R.id.item_add, 1);
    }

    /**
     * This is the success state of an exchange: a dialog is showing and it contains a candle view.
     * When no dialog is showing, the method returns false instead of failing on null.
     */
    private static boolean exchanged() {
        return dialog() != null && nth(root(dialog()), R.id.candle, 0) != null;
    }

    @Test
    public void myGiftsTabsAndShippingAGift() {
        MyGiftActivity gifts = openMyGifts();
        // containsAll ignores order and extra texts, so this checks only that the four tab titles
        // and the seeded gift are all on screen.
        assertTrue(texts(root(gifts)).containsAll(java.util.Arrays.asList("全部", "寄存中", "待发货", "已发货", "精美抱枕")));
        clickNth(root(gifts), R.id.ll_bottom, 0);
        // Tapping the first gift sets the selected count to 1 before tv_send is tapped.
        assertEquals("1", ((TextView) gifts.findViewById(R.id.select_num)).getText().toString());
        click(gifts, R.id.tv_send);
        SendWawaAddressActivity form = await(SendWawaAddressActivity.class);
        assertTrue(until(() -> texts(root(form)).contains("小明")));
        click(form, R.id.sure);
        // Confirms the send in the confirmation dialog. The next dialog offers to show the
        // waybill.
        clickNth(root(dialog()), R.id.positive, 0);
        assertTrue(until(() -> dialog() != null && texts(root(dialog())).contains("查看运单")));
        // Dismissing the result dialog hands control back to the gifts screen, whose refresh is
        // checked next.
        dialog().dismiss();

        // back on the gifts, the page refreshes: the gift waits for shipping
        assertTrue(until(() -> host.top() == gifts && texts(page(gifts, MyGiftFragment.class)).contains("待发货")));
        // the tab of gifts waiting for shipping lists it
        ((ViewPager) gifts.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The fragment manager holds one MyGiftFragment per tab, in tab order. skip(2) therefore
        // picks the fragment of page 2, which matches setCurrentItem(2).
        View waiting = gifts.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MyGiftFragment).skip(2).findFirst().get().getView();
        assertTrue(until(() -> texts(waiting).contains("精美抱枕")));
    }

    @Test
    public void exchangesDollsForAGiftAndListsTheExchange() {
        // The right title-bar text of the gifts screen opens the exchange list.
        titleRight(openMyGifts());
        ExchangeGitActivity list = await(ExchangeGitActivity.class);
        assertTrue(until(() -> texts(root(list)).contains("蓝牙耳机")));
        click(list, R.id.img_exchange);
        ExchangeDetailActivity about = await(ExchangeDetailActivity.class);
        // The about page loads its content through loadDataWithBaseURL, so the test reads the
        // shadow WebView's last loaded data.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("兑换礼品"));
        about.finish();

        // The list must be back on top before its rows are tapped.
        assertTrue(until(() -> host.top() == list));
        pickAll(openExchange(list, 0));
        clickNth(root(dialog()), R.id.tv_exchange, 0);
        // The method reference makes until call exchanged again on every poll.
        assertTrue(until(GiftTest::exchanged));

        // The list's title-bar right text opens the exchange notes, which must show the gift just
        // exchanged.
        titleRight(list);
        ExchangeNotesActivity notes = await(ExchangeNotesActivity.class);
        assertTrue(until(() -> texts(root(notes)).contains("精美抱枕")));
    }

    @Test
    public void giftDetailsShowTheGiftAndExchangeIt() {
        titleRight(openMyGifts());
        ExchangeGitActivity list = await(ExchangeGitActivity.class);
        assertTrue(until(() -> nth(root(list), R.id.item_details, 0) != null));
        clickNth(root(list), R.id.item_details, 0);
        GiftDetailsActivity details = await(GiftDetailsActivity.class);
        // The fragment with this tag appears only after the gift details have arrived.
        assertTrue(until(() -> details.getSupportFragmentManager().findFragmentByTag("mGiftDetailsFragment") != null));
        // Runs 100 ms more so the fragment's WebView has loaded its content before it is read.
        host.run(100);
        WebView web = (WebView) page(details, GiftDetailsFragment.class).findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("精美抱枕"));
        // rb2 must bring up the ExchangeGiftFragment page. The page call's result is not used.
        click(details, R.id.rb2);
        page(details, ExchangeGiftFragment.class);

        click(details, R.id.btn_now);
        // Same readiness rule as in openExchange, but here the dialog is opened from btn_now on
        // the details screen.
        assertTrue(until(() -> dialog() instanceof DialogExchangeGift && nth(root(dialog()), R.id.item_add, 1) != null));
        pickAll(dialog());
        clickNth(root(dialog()), R.id.tv_exchange, 0);
        assertTrue(until(GiftTest::exchanged));
        // A successful exchange leaves the details screen on top, with no navigation.
        assertTrue(host.top() == details);
    }

    @Test
    public void giftDetailsThatArriveBehindAnotherScreenShowOnReturn() throws IOException {
        titleRight(openMyGifts());
        ExchangeGitActivity list = await(ExchangeGitActivity.class);
        assertTrue(until(() -> nth(root(list), R.id.item_details, 0) != null));
        // the details request waits behind one to a server that never answers
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        // Port 0 lets the system pick a free port. Nothing ever reads from or answers the socket,
        // so a request to it hangs until it is cancelled; try-with-resources closes the socket at
        // the end.
        try (ServerSocket silent = new ServerSocket(0)) {
            // With at most one request running in OkGo's shared dispatcher, the details request
            // has to queue behind the held call.
            client.dispatcher().setMaxRequests(1);
            Call held = client.newCall(new Request.Builder().url("http://127.0.0.1:" + silent.getLocalPort()).build());
            // The callbacks are empty because the held call exists only to occupy the single
            // dispatcher slot.
            held.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                }
            });
            clickNth(root(list), R.id.item_details, 0);
            GiftDetailsActivity details = await(GiftDetailsActivity.class);
            // another screen comes to the front before the details arrive
            Activity front = host.start(new Intent(details, ExchangeDetailActivity.class), -1);
            // Cancelling frees the dispatcher slot, so the queued details request runs while the
            // details screen is in the background.
            held.cancel();
            // Puts back OkHttp's default limit of 64 on the shared singleton client, so later
            // requests are not held to one at a time.
            client.dispatcher().setMaxRequests(64);
            // Lets the details reply arrive and be handled while the details screen is still
            // behind the front screen.
            settle();
            front.finish();
            // The details that arrived in the background must show as a tagged fragment once the
            // details screen is back on top.
            assertTrue(until(() -> host.top() == details
                    && details.getSupportFragmentManager().findFragmentByTag("mGiftDetailsFragment") != null));
        }
    }

    @Test
    public void aGiftNeedingMoreDollsThanKeptCannotBeExchanged() {
        titleRight(openMyGifts());
        ExchangeGitActivity list = await(ExchangeGitActivity.class);
        // The second gift row has to exist before openExchange taps index 1.
        assertTrue(until(() -> nth(root(list), R.id.item_exchange, 1) != null));
        DialogExchangeGift exchange = openExchange(list, 1);
        pickAll(exchange);
        // remain_number still reads 2 after every kept doll is picked, so this gift needs more
        // dolls than the user holds.
        assertEquals("2", ((TextView) exchange.findViewById(R.id.remain_number)).getText().toString());
        assertEquals("请选择足够数量的娃娃", toast());
        clickNth(root(exchange), R.id.tv_exchange, 0);
        // Gives any exchange request 500 ms to be answered before checking that nothing happened.
        host.run(500);
        // The dialog must still be showing and must not have reached the success state.
        assertTrue(exchange.isShowing() && !exchanged());
    }
}
