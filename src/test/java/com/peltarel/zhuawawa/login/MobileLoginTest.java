/*
 * Tests the mobile login and register screens. Registering with an SMS code disables the code
 * button while its label shows a countdown, and ends on the invitation screen with every login
 * screen closed. The forgotten password link shows a tip. Empty fields are refused with toasts in
 * a fixed order, mobile number first and password second.
 */
package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.login.activity.InvitationActivity;
import com.peltarel.zhuawawa.login.activity.MobileLoginActivity;
import com.peltarel.zhuawawa.login.activity.MobileRegisterActivity;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;

import org.junit.Test;

/** MobileLoginActivity and MobileRegisterActivity. */
public class MobileLoginTest extends AppRun {

    /**
     * Each test opens mobile login from the welcome login screen.
     */
    private MobileLoginActivity openMobileLogin() {
        click(launchToLogin(), R.id.mobile_login);
        return await(MobileLoginActivity.class);
    }

    @Test
    public void registerWithTheSmsCodeReturnsToTheLoginScreen() {
        MobileLoginActivity mobile = openMobileLogin();
        // The title bar's right text leads to the register screen.
        click(mobile, TitleBar.RIGHT_TEXT);
        MobileRegisterActivity register = await(MobileRegisterActivity.class);
        type(register, R.id.mobile_number, "13900000009");
        click(register, R.id.get_sms_code);
        TextView getCode = register.findViewById(R.id.get_sms_code);
        // After the sent toast, the code button must be disabled and its label must contain a
        // digit, which the test takes for the countdown; the label becomes the assertion message
        // on failure.
        assertTrue(until(() -> register.getString(R.string.sms_code_sent).equals(toast())));
        assertFalse(getCode.isEnabled());
        assertTrue(getCode.getText().toString(), getCode.getText().toString().matches(".*\\d+.*"));
        type(register, R.id.password, "654321");
        type(register, R.id.nickname, "新玩家");
        type(register, R.id.sms_code, "0009");
        click(register, R.id.btn_register);
        // a new user has no invitation code yet: the login screen goes on to the invitation screen
        await(InvitationActivity.class);
        // Register, mobile login and welcome login must all be gone, so no login screen remains
        // behind the invitation screen.
        assertTrue(until(() -> host.find(MobileRegisterActivity.class) == null
                && host.find(MobileLoginActivity.class) == null && host.find(WelcomeLoginActivity.class) == null));
    }

    @Test
    public void forgottenPasswordShowsTheTip() {
        MobileLoginActivity mobile = openMobileLogin();
        click(mobile, R.id.find_pass);
        // The tip is read from the shown texts right after the click, without waiting.
        assertTrue(texts().contains(mobile.getString(R.string.find_pass_tip)));
    }

    @Test
    public void emptyMobileOrPasswordIsRefused() {
        MobileLoginActivity mobile = openMobileLogin();
        // With both fields empty, only the mobile number error shows; once a number is typed, the
        // password error comes next.
        click(mobile, R.id.btn_login);
        assertEquals(mobile.getString(R.string.mobile_number_error), toast());
        type(mobile, R.id.mobile_number, "13800000002");
        click(mobile, R.id.btn_login);
        assertEquals(mobile.getString(R.string.password_error), toast());
        // Mobile login still on top after the host runs for a while shows that the refused
        // attempts opened no screen.
        host.run(500);
        assertEquals(mobile, host.top());
    }
}
