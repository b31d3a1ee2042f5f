/*
 * UI tests of the sign-in screen opened from the mine tab. They run on MineRun helpers and on its
 * server object, which a test may set up before logging in. Each test waits for the sign-in data,
 * opens the screen, signs in and checks what changes. The tests cover the first day of a streak
 * and the seventh day, which shows a second kind of success view. They also check that a sign-in
 * made earlier from the week grid screen leaves no sign-in button here for the same day.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.widget.SignInView;

import org.junit.Test;

public class SignActivityTest extends MineRun {

    /** Opens the sign-in screen from the mine tab once the home screen has the sign-in data. */
    private SignActivity openSign(HomeActivity home) {
        signDataLoaded();
        return openFromTab(home, R.id.mine_sign, SignActivity.class);
    }

    @Test
    public void signTodayFromTheWeekGrid() {
        SignActivity sign = openSign(launchToHome());
        // The labels for day one and day seven carry the rewards before any sign-in, 10 and 50.
        assertEquals("10", text(sign, R.id.dayTips1));
        assertEquals("50", text(sign, R.id.dayTips7));
        View button = sign.findViewById(R.id.btnGet);
        // btnGet must show while today is not yet signed, or the click below would do nothing.
        assertEquals(View.VISIBLE, button.getVisibility());
        click(sign, R.id.btnGet);
        // The success view appears only after the sign-in answer arrives. The streak label and
        // success1 are read only after that.
        assertTrue(until(() -> sign.findViewById(R.id.successview).getVisibility() == View.VISIBLE));
        assertEquals("已连续签到1天", text(sign, R.id.labeltips));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.success1).getVisibility());
        // the sign-in data is fetched again: today is done
        assertTrue(until(() -> button.getVisibility() != View.VISIBLE));
    }

    @Test
    public void bigAwardOnTheSeventhDay() {
        // Six earlier days in a row make today's sign-in the seventh. The test expects success2
        // instead of success1 and a streak of 7.
        server.signedInARow("10002", 6);
        SignActivity sign = openSign(user("13800000002"));
        click(sign, R.id.btnGet);
        assertTrue(until(() -> sign.findViewById(R.id.successview).getVisibility() == View.VISIBLE));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.success2).getVisibility());
        assertEquals("已连续签到7天", text(sign, R.id.labeltips));
    }

    @Test
    public void noSecondSignInOnTheSameDay() {
        HomeActivity home = user("13800000001");
        signDataLoaded();
        click(home, R.id.quick_sign);
        SignInActivity signIn = await(SignInActivity.class);
        SignInView grid = signIn.findViewById(R.id.sign_in_view);
        // The grid has no child views until it is measured and laid out. The fixed 1080x1920 size
        // gives it room for its first box, which the test taps as today's box.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        grid.getChildAt(0).findViewById(R.id.item_icon).performClick();
        assertTrue(until(() -> "签到成功".equals(dialogTitle())));
        // the grid is fetched again: today's box no longer takes a tap
        assertTrue(until(() -> !grid.getChildAt(0).findViewById(R.id.item_icon).isClickable()));
        signIn.finish();

        // Today's sign-in from the grid must also count on this screen, so btnGet has to leave
        // view.
        SignActivity sign = openSign(home);
        assertTrue(until(() -> sign.findViewById(R.id.btnGet).getVisibility() != View.VISIBLE));
    }

    /**
     * Gives null while no dialog has been shown or the latest dialog has no dialog_title view.
     * This lets the polling condition call it before the success dialog exists without throwing.
     */
    private static String dialogTitle() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog == null || dialog.findViewById(R.id.dialog_title) == null ? null : text(dialog, R.id.dialog_title);
    }
}
