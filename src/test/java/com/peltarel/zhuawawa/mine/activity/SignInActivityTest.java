/*
 * Tests the week-grid sign-in screen opened through the home screen's quick_sign entry. Tapping
 * the first box signs in for today and shows a success dialog with the 10-coin reward. The
 * reminder checkbox starts checked; one tap unchecks it, and it stays unchecked when the screen
 * opens again. The saved state is read back through the notify field of SignComponent's shared
 * sign bean.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.CheckBox;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.mine.widget.SignInView;
import com.peltarel.zhuawawa.popups.component.SignComponent;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SignInActivityTest extends MineRun {

    @Test
    public void weekGridSignsTodayAndReminderSaved() {
        HomeActivity home = launchToHome();
        signDataLoaded();
        SignInActivity signIn = open(home, R.id.quick_sign, SignInActivity.class);
        SignInView grid = signIn.findViewById(R.id.sign_in_view);
        // One box for each of the seven days.
        assertEquals(7, grid.getAdapter().getItemCount());
        // The grid creates no child views until measured and laid out, so getChildAt(0) needs
        // these two calls first.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals("10", text(grid.getChildAt(0), R.id.item_count));
        grid.getChildAt(0).findViewById(R.id.item_icon).performClick();
        // The latest dialog is read again on each poll. It counts only once it has the icon view
        // and is showing, so an older dialog cannot pass.
        assertTrue(until(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_icon) != null
                && ShadowDialog.getLatestDialog().isShowing()));
        Dialog signed = ShadowDialog.getLatestDialog();
        assertEquals("签到成功", text(signed, R.id.dialog_title));
        assertEquals("10", text(signed, R.id.dialog_icon));

        CheckBox reminder = signIn.findViewById(R.id.sign_reminder);
        assertTrue(reminder.isChecked());
        reminder.performClick();
        // The screen is reopened only after the shared bean holds notify "0". Reopening earlier
        // could still show the old checked state.
        assertTrue(until(() -> "0".equals(SignComponent.INSTANCE.getSignBean().data.notify)));
        signIn.finish();
        SignInActivity again = open(home, R.id.quick_sign, SignInActivity.class);
        assertFalse(((CheckBox) again.findViewById(R.id.sign_reminder)).isChecked());
    }
}
