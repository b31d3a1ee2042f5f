/*
 * Logs in with a mobile account that lands on the invitation screen, submits a code and expects
 * home to open with the confirmation toast.
 */
package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertEquals;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.InvitationActivity;

import org.junit.Test;

/** After a mobile login without an invitation code: the invitation screen, entering a code. */
public class InvitationTest extends AppRun {

    @Test
    public void enteredCodeGoesHome() {
        launchAndLogin("13800000001", "123456");
        InvitationActivity invitation = await(InvitationActivity.class);
        type(invitation, R.id.et_invitation, "Y10002");
        click(invitation, R.id.btn_submit);
        await(HomeActivity.class);
        // The toast is compared after home opens, so the confirmation must still be the latest
        // toast shown.
        assertEquals(invitation.getString(R.string.toast_txt_11), toast());
    }
}
