/*
 * Follows the scratch-card web page's two record links: the test calls the page's JS-bridge
 * handlers directly, then checks which tab the records screen opens on and what each tab shows for
 * a guest who has invited nobody. Money is set to 150 and shown as "1.5元", so the server keeps it
 * in hundredths.
 */
package com.minenia.luckywawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import com.minenia.luckywawa.MoneyRun;
import com.minenia.luckywawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import org.junit.Test;

public class InviteAndMoneyHistoryActivityTest extends MoneyRun {

    @Test
    public void webCardPageOpensTheInviteAndMoneyRecords() {
        HomeActivity home = home();
        server.setMoney(uid(), 150);
        FullScreenWebActivity page = webCard(home);
        // the card's web page, full screen
        WebView web = page.findViewById(R.id.webView);
        // The full-screen page must be the server's scratch-card page.
        assertEquals(server.baseUrl() + "htmlnew/ggk.html", shadowOf(web).getLastLoadedUrl());

        callPage(page, "inviteRecord");
        InviteAndMoneyHistoryActivity records = await(InviteAndMoneyHistoryActivity.class);
        // a guest has invited nobody: the invite tab shows its empty view, and no money list
        assertTrue(until(() -> records.findViewById(R.id.no_invite_llt).getVisibility() == View.VISIBLE));
        assertTrue(texts().contains("去邀请"));
        assertFalse(texts().contains("收益"));
        // "go and invite" goes back to the page
        click(records, R.id.yaoqing_tv);
        assertTrue(until(() -> host.top() == page));

        callPage(page, "moneyRecord");
        InviteAndMoneyHistoryActivity money = await(InviteAndMoneyHistoryActivity.class);
        assertTrue(until(() -> texts().contains("收益") && texts().contains("1.5元")));
        assertFalse(texts().contains("去邀请"));
        // Switching to the invite tab in the same screen shows its empty view and hides the money
        // list.
        click(money, R.id.invite_tv);
        assertTrue(texts().contains("去邀请"));
        assertFalse(texts().contains("1.5元"));
    }
}
