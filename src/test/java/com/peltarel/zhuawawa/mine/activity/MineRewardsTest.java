/*
 * Covers the two coin rewards of the mine screen. Watching a reward video pays 10 coins. Rating
 * the app in a store pays 20 coins, but only when the user returns after staying long enough.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import com.peltarel.zhuawawa.R;

import org.junit.Test;

public class MineRewardsTest extends MineRun {

    @Test
    public void rewardVideoGivesCoins() {
        MineActivity mine = openMine(launchToHome());
        // The video cell is shown only after its reward data arrives, and its label must match the
        // 10 coins in the toast.
        until(() -> mine.findViewById(R.id.myad_cellt).getVisibility() == View.VISIBLE);
        assertEquals("10", text(mine, R.id.reward_invite_ad));
        click(mine, R.id.myad_cellt);
        assertTrue(until(() -> "获得10金币".equals(toast())));
    }

    @Test
    public void rateAppRewardPaidOnReturn() {
        MineActivity mine = openMine(launchToHome());
        until(() -> text(mine, R.id.reward_app_comment).length() > 0);
        int coins = Integer.parseInt(text(mine, R.id.myCoins));
        ResolveInfo market = new ResolveInfo();
        market.activityInfo = new ActivityInfo();
        market.activityInfo.packageName = "com.example.market";
        market.activityInfo.name = "com.example.market.Details";
        shadowOf(mine.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mine.getPackageName())), market);
        click(mine, R.id.appComment);
        host.run(10_500);   // the reward needs more than 10 s (real time) in the store
        // Delivers the store's return with request code 2. Under the 10-second rule it is the
        // elapsed time that decides the payout, not RESULT_CANCELED.
        shadowOf(mine).callOnActivityResult(2, Activity.RESULT_CANCELED, null);
        // The balance read before the tap, plus 20, must appear. For example, 100 before gives 120
        // after.
        assertTrue(until(() -> String.valueOf(coins + 20).equals(text(mine, R.id.myCoins))));
        assertEquals("好评成功，获得20金币", toast());
    }
}
