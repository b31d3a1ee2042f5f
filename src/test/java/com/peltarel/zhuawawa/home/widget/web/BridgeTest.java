/*
 * Exercises the browser screen's JavaScript bridge by calling its native handlers directly and
 * reading the script the app evaluates back into the page. One test walks the handlers for app
 * info, user info, login results, the share dialog, the invite record screen and a window for a
 * category link. The other closes the screen with popWindow and logs out with login. Both start
 * from the page opened by the home banner's third slide. Each call compares the newest evaluated
 * script with the one before it, so handlers are invoked one at a time.
 */
package com.peltarel.zhuawawa.home.widget.web;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.minenia.luckywawa.activity.InviteAndMoneyHistoryActivity;
import com.minenia.luckywawa.dialog.ShareDialog;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.HomeRun;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.home.activity.RoomsActivity;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;
import com.peltarel.zhuawawa.mine.activity.BrowserActivity;

import net.soulwolf.wvjsbridge.WJBridge;

import org.junit.Test;

/**
 * A page in a browser screen calls the app: under Robolectric the WebView runs no JavaScript, so
 * the test makes the calls the page's WJBridge.callHandler makes (the JavaScript interface) and
 * reads the answer handed back to the page.
 */
public class BridgeTest extends HomeRun {

    @Test
    public void aPagesCallsGetTheirAnswers() {
        BrowserActivity browser = openEventPage(launchToHome());
        WebKitView page = viewOf(decor(browser), WebKitView.class);

        // Each answer embeds its JSON as an escaped string inside a script, hence the
        // backslash-escaped quotes in every expected fragment.
        assertTrue(call(page, "appInfo", "").contains("\\\"packageName\\\":\\\"com.peltarel.zhuawawa\\\""));
        assertTrue(call(page, "userInfo", "").contains("\\\"user_nicename\\\":\\\"游客"));
        assertTrue(call(page, "appLoginToJs", "").contains("\\\"code\\\":0"));
        assertTrue(call(page, "appLogin", "").startsWith("javascript:getAppInfo(")); // the WeChat user, handed to the page
        assertTrue(call(page, "shareDialog", "").contains("\\\"code\\\":0"));
        // The share dialog is dismissed before the next handler opens its own screen.
        awaitDialog(ShareDialog.class).dismiss();

        assertTrue(call(page, "inviteRecord", "").contains("\\\"code\\\":0"));
        // The invite record screen is left, and the browser must be back on top before pushWindow
        // is called on the same page.
        leave(await(InviteAndMoneyHistoryActivity.class));
        assertTrue(until(() -> host.top() == browser));
        // The data is a JSON object holding an app link and a title; the handler answers code 0,
        // and the link opens the rooms list.
        assertTrue(call(page, "pushWindow", "{\"url\":\"wawa://app/category?id=3\",\"title\":\"爆款\"}").contains("\\\"code\\\":0"));
        await(RoomsActivity.class);
    }

    @Test
    public void aPageClosesItsScreenOrLogsOut() {
        HomeActivity home = launchToHome();
        BrowserActivity browser = openEventPage(home);
        // popWindow ends the browser screen, which leaves home on top.
        call(viewOf(decor(browser), WebKitView.class), "popWindow", "");
        assertTrue(until(() -> host.top() == home));

        browser = openEventPage(home);
        // The login handler leads to the welcome login screen, and home must be gone from the
        // stack, not merely covered.
        call(viewOf(decor(browser), WebKitView.class), "login", "");
        await(WelcomeLoginActivity.class);
        assertTrue(host.find(HomeActivity.class) == null);
    }

    /** The web page of the home banner's third slide. */
    private BrowserActivity openEventPage(HomeActivity home) {
        // The banner view wraps a ViewPager, which is found by type inside it.
        ViewPager banner = viewOf(home.findViewById(R.id.banner), ViewPager.class);
        // Waits for the adapter to hold exactly three slides, so index 2 exists before the pager
        // jumps to it.
        assertTrue(until(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 3));
        // The jump skips animation, and running the host briefly lets the pager lay out its
        // children at the new position.
        banner.setCurrentItem(2, false);
        host.run(100);
        // The slide on screen is the child whose left edge equals the pager's scroll offset, and
        // only that child is clicked.
        for (int i = 0; i < banner.getChildCount(); i++) {
            View slide = banner.getChildAt(i);
            if (slide.getLeft() == banner.getScrollX()) {
                slide.performClick();
            }
        }
        return await(BrowserActivity.class);
    }

    /** Calls the handler as the page does; gives the script that answers the page. */
    private String call(WebKitView page, String handler, String data) {
        // The bridge is the object the shadow WebView recorded under the bridge's interface name,
        // cast to its native side.
        WJBridge.NativeSide bridge = (WJBridge.NativeSide) shadowOf(page).getJavascriptInterface(WJBridge.INTERFACE_NAME);
        // The script evaluated before the call is kept so the wait below ends only once a
        // different script has been evaluated.
        String before = shadowOf(page).getLastEvaluatedJavascript();
        // The third argument is a callback id built from the handler name.
        bridge.call(handler, data, "cb-" + handler);
        // The result of until is not checked here; with no new script, the previous one, or
        // "null", is returned and the caller's assertion fails.
        until(() -> shadowOf(page).getLastEvaluatedJavascript() != null
                && !shadowOf(page).getLastEvaluatedJavascript().equals(before));
        return String.valueOf(shadowOf(page).getLastEvaluatedJavascript());
    }
}
