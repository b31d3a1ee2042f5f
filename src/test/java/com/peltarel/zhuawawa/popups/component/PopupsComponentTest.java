/*
 * Tests the order of pop-up dialogs for a new account. After a guest start, the novice dialog
 * shows +100. Receiving it brings the sign-in dialog, whose action button signs in for 10 coins.
 * Pressing it again leads to the activity dialog, whose background opens the coins mall. The
 * second test registers by phone and skips the invitation code. It expects the same novice dialog
 * on the home screen.
 */
package com.peltarel.zhuawawa.popups.component;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.HomeRun;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.InvitationActivity;
import com.peltarel.zhuawawa.login.activity.MobileLoginActivity;
import com.peltarel.zhuawawa.login.activity.MobileRegisterActivity;
import com.peltarel.zhuawawa.mine.activity.CoinsMallActivity;
import com.peltarel.zhuawawa.popups.dialog.ActivityDialog;
import com.peltarel.zhuawawa.popups.dialog.NoviceDialog;
import com.peltarel.zhuawawa.popups.dialog.SignInDialog;

import org.junit.Test;

public class PopupsComponentTest extends HomeRun {

    @Test
    public void afterSignUpTheNoviceRewardThenSignInThenTheActivity() {
        launchAsGuest();
        NoviceDialog novice = awaitDialog(NoviceDialog.class);
        assertTrue(withText(decor(novice), "+100") != null);
        novice.findViewById(R.id.receiver_button).performClick();

        SignInDialog signIn = awaitDialog(SignInDialog.class);
        signIn.findViewById(R.id.action_button).performClick();
        // The same action_button is pressed twice: first to sign in, then, once the success text
        // shows, to move on.
        assertTrue(until(() -> withText(decor(signIn), "签到成功，获得10金币") != null));
        signIn.findViewById(R.id.action_button).performClick();

        ActivityDialog activity = awaitDialog(ActivityDialog.class);
        activity.findViewById(R.id.bg).performClick();
        await(CoinsMallActivity.class);
    }

    @Test
    public void aMobileSignUpGetsTheNoviceRewardToo() {
        click(launchToLogin(), R.id.mobile_login);
        MobileLoginActivity login = await(MobileLoginActivity.class);
        // The title bar's right text is what leads from login to registration.
        click(login, TitleBar.RIGHT_TEXT);
        MobileRegisterActivity register = await(MobileRegisterActivity.class);
        ((EditText) register.findViewById(R.id.mobile_number)).setText("13900001234");
        click(register, R.id.get_sms_code);
        // Any toast counts as the code having been sent; its text is not checked.
        assertTrue(until(() -> toast() != null));             // the code is sent
        ((EditText) register.findViewById(R.id.sms_code)).setText("1234");
        ((EditText) register.findViewById(R.id.password)).setText("123456");
        ((EditText) register.findViewById(R.id.nickname)).setText("新玩家");
        click(register, R.id.btn_register);
        InvitationActivity invitation = await(InvitationActivity.class);
        ((TitleBar) invitation.findViewById(R.id.titleBar)).rightText.performClick();    // skip the code

        await(HomeActivity.class);
        // A registered account must get the same novice dialog as a guest.
        NoviceDialog novice = awaitDialog(NoviceDialog.class);
        assertTrue(withText(decor(novice), "+100") != null);
    }
}
