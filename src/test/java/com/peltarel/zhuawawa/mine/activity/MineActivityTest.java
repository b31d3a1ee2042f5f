/*
 * Checks the mine screen of a freshly launched guest: the ID matches the logged-in user, the name
 * has the guest prefix, and the coin balance, message badge, the two reward labels and the house
 * ad title all match.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peltarel.zhuawawa.R;

import org.junit.Test;

public class MineActivityTest extends MineRun {

    @Test
    public void profileRewardTextsAndHouseAd() {
        MineActivity mine = openMine(launchToHome());
        // The result of until is ignored. If loading had not finished, the assertions below fail
        // instead.
        until(() -> mine.findViewById(R.id.ad_view).getVisibility() == View.VISIBLE
                && text(mine, R.id.reward_app_comment).length() > 0);
        assertEquals("ID:" + userId(), text(mine, R.id.ID));
        assertTrue(text(mine, R.id.name).startsWith("游客"));
        assertEquals("100", text(mine, R.id.myCoins));
        assertEquals("1", text(mine, R.id.message_num));
        assertEquals("+30", text(mine, R.id.reward_invite_friend));
        assertEquals("+20", text(mine, R.id.reward_app_comment));
        assertEquals("抓娃娃周末狂欢", text(mine, R.id.ad_title));
    }
}
