/*
 * Covers the mail account screens reached from the login screen's mail entry. One flow registers
 * with a mail code and then logs in with the new account; the other resets a forgotten password by
 * mail and logs in with it. Both flows end when home opens, which is the only proof of a
 * successful login here.
 */
package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.FinishPwdActivity;
import com.peltarel.zhuawawa.login.activity.ForgetPwdActivity;
import com.peltarel.zhuawawa.login.activity.MailLoginActivity;
import com.peltarel.zhuawawa.login.activity.RegistActivity;

import org.junit.Test;

/** The mail screens, which the login screen hides but still starts from its (hidden) mail entry. */
public class MailLoginTest extends AppRun {

    /**
     * Every test starts from a fresh mail login screen opened from the welcome login screen.
     */
    private MailLoginActivity openMailLogin() {
        click(launchToLogin(), R.id.mail_login);
        return await(MailLoginActivity.class);
    }

    @Test
    public void registerWithTheMailCodeThenLogIn() {
        click(openMailLogin(), R.id.regist_tv);
        RegistActivity regist = await(RegistActivity.class);
        TextView getCode = regist.findViewById(R.id.getCode);
        // The code button's label is saved first, and a changed label is taken as the sign that
        // the code request went out before the rest of the form is filled in.
        String label = getCode.getText().toString();
        type(regist, R.id.mail, "new@example.com");
        click(regist, R.id.getCode);
        assertTrue(until(() -> !label.equals(getCode.getText().toString())));
        type(regist, R.id.password, "123456");
        type(regist, R.id.code, "6688");
        click(regist, R.id.regist);
        // Registering returns to a mail login screen, where the new account then logs in.
        MailLoginActivity login = await(MailLoginActivity.class);
        type(login, R.id.mail_number, "new@example.com");
        type(login, R.id.et_password, "123456");
        click(login, R.id.login);
        await(HomeActivity.class);
    }

    @Test
    public void forgottenPasswordIsResetByMail() {
        MailLoginActivity first = openMailLogin();
        click(first, R.id.forget_psd);
        ForgetPwdActivity forget = await(ForgetPwdActivity.class);
        type(forget, R.id.mail, "player3@example.com");
        click(forget, R.id.getCode);
        type(forget, R.id.new_password, "abcdef");
        type(forget, R.id.code, "6688");
        click(forget, R.id.sure);
        // Back on the finish screen must lead to a new mail login screen, so the check requires a
        // MailLoginActivity on top that is not the first one.
        click(await(FinishPwdActivity.class), R.id.back);
        assertTrue(until(() -> host.top() instanceof MailLoginActivity && host.top() != first));
        // The cast holds because the wait above proved the top is a MailLoginActivity.
        MailLoginActivity login = (MailLoginActivity) host.top();
        type(login, R.id.mail_number, "player3@example.com");
        type(login, R.id.et_password, "abcdef");
        click(login, R.id.login);
        await(HomeActivity.class);
    }
}
