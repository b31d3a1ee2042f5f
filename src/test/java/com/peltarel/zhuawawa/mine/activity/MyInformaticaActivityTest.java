/*
 * Tests the profile-editing screen opened from the mine tab of the home screen. Changing sex and
 * nickname must stick on the server and show again on the mine screen. A server setting of "0" for
 * isCanChangeName must hide the name arrow and stop the name dialog from opening.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MyInformaticaActivityTest extends MineRun {

    @Before
    public void nameChangeAllowed() {
        // Runs before each test and resets the setting to null, which keeps name changes allowed.
        // nameChangeSwitchedOff overrides it with "0".
        server.setting("isCanChangeName", null);
    }

    private MyInformaticaActivity openInformation() {
        MyInformaticaActivity info = openFromTab(launchToHome(), R.id.mine_info, MyInformaticaActivity.class);
        // The profile is loaded asynchronously, so the test waits for a non-empty name before
        // reading any field.
        until(() -> text(info, R.id.name).length() > 0);
        return info;
    }

    @Test
    public void sexAndNicknameChanged() {
        MyInformaticaActivity info = openInformation();
        assertEquals("男", text(info, R.id.sex));
        click(info, R.id.sex_item);
        // The middle entry of the sex picker switches the label from the male value to the female
        // value.
        ShadowDialog.getLatestDialog().findViewById(R.id.middle_item).performClick();
        assertTrue(until(() -> "女".equals(text(info, R.id.sex))));

        click(info, R.id.name_item);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.intput_et)).setText("  抓娃娃达人 ");
        input.findViewById(R.id.sure_bt).performClick();
        assertTrue(until(() -> "抓娃娃达人".equals(text(info, R.id.name)) && !input.isShowing()));

        // the server keeps both: the profile reads them back
        info.finish();
        MineActivity mine = open(host.find(HomeActivity.class), R.id.btn_mine, MineActivity.class);
        assertTrue(until(() -> "抓娃娃达人".equals(text(mine, R.id.name))));
    }

    @Test
    public void nameChangeSwitchedOff() {
        server.setting("isCanChangeName", "0");
        MyInformaticaActivity info = openInformation();
        // When name changes are switched off, the arrow is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, info.findViewById(R.id.namearrow).getVisibility());
        Dialog before = ShadowDialog.getLatestDialog();
        click(info, R.id.name_item);
        // No new dialog is created by the tap, so the latest dialog stays the same object, even if
        // that object is null.
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
