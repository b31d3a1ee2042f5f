/*
 * Tests the friend's-code input screen, which opens from the invitation screen's title-bar right
 * text. A code that is submitted gets locked, a code entered at sign-up arrives already locked,
 * and a blank code is refused with a toast.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class InputInvitationCodeActivityTest extends MineRun {

    private InputInvitationCodeActivity openInput(HomeActivity home) {
        // The input screen has no menu item of its own; it is reached through
        // InvitationCodeActivity.
        InvitationCodeActivity invite = open(openMine(home), R.id.myInvitation, InvitationCodeActivity.class);
        ((TitleBar) invite.findViewById(R.id.titleBar)).rightText.performClick();
        InputInvitationCodeActivity input = await(InputInvitationCodeActivity.class);
        host.run(500);   // whether a code was entered before
        return input;
    }

    @Test
    public void friendsCodeSubmittedThenLocked() {
        InputInvitationCodeActivity input = openInput(launchToHome());
        assertTrue(input.findViewById(R.id.btn_submit).isEnabled());
        // The spaces around the code check that it is trimmed, because the field later reads it
        // without them.
        type(input, R.id.et_invitation, " Y10001 ");
        click(input, R.id.btn_submit);
        // The field turning disabled shows that the server accepted the code. Once that happens,
        // the latest dialog is the reward dialog.
        assertTrue(until(() -> !input.findViewById(R.id.et_invitation).isEnabled()));
        Dialog result = ShadowDialog.getLatestDialog();
        assertEquals("获得30金币", text(result, R.id.content));
        assertEquals("Y10001", text(input, R.id.et_invitation));
        assertFalse(input.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void codeAlreadyEnteredIsLocked() {
        // 13800000002 entered 13800000001's code when it signed up
        InputInvitationCodeActivity input = openInput(user("13800000002"));
        // Nothing is typed here. The code saved for this account must appear already locked.
        assertTrue(until(() -> !input.findViewById(R.id.et_invitation).isEnabled()));
        assertEquals("Y10001", text(input, R.id.et_invitation));
        assertFalse(input.findViewById(R.id.btn_submit).isEnabled());
    }

    @Test
    public void emptyCodeRefused() {
        InputInvitationCodeActivity input = openInput(user("13800000001"));
        // A code made only of spaces is refused before any request is sent, so the field stays
        // editable.
        type(input, R.id.et_invitation, "  ");
        click(input, R.id.btn_submit);
        assertEquals("请输入邀请码", toast());
        assertTrue(input.findViewById(R.id.et_invitation).isEnabled());
    }
}
