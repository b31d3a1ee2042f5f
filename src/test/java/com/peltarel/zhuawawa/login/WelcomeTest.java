/*
 * Tests the start sequence through WelcomeActivity. Without a login it goes through the splash to
 * welcome login, and with a stored token it goes home. An open-screen ad shows before the splash,
 * an optional update can be declined, a forced update sends the download outside the app and
 * closes it, and failed settings offer a retry. The server's version status and ad flag are reset
 * after each test. The dialog helper also checks that nothing left the app while a dialog waits.
 */
package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.Urls;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.SplashActivity;
import com.peltarel.zhuawawa.login.activity.WelcomeActivity;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The start: WelcomeActivity's settings, update statuses, ad, and the login check. */
public class WelcomeTest extends AppRun {

    /**
     * Version status 1 and ad flag 0 are put back after each test, since several tests change
     * them.
     */
    @After
    public void resetServer() {
        server.setVersionStatus("1");
        server.setOpenScreenAd("0");
    }

    @Test
    public void startWithoutLoginGoesThroughSplashToLogin() {
        host.launch();
        await(SplashActivity.class);
        await(WelcomeLoginActivity.class);
        // WelcomeActivity must be gone once welcome login shows.
        assertEquals(null, host.find(WelcomeActivity.class));
    }

    @Test
    public void startWithTokenGoesHome() {
        // The guest run leaves a home screen behind, so after the new launch the home found must
        // be a different instance.
        Activity first = launchAsGuest();
        host.launch();
        assertTrue(until(() -> host.find(HomeActivity.class) != first));
        assertEquals(null, host.find(WelcomeLoginActivity.class));
    }

    @Test
    public void openScreenAdShowsThenGoesOn() {
        server.setOpenScreenAd("1");
        WelcomeActivity welcome = (WelcomeActivity) host.launch();
        ViewGroup container = welcome.findViewById(R.id.splash_container);
        // The ad is shown by adding views to the splash container, so a child count above zero
        // marks it as shown.
        assertTrue(until(() -> container.getChildCount() > 0));
        await(SplashActivity.class);
    }

    @Test
    public void optionalUpdateCanBeDeclined() {
        // Status 3 brings the optional update dialog; its negative button declines, and the start
        // goes on to login.
        server.setVersionStatus("3");
        host.launch();
        AlertDialog dialog = awaitDialog(R.string.hasnewversion_warn);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(WelcomeLoginActivity.class);
    }

    @Test
    public void forcedUpdateOpensTheDownloadAndClosesTheApp() {
        // Status 4 forces the update: accepting must close every screen, and the first intent sent
        // outside the app must carry the server's apk url.
        server.setVersionStatus("4");
        host.launch();
        AlertDialog dialog = awaitDialog(R.string.hasnewversion_must);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(until(() -> host.top() == null));
        assertEquals(server.baseUrl() + "download/app.apk", host.outside.get(0).getDataString());
    }

    @Test
    public void failedSettingsOfferRetry() {
        // The base url is saved, then pointed at a closed local port and the urls rebuilt, so the
        // settings request fails.
        String base = Urls.BASE_URL;
        Urls.BASE_URL = "http://127.0.0.1:9/";
        Urls.initUrls();
        host.launch();
        AlertDialog dialog = awaitDialog(R.string.requestdatafailed);
        // After a wait the start must still be on WelcomeActivity, held there by the retry dialog.
        host.run(1000);
        assertTrue(host.top() instanceof WelcomeActivity);
        // The real base url is restored and the urls rebuilt before the retry, so the retried
        // request succeeds and login follows.
        Urls.BASE_URL = base;
        Urls.initUrls();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(WelcomeLoginActivity.class);
    }

    /**
     * Waits for the message among the shown texts and lists them if it never appears, then takes
     * Robolectric's latest dialog; no intent may have left the app by then.
     */
    private AlertDialog awaitDialog(int message) {
        String text = host.top().getString(message);
        assertTrue("no dialog " + text + ", shown: " + texts(), until(() -> texts().contains(text)));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertFalse(host.outside.size() > 0);
        return dialog;
    }
}
