/*
 * Covers the favourites list and everyone's catches. Favourites are seeded after reaching mine and
 * before opening the list, so the list's request sees them. One favourite room opens its game; an
 * empty list shows the empty view. The catches screen is started by the host, and the tests play
 * one catch's video and share it through WeChat.
 */
package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

public class CollectTest extends AppRun {

    private MyCollectActivity openFavourites(String... rooms) {
        click(launchToHome(), R.id.btn_mine);
        // The user's id is read only after login, so the favourites are seeded here rather than
        // before launch.
        server.setFavorites(UserHelper.get().getId(), rooms);
        click(await(MineActivity.class), R.id.mycollect);
        return await(MyCollectActivity.class);
    }

    @Test
    public void aFavouriteRoomOpens() {
        MyCollectActivity favourites = openFavourites("1");
        // The row must show the room's name, its price per play and whether it is online.
        assertTrue(until(() -> texts().containsAll(Arrays.asList("小熊专场", "10币/次", "在线"))));
        clickText(favourites, "小熊专场");
        // The room is passed to the game as the string extra room_id.
        assertEquals("1", await(GameActivity.class).getIntent().getStringExtra("room_id"));
    }

    @Test
    public void noFavouritesShowTheEmptyView() {
        MyCollectActivity favourites = openFavourites();
        View empty = favourites.findViewById(R.id.empty_view);
        assertTrue(until(() -> empty.getVisibility() == View.VISIBLE));
    }

    /** Nothing in the app opens everyone's catches (HomeActivity.openAllRoomCatchRecordsActivity has no caller): the host starts it. */
    @Test
    public void everyonesCatchesPlayAndShare() {
        HomeActivity home = launchToHome();
        server.setGames("10002", "1", 2);
        host.start(new Intent(home, AllRoomCatchRecordsActivity.class), -1);
        AllRoomCatchRecordsActivity catches = await(AllRoomCatchRecordsActivity.class);
        RecyclerView list = catches.findViewById(R.id.recyclerView);
        // Both seeded games appear as rows, with the player's name.
        assertTrue(until(() -> list.getChildCount() == 2 && texts().contains("玩家小红")));

        list.getChildAt(0).findViewById(R.id.iv_play).performClick();
        String video = await(PlayVodActivity.class).getIntent().getStringExtra("url");
        // The player gets a video URL under the server's video path.
        assertTrue(video.startsWith(server.baseUrl() + "video/"));
        // Finishing the player must bring the catches list back to the top.
        host.find(PlayVodActivity.class).finish();
        assertTrue(until(() -> host.top() == catches));

        list.getChildAt(0).findViewById(R.id.iv_share).performClick();
        assertTrue(until(() -> texts().containsAll(Arrays.asList("微信", "朋友圈", "QQ", "新浪微博"))));
        Dialog share = ShadowDialog.getLatestDialog();
        clickText(share.getWindow().getDecorView(), "微信");
        assertTrue(until(() -> !ShadowLog.getLogsForTag("ShareAction").isEmpty()));
        // The share is logged under ShareAction, and its link ends with the share page carrying
        // the same video URL that was played above.
        assertTrue(ShadowLog.getLogsForTag("ShareAction").get(0).msg.endsWith("shareVideo/index.html?video=" + video));
    }
}
