/*
 * Tests the system settings screen opened from the mine screen. The background music and
 * sound-effect toggles are saved, and a toggle the server refuses is set back and its message
 * shown. The test also opens the agreement page and the address list and clears the cache. Logging
 * out must leave only the login screen. openSettings waits for the cache label and then for the
 * saved settings, so the tests start from the stored state rather than the layout's defaults.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.CheckBox;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SystemSettingActivityTest extends MineRun {

    private SystemSettingActivity openSettings() {
        SystemSettingActivity settings = open(openMine(launchToHome()), R.id.setting, SystemSettingActivity.class);
        // The result of this wait is not asserted, so if the cache label never fills, the helper
        // moves on after until returns.
        until(() -> text(settings, R.id.app_cache).length() > 0);
        host.run(500);   // the saved settings arrive
        return settings;
    }

    @Test
    public void musicAndEffectsSavedToTheServer() {
        SystemSettingActivity settings = openSettings();
        CheckBox music = settings.findViewById(R.id.cb_bmusic);
        CheckBox effects = settings.findViewById(R.id.cb_music);
        // The starting states are read rather than assumed, so the test holds whatever was stored.
        // Both boxes only have to be flipped on the fresh screen.
        boolean musicOn = music.isChecked();
        boolean effectsOn = effects.isChecked();
        music.performClick();
        effects.performClick();
        // The 500 ms lets both saves go out before this screen closes and a new one reads them
        // back.
        host.run(500);
        settings.finish();
        SystemSettingActivity again = open(host.find(MineActivity.class), R.id.setting, SystemSettingActivity.class);
        assertTrue(until(() -> ((CheckBox) again.findViewById(R.id.cb_bmusic)).isChecked() != musicOn
                && ((CheckBox) again.findViewById(R.id.cb_music)).isChecked() != effectsOn));
    }

    @Test
    public void aSettingTheServerRefusesIsSetBack() {
        SystemSettingActivity settings = openSettings();
        // Each round refuses one key, bgmusic for cb_bmusic and yx for cb_music. The message
        // includes the id, so the second round's toast cannot be confused with the first.
        for (int id : new int[] {R.id.cb_bmusic, R.id.cb_music}) {
            CheckBox box = settings.findViewById(id);
            boolean on = box.isChecked();
            server.failNext(id == R.id.cb_bmusic ? "bgmusic" : "yx", "设置失败" + id);
            box.performClick();
            assertTrue(until(() -> ("设置失败" + id).equals(toast())));
            // The 300 ms run gives the screen time to set the box back. The box must then equal
            // its state before the click.
            host.run(300);
            assertEquals(on, box.isChecked());
        }
    }

    @Test
    public void agreementAddressesAndImageCache() {
        SystemSettingActivity settings = openSettings();
        BrowserActivity agreement = open(settings, R.id.userAgreementLy, BrowserActivity.class);
        WebView page = agreement.findViewById(R.id.webView);
        // The agreement text arrives through loadDataWithBaseURL, so the shadow's last data call
        // is what gets checked.
        assertTrue(until(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("用户协议"));
        agreement.finish();
        // Waiting for settings to be on top again means the next open starts from this screen.
        until(() -> host.top() == settings);

        AddressListActivity addresses = open(settings, R.id.address_manage, AddressListActivity.class);
        addresses.finish();
        until(() -> host.top() == settings);

        click(settings, R.id.clearCache);
        assertTrue(until(() -> "缓存已清除".equals(toast())));
        // After clearing, the cache label must read exactly 0B.
        assertTrue(until(() -> "0B".equals(text(settings, R.id.app_cache))));
    }

    @Test
    public void logOutBackToTheLoginScreen() {
        SystemSettingActivity settings = openSettings();
        click(settings, R.id.tv_exit);
        // The confirm dialog's button1 confirms the logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        await(WelcomeLoginActivity.class);
        // Neither the home screen nor the mine screen may remain under the login screen.
        assertTrue(until(() -> host.find(HomeActivity.class) == null && host.find(MineActivity.class) == null));
    }
}
