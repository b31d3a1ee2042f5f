/*
 * Covers the two ways BrowserActivity is reached. A notice's detail button in my messages loads
 * the notice's URL. A content banner on home loads the banner's HTML as data and shows its title.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import org.junit.Test;

public class BrowserActivityTest extends MineRun {

    @Test
    public void noticeLinkOpensItsPage() {
        MineActivity mine = openMine(launchToHome());
        String url = server.baseUrl() + "act/spring";
        server.addNotice(userId(), "春季活动", "春季活动开始了", url);
        MyMessageActivity messages = open(mine, R.id.user_messages, MyMessageActivity.class);
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // Two rows are expected once the added notice is listed with the user's other message.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Measuring and laying the list out at 1080 × 1920 makes the RecyclerView create its row
        // views; without this, getChildAt(0) has nothing to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View detail = list.getChildAt(0).findViewById(R.id.btnSeeDetail);
        // The detail button is shown only when the notice has a link, and this first row must have
        // one.
        assertEquals(View.VISIBLE, detail.getVisibility());
        detail.performClick();
        BrowserActivity browser = await(BrowserActivity.class);
        WebView page = browser.findViewById(R.id.webView);
        assertTrue(until(() -> url.equals(shadowOf(page).getLastLoadedUrl())));
    }

    @Test
    public void contentBannerOpensItsText() {
        // The banner is added before launch, so home's first banner load already includes it.
        server.addContentBanner("停机维护公告", "<p>今晚十点停机维护一小时。</p>");
        HomeActivity home = launchToHome();
        ViewGroup banner = home.findViewById(R.id.banner);
        assertTrue(until(() -> banner != null && ((ViewGroup) banner.getChildAt(0)).getChildCount() > 0));
        ((ViewGroup) banner.getChildAt(0)).getChildAt(0).performClick();   // the first page
        BrowserActivity browser = await(BrowserActivity.class);
        WebView page = browser.findViewById(R.id.webView);
        assertTrue(until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        // The HTML must reach the WebView unchanged, as data rather than as a URL.
        assertEquals("<p>今晚十点停机维护一小时。</p>", shadowOf(page).getLastLoadDataWithBaseURL().data);
        assertEquals("停机维护公告", text(browser, R.id.title_bar_title));
    }
}
