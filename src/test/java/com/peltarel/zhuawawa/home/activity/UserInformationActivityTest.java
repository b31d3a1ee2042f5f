/*
 * Checks a player's profile screen. Reached from the avatar on a running game, it shows the
 * player's name, id and catch count, and a catch with a recording plays its video. A profile
 * opened directly by id with no catches must still ask the server for its catches again after a
 * pull up followed by a pull down. The two helpers scan views for the tappable avatar and the
 * visible play icon and return null while none exists, so the tests can poll them until they
 * appear.
 */
package com.peltarel.zhuawawa.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.home.HomeRun;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;

import org.junit.Test;

public class UserInformationActivityTest extends HomeRun {

    @Test
    public void thePlayersProfileShowsTheirCatchesAndPlaysOne() {
        // The server is prepared before launch: user 10001 has a caught doll with a video and is
        // playing in room 3, so opening that room shows their avatar.
        server.caughtDollWithVideo("10001");
        server.startGame("10001", "3");
        HomeActivity home = launchToHome();
        tapRow(home.findViewById(R.id.recycler_view), "橘色小猫");
        GameActivity game = await(GameActivity.class);
        assertTrue(until(() -> avatarOf(game) != null));         // the player's avatar
        avatarOf(game).performClick();
        UserInformationActivity profile = await(UserInformationActivity.class);
        assertTrue(until(() -> texts().contains("玩家小明") && texts().contains("ID：10001")));
        // The count is read straight from the catch number view and must be exactly 1, the single
        // catch set up above.
        assertEquals("1", ((TextView) profile.findViewById(R.id.catch_number)).getText().toString());

        RecyclerView catches = profile.findViewById(R.id.rv);
        assertTrue(until(() -> playIcon(catches) != null));     // the catch with its recording
        playIcon(catches).performClick();
        // The recording opens in the video player, with a url extra ending in .mp4.
        assertTrue(await(PlayVodActivity.class).getIntent().getStringExtra("url").endsWith(".mp4"));
    }

    @Test
    public void aProfileWithNoCatchesStillRefreshesAfterAPullUp() {
        HomeActivity home = launchToHome();
        // -1 passes no request code; the profile of user 10002 opens without going through a game.
        host.start(UserInformationActivity.newIntent(home, "10002"), -1);
        UserInformationActivity profile = await(UserInformationActivity.class);
        assertTrue(until(() -> texts().contains("ID：10002")));
        // Settling before and after the pull up lets its loading finish, so the request count
        // taken next marks where the pull down's requests begin.
        settle();
        pullUp(profile.findViewById(R.id.twinkLy));
        settle();
        int from = server.requests().size();
        pullDown(profile.findViewById(R.id.twinkLy));
        // Only requests after that mark are searched, and one of them must name the audience_wawa
        // api.
        assertTrue(until(() -> server.requests().stream().skip(from).anyMatch(r -> "audience_wawa".equals(r.get("api_name")))));
    }

    /**
     * Returns the first row whose img_play view is visible, which the test takes as a catch with a
     * recording. Every row must contain that view, because the findViewById result is used without
     * a null check.
     */
    private static View playIcon(RecyclerView catches) {
        for (int i = 0; i < catches.getChildCount(); i++) {
            View icon = catches.getChildAt(i).findViewById(R.id.img_play);
            if (icon.getVisibility() == View.VISIBLE) {
                return icon;
            }
        }
        return null;
    }

    /** The player's avatar on the game screen, once it can be tapped. */
    private static View avatarOf(GameActivity game) {
        for (View avatar : allWithId(decor(game), R.id.iv_avatar)) {
            // Only an avatar with a click listener counts, so other iv_avatar views on the game
            // screen are passed over.
            if (avatar.hasOnClickListeners()) {
                return avatar;
            }
        }
        return null;
    }
}
