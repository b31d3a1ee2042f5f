package com.minenia.luckywawa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.minenia.luckywawa.activity.FullScreenWebActivity;
import com.minenia.luckywawa.fragment.MakeMoneyFragment;
import com.peltarel.stub.host.Host;
import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.lottery.HomeTransluteLotteryActivity;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import net.soulwolf.wvjsbridge.WJBridge;

import org.robolectric.shadows.ShadowDialog;

/** Runs the money tab's jobs from the app's start: a guest's home screen, then the second tab. */
public abstract class MoneyRun extends AppRun {

    /** Starts the app as a guest and closes the sign-in lottery that the home screen opens over itself. */
    protected HomeActivity home() {
        HomeActivity home = launchAsGuest();
        host.runUntil(() -> host.find(HomeTransluteLotteryActivity.class) != null, 5000);
        HomeTransluteLotteryActivity lottery = host.find(HomeTransluteLotteryActivity.class);
        if (lottery != null) {
            // closed, as a user would, once its prizes are in
            until(() -> Host.visibleTexts(lottery).contains("谢谢参与"));
            lottery.onBackPressed();
        }
        until(() -> host.top() == home);
        return home;
    }

    /** The logged-in user's id. */
    protected static String uid() {
        return UserHelper.get().getId();
    }

    /** Taps the money tab; returns its fragment once the scratch cards are listed. */
    protected MakeMoneyFragment moneyTab(HomeActivity home) {
        click(home, com.peltarel.zhuawawa.R.id.tab_makemoney_tv);
        assertTrue("no cards listed", until(() -> cards(home) != null && cards(home).getChildCount() > 0));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MakeMoneyFragment) {
                return (MakeMoneyFragment) f;
            }
        }
        throw new AssertionError("no money tab");
    }

    /** The scratch-card list of the money tab, while it shows. */
    protected static RecyclerView cards(HomeActivity home) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MakeMoneyFragment && f.isVisible()) {
                return f.getView().findViewById(R.id.recycler_view);
            }
        }
        return null;
    }

    /** Taps the row of the card whose text starts with this name. */
    protected void tapCard(HomeActivity home, String name) {
        RecyclerView list = cards(home);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView info = row.findViewById(R.id.item_guagua_card_info_tv);
            if (info.getText().toString().startsWith(name)) {
                row.findViewById(R.id.item_rlt).performClick();
                host.run(100);
                return;
            }
        }
        throw new AssertionError("no card " + name + " in " + texts());
    }

    /** Opens the web card of the money tab (the server's page, shown by FullScreenWebActivity). */
    protected FullScreenWebActivity webCard(HomeActivity home) {
        moneyTab(home);
        tapCard(home, "活动刮刮卡");
        return await(FullScreenWebActivity.class);
    }

    /** Calls a JS-bridge handler as the page's script would (the WebView here runs no JavaScript). */
    protected void callPage(Activity page, String handler) {
        WebView web = page.findViewById(R.id.webView);
        ((WJBridge.NativeSide) shadowOf(web).getJavascriptInterface(WJBridge.INTERFACE_NAME)).call(handler, "", "");
        host.run(300);
    }

    /** The dialog shown last, while it shows. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Taps a view of the dialog shown last. */
    protected void tap(int id) {
        assertTrue("no dialog on " + host.top(), dialog() != null);
        dialog().findViewById(id).performClick();
        host.run(100);
    }
}
