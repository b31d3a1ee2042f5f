package com.peltarel.zhuawawa;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.peltarel.stub.host.Host;
import com.peltarel.stub.server.ClawServer;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.MobileLoginActivity;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;
import com.peltarel.zhuawawa.lottery.HomeTransluteLotteryActivity;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.tencent.TIMManager;

import okhttp3.Dispatcher;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as the host does, from its launcher activity, against a server stand-in that each
 * test class starts fresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {

    protected static ClawServer server;
    /** Each screen the app reached, in order (a screen shown again comes again). */
    protected final List<Activity> reached = new ArrayList<>();
    protected final Host host = new Host(reached::add);

    @BeforeClass
    public static void startServer() {
        if (server != null) {
            server.stop();
        }
        server = ClawServer.start(0);
        System.setProperty("zhuawawa.base_url", server.baseUrl());
    }

    /** App singletons (UserHelper, TXLoginMgr) outlive a test: each test starts signed out. */
    @Before
    public void signedOut() {
        TXLoginMgr.getInstance().logout();
        UserHelper.get().logout();
    }

    /**
     * The IM connection ends and answers still on their way land first, as no user leaves within a
     * blink of a request; then the screens and services a test leaves open are closed, so they hear
     * no later test's events, and what they send as they close is answered within this test;
     * a screen that ends the process as it closes (System.exit) ends only itself.
     */
    @After
    public void closeApp() {
        SecurityManager system = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("the process ends");
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            TIMManager.getInstance().logout(null);
            try {
                settle();
            } catch (SecurityException processEnds) {
                // a screen that was finishing ended the process: the others close as below
            }
            host.closeAll();
            settle();
        } finally {
            System.setSecurityManager(system);
        }
    }

    /**
     * Runs the app until it is quiet: no call of its HTTP client running or waiting and no new
     * request at the server for some steps in a row (5 s at most).
     */
    protected void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        int[] seen = {-1, 0};   // requests at the server, quiet steps
        host.runUntil(() -> {
            int requests = server.requests().size();
            boolean quiet = calls.runningCallsCount() + calls.queuedCallsCount() == 0 && requests == seen[0];
            seen[0] = requests;
            seen[1] = quiet ? seen[1] + 1 : 0;
            return seen[1] >= 5;
        }, 5000);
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

    /** Starts the app and logs in with a mobile number; the caller awaits the next screen. */
    protected void launchAndLogin(String mobile, String password) {
        click(launchToLogin(), R.id.mobile_login);
        MobileLoginActivity login = await(MobileLoginActivity.class);
        type(login, R.id.mobile_number, mobile);
        type(login, R.id.password, password);
        click(login, R.id.btn_login);
    }

    /** Logs in as a guest and closes the lottery screen that home opens at its start, as a user does. */
    protected HomeActivity launchToHome() {
        HomeActivity home = launchAsGuest();
        clickText(await(HomeTransluteLotteryActivity.class), "关闭");
        assertTrue(until(() -> host.find(HomeTransluteLotteryActivity.class) == null));
        return home;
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

    protected void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the text on this screen, as a user does: the tap reaches the view or row around it that listens. */
    protected void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** Taps the text inside this view (a dialog's window, for example). */
    protected void clickText(View root, String text) {
        View view = withText(root, text);
        assertTrue("no view showing " + text + " in " + root, view != null);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                host.run(100);
                return;
            }
            view = (View) view.getParent();
        }
        view.performClick();
        host.run(100);
    }

    /** The first shown view under root whose text reads so, or null. */
    protected static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Scrolls the list in this pull-to-refresh layout to its end and pulls it up, as a user asks for more. */
    protected void pullUp(ViewGroup refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof RecyclerView) {
                RecyclerView list = (RecyclerView) refresh.getChildAt(i);
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            }
        }
        host.run(100);
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 5; step++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x, y - step * 100, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y - 500, 0));
        host.run(100);
    }

    protected List<String> texts() {
        return Host.visibleTexts(host.top());
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
