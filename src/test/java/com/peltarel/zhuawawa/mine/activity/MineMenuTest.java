/*
 * Taps each mine menu item in turn and checks that its screen comes to the top. items and screens
 * are parallel arrays, so entry i of one must match entry i of the other when either array
 * changes.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertTrue;

import com.peltarel.zhuawawa.R;

import org.junit.Test;

public class MineMenuTest extends MineRun {

    @Test
    public void menuOpensTheMineScreens() {
        MineActivity mine = openMine(launchToHome());
        int[] items = {R.id.user_messages, R.id.setting, R.id.user_service, R.id.myInvitation, R.id.myChild,
                R.id.fulima, R.id.mycollect, R.id.myyouhui, R.id.mysp};
        Class<?>[] screens = {MyMessageActivity.class, SystemSettingActivity.class, UserServiceActivity.class,
                InvitationCodeActivity.class, MyChildActivity.class, WelfareCodeActivity.class,
                MyCollectActivity.class, OfferCardActivity.class, MyGamePieceActivity.class};
        // each screen opens over the last one; the mine screen below still takes the taps
        for (int i = 0; i < items.length; i++) {
            click(mine, items[i]);
            // The class is copied into a local because the lambda needs an effectively final
            // value. Its simple name becomes the failure message.
            Class<?> screen = screens[i];
            assertTrue(screen.getSimpleName(), until(() -> screen.isInstance(host.top())));
        }
    }
}
