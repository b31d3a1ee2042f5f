/*
 * Drives the sign-in lottery from home's category tile through one spin, checking that a rewarded
 * video plays before the prize dialog and that closing the dialog also ends the lottery screen.
 */
package com.peltarel.zhuawawa.lottery;

import static org.junit.Assert.assertTrue;

import com.peltarel.zhuawawa.base.dialog.LotteryResultDialog;
import com.peltarel.zhuawawa.home.HomeRun;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LotteryActivityTest extends HomeRun {

    @Test
    public void theWheelShowsTheAdThenThePrize() {
        HomeActivity home = launchToHome();
        tapCategory(home, "签到抽奖");
        spin(await(LotteryActivity.class));
        LotteryResultDialog result = awaitDialog(LotteryResultDialog.class);
        assertTrue(withText(decor(result), "获得10金币") != null);
        assertTrue(ShadowToast.showedToast("已观看视频"));      // the ad ran to its reward before the draw
        withText(decor(result), "关闭").performClick();
        // Dismissing the dialog is not enough: LotteryActivity itself must finish, so the host
        // must no longer find it.
        assertTrue(until(() -> host.find(LotteryActivity.class) == null));
    }
}
