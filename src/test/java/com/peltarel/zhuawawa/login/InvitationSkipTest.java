/*
 * Logs in with a mobile account that lands on the invitation screen, then taps the title bar's
 * right text to skip. It checks that home opens and that the skip is saved in preferences.
 */
package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertTrue;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;
import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.InvitationActivity;
import com.peltarel.zhuawawa.mine.AppConstant;

import org.junit.Test;

/** Skipping the invitation code (its own server: the code test changes the user). */
public class InvitationSkipTest extends AppRun {

    @Test
    public void skipGoesHomeAndIsRemembered() {
        launchAndLogin("13800000001", "123456");
        InvitationActivity invitation = await(InvitationActivity.class);
        // TitleBar.RIGHT_TEXT is passed as the view id, so the click goes to the title bar's
        // right-hand text.
        click(invitation, TitleBar.RIGHT_TEXT);
        await(HomeActivity.class);
        // The default of false means the check passes only if the flag was actually written as
        // true.
        assertTrue(PrefUtil.getDefault().getBoolean(AppConstant.KEY_NO_NEED_SHOW_INVITE_CODE, false));
    }
}
