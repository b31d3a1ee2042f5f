/*
 * For a guest, the invite screen opens on the server's index page and its title bar's right text
 * opens the invite-code dialog. A filled-in code leads to the bind-mobile dialog and on to the
 * bind screen; an empty code is refused with a toast while the dialog stays open. The face-to-face
 * screen only has to come up on top.
 */
package com.minenia.luckywawa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.minenia.luckywawa.MoneyRun;
import com.minenia.luckywawa.R;
import com.minenia.luckywawa.dialog.BindMobileDialog;
import com.minenia.luckywawa.dialog.InviteCodeDialog;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.activity.BindMobileActivity;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import org.junit.Test;

/**
 * Screens that nothing in the app starts (README, "Screens nothing starts"): the host starts them
 * directly, over a guest's home screen.
 */
public class UnstartedScreensTest extends MoneyRun {

    /**
     * Shared by both invite tests: starts from a guest's home screen and waits for the page's
     * right text before tapping it, since the dialog only opens once that text shows.
     */
    private InviteCodeDialog inviteCodeDialog() {
        HomeActivity home = home();
        InviteBrowserActivity.browse(home, server.baseUrl() + "htmlnew/index.html", "邀请好友");
        InviteBrowserActivity invite = await(InviteBrowserActivity.class);
        assertTrue(until(() -> texts().contains("填写邀请码")));
        click(invite, TitleBar.RIGHT_TEXT);
        assertTrue(dialog() instanceof InviteCodeDialog);
        return (InviteCodeDialog) dialog();
    }

    @Test
    public void inviteCodeOfAGuestAsksToBindAMobile() {
        InviteCodeDialog codeDialog = inviteCodeDialog();
        ((EditText) codeDialog.findViewById(R.id.editText)).setText("Y10001");
        // In each of these dialogs this button confirms.
        tap(R.id.btn_play_again);
        assertTrue(until(() -> dialog() instanceof BindMobileDialog));
        assertEquals("请先绑定手机号", toast());
        tap(R.id.btn_play_again);
        await(BindMobileActivity.class);
    }

    @Test
    public void emptyInviteCodeIsRefused() {
        InviteCodeDialog codeDialog = inviteCodeDialog();
        tap(R.id.btn_play_again);
        assertTrue(until(() -> "请输入邀请码".equals(toast())));
        // The same dialog still shows, so a refused code does not close it.
        assertEquals(codeDialog, dialog());
    }

    @Test
    public void faceToFaceScreenOpens() {
        HomeActivity home = home();
        // Started directly, as nothing in the app starts this screen.
        host.start(new Intent(home, Face2FaceActivity.class), -1);
        assertTrue(host.top() instanceof Face2FaceActivity);
    }
}
