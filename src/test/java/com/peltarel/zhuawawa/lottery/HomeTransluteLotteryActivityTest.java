/*
 * Checks that a guest reaching home gets the lottery wheel over it. A spin shows a result dialog
 * awarding 10 coins along with a toast, and confirming the dialog returns to home.
 */
package com.peltarel.zhuawawa.lottery;

import static org.junit.Assert.assertTrue;

import com.peltarel.zhuawawa.base.dialog.LotteryResultDialog;
import com.peltarel.zhuawawa.home.HomeRun;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTransluteLotteryActivityTest extends HomeRun {

    @Test
    public void theWheelOpensOverHomeUntilTodaysDraw() {
        HomeActivity home = launchAsGuest();
        HomeTransluteLotteryActivity wheel = await(HomeTransluteLotteryActivity.class);
        spin(wheel);
        LotteryResultDialog result = awaitDialog(LotteryResultDialog.class);
        // The reward is found by its exact text within the dialog's view tree.
        assertTrue(withText(decor(result), "获得10金币") != null);
        // The toast check searches every toast Robolectric recorded, not only the latest one.
        assertTrue(ShadowToast.showedToast("已观看视频"));
        withText(decor(result), "确定").performClick();
        assertTrue(until(() -> host.top() == home));
    }
}
