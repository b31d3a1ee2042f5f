/*
 * Checks the splash screen. It shows an image from the server and a skip label counting down
 * before it moves on to welcome login. The skip label moves on at once, and tapping the image
 * opens its page in the browser above the welcome login screen.
 */
package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.login.activity.SplashActivity;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;
import com.peltarel.zhuawawa.mine.activity.BrowserActivity;

import org.junit.Test;

/** SplashActivity: the server's image and countdown, skip, and a tap on the image. */
public class SplashTest extends AppRun {

    @Test
    public void splashShowsTheServersImageAndCountsDownToLogin() {
        host.launch();
        SplashActivity splash = await(SplashActivity.class);
        ImageView image = splash.findViewById(R.id.splash_imageview);
        TextView jump = splash.findViewById(R.id.splash_jump_tv);
        // The label must read as a countdown of 0 to 3 seconds, and by then the image must have a
        // drawable.
        assertTrue(until(() -> image.getDrawable() != null && jump.getText().toString().matches("跳过广告：[0-3]秒")));
        await(WelcomeLoginActivity.class);
    }

    @Test
    public void skipGoesOnAtOnce() {
        host.launch();
        SplashActivity splash = await(SplashActivity.class);
        click(splash, R.id.splash_jump_tv);
        // The skip must bring welcome login within the 2000 limit given to runUntil, without
        // waiting out the countdown.
        assertTrue(host.runUntil(() -> host.find(WelcomeLoginActivity.class) != null, 2000));
    }

    @Test
    public void tapOnTheImageOpensItsPageOverTheNextScreen() {
        host.launch();
        SplashActivity splash = await(SplashActivity.class);
        TextView jump = splash.findViewById(R.id.splash_jump_tv);
        // Waiting for the countdown label ensures the splash is set up before the image is tapped.
        assertTrue(until(() -> jump.getText().toString().startsWith("跳过广告")));
        click(splash, R.id.splash_imageview);
        BrowserActivity browser = await(BrowserActivity.class);
        // The browser is on top while welcome login already sits beneath it, and the browser's url
        // extra is the server's splash page.
        assertEquals(browser, host.top());
        assertNotNull(host.find(WelcomeLoginActivity.class));
        assertEquals(server.baseUrl() + "activity/splash.html", browser.getIntent().getStringExtra("extra_url"));
    }
}
