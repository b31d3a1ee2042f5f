/*
 * Tests the welcome login screen. WeChat login reaches home with its toast, and mobile login
 * closes both login screens. The agreement link opens the browser with the agreement flag, the
 * buttons follow the server's settings, and a double back press exits. Settings a test changes on
 * the server are cleared after each test.
 */
package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.MobileLoginActivity;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;
import com.peltarel.zhuawawa.mine.activity.BrowserActivity;

import org.junit.After;
import org.junit.Test;

/** WelcomeLoginActivity: WeChat and mobile login, the agreement link, the buttons, double back. */
public class WelcomeLoginTest extends AppRun {

    /**
     * Null is set for both flags after every test, so one test's values do not carry into the
     * next.
     */
    @After
    public void defaultSettings() {
        server.setting("is_weixin", null);
        server.setting("is_huawei", null);
    }

    @Test
    public void weChatLoginReachesHome() {
        click(launchToLogin(), R.id.weChat_login);
        await(HomeActivity.class);
        // The toast text is read from whichever screen is on top once home opens.
        assertEquals(host.top().getString(R.string.toast_txt_8), toast());
    }

    @Test
    public void mobileLoginComesBackWithItsResultAndGoesHome() {
        launchAndLogin("13800000002", "123456");
        await(HomeActivity.class);
        // Both the welcome and the mobile login screens must be finished, not just covered by
        // home.
        assertTrue(until(() -> host.find(WelcomeLoginActivity.class) == null && host.find(MobileLoginActivity.class) == null));
    }

    @Test
    public void agreementLinkOpensTheAgreement() {
        click(launchToLogin(), R.id.link_item);
        BrowserActivity browser = await(BrowserActivity.class);
        assertEquals("user_agreement", browser.getIntent().getStringExtra("extra_flag"));
    }

    @Test
    public void loginButtonsFollowTheServer() {
        // With is_weixin 0 and is_huawei 1, the weChat_login and mail buttons are hidden, while
        // the huawei_login and guest buttons show.
        server.setting("is_weixin", "0");
        server.setting("is_huawei", "1");
        WelcomeLoginActivity login = launchToLogin();
        assertEquals(View.GONE, login.findViewById(R.id.weChat_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.huawei_login).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.guest_login).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.mail_login).getVisibility());
    }

    @Test
    public void backTwiceExits() {
        WelcomeLoginActivity login = launchToLogin();
        // The first back press only shows the press-again toast and leaves the screen open.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(login.getString(R.string.toast_txt_9), toast());
        assertTrue(!login.isFinishing());
        // finishing here; the host is not stepped, as its onDestroy ends the process
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second press must start finishing the screen, and isFinishing is enough to show the
        // exit was taken.
        assertTrue(login.isFinishing());
    }
}
