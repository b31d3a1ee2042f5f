package com.peltarel.zhuawawa;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.peltarel.stub.host.Host;
import com.peltarel.stub.server.ClawServer;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as the host does, from its launcher activity, against a server stand-in that each
 * test class starts fresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    protected static ClawServer server;
    protected final Host host = new Host(activity -> { });

    @BeforeClass
    public static void startServer() {
        if (server != null) {
            server.stop();
        }
        server = ClawServer.start(0);
        System.setProperty("zhuawawa.base_url", server.baseUrl());
    }

    /**
     * A fresh install: SharedPreferences are new per test, and the app's in-memory login (which
     * lives as long as the sandbox) is dropped here as the app's own logout does it.
     */
    @Before
    public void loggedOut() {
        if (!TextUtils.isEmpty(UserHelper.get().getId())) {
            UserHelper.get().logout();
            TXLoginMgr.getInstance().logout();
        }
    }

    /**
     * Screens left open would go on hearing the next test's server and IM messages. Answers still
     * on their way land first, as no user leaves within a blink of a request.
     */
    @After
    public void closeScreens() {
        host.run(500);
        host.closeAll();
    }

    /** Starts the app and waits for the login screen. */
    protected WelcomeLoginActivity launchToLogin() {
        host.launch();
        return await(WelcomeLoginActivity.class);
    }

    /** Starts the app and logs in as a guest; waits for the home screen. */
    protected HomeActivity launchAsGuest() {
        click(launchToLogin(), R.id.guest_login);
        return await(HomeActivity.class);
    }

    /** Waits until a screen of this type is open (on top or under another). */
    protected <T extends Activity> T await(Class<T> screen) {
        assertTrue("never reached " + screen.getSimpleName() + ", on " + host.top(),
                host.runUntil(() -> host.find(screen) != null, 15000));
        return host.find(screen);
    }

    protected boolean until(BooleanSupplier condition) {
        return host.runUntil(condition, 15000);
    }

    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertTrue("no view " + id + " on " + activity, view != null);
        view.performClick();
        host.run(100);
    }

    protected List<String> texts() {
        return Host.visibleTexts(host.top());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
