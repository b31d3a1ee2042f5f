/*
 * Enters game rooms from the app's start and checks the claw machine screen: video views,
 * audience, coin spending, the claw commands sent to the server, results, the queue, chat and the
 * room's side pages. Most tests put a second logged-in player, a Peer, into the same room first,
 * so it can receive the app's group messages and act in turn. Each request count taken before an
 * action (from) lets asked and cmds look only at what that action sent.
 */
package com.peltarel.zhuawawa.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.dialog.GameLeaveDialog;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.game.activity.RoomDetailActivity;
import com.peltarel.zhuawawa.game.dialog.CountDownDialog;
import com.peltarel.zhuawawa.game.dialog.InputMethodDialog;
import com.peltarel.zhuawawa.game.fragment.CatchHistoryFragment;
import com.peltarel.zhuawawa.game.fragment.RoomDetailFragment;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.home.activity.UserInformationActivity;
import com.peltarel.zhuawawa.home.widget.AudienceLayout;
import com.peltarel.zhuawawa.home.widget.CatchFailureDialog;
import com.peltarel.zhuawawa.home.widget.CatchSuccessDialog;
import com.peltarel.zhuawawa.home.widget.SelectGridDialog;
import com.peltarel.zhuawawa.mine.activity.CoinsMallActivity;
import com.peltarel.zhuawawa.txim.ImConstants;
import com.peltarel.zhuawawa.utils.helper.UserHelper;
import com.peltarel.zhuawawa.utils.vod.PlayVodActivity;
import com.tencent.ilivesdk.view.AVRootView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** The jobs of the game room, each from the app's start. */
public class GameRoomTest extends GameRun {

    @Test
    public void enterRoomJoinsItsGroupAndShowsTheMachine() {
        // The peer joins room 1 before the app enters, so it is already in the group when the app
        // arrives.
        Peer peer = Peer.inRoom(server.baseUrl(), "13800000002", "1");
        GameActivity game = enterRoom("棕色小熊", 100);
        heard(peer, 3, me());
        AVRootView video = game.findViewById(R.id.av_root_view);
        assertTrue(until(() -> video.getViewByIndex(0) != null && video.getViewByIndex(1) != null));
        // The machine's two streams come in a fixed order: the side view at index 0 and the front
        // view at index 1.
        assertEquals("anchor1side", video.getViewByIndex(0).getContentDescription());
        assertEquals("anchor1front", video.getViewByIndex(1).getContentDescription());
        // In the default mode the shared AVRootView shows the video, and both separate video views
        // stay hidden.
        assertTrue(shown(game, R.id.av_root_view) && !shown(game, R.id.video_view1) && !shown(game, R.id.video_view2));
        AudienceLayout audience = game.findViewById(R.id.audience_layout);
        assertTrue(until(() -> audience.getChildCount() > 0));
        // The header shows 100 coins, 10 coins per play, and a head count equal to the audience
        // layout's children.
        sees(game.getString(R.string.x_coin, 100L), "10币/次", game.getString(R.string.room_persons, audience.getChildCount()));
    }

    @Test
    public void theTwoPlayerModeShowsOneCameraAtATimeAndTurnsTheSideOnesKeys() {
        // IS_HUDONGZHIBO_MODE is a static flag, so it is set back in finally; otherwise later
        // tests would run in this mode.
        ImConstants.IS_HUDONGZHIBO_MODE = false;
        try {
            GameActivity game = enterRoom("粉色兔子", 100);
            assertTrue(until(() -> dialog() == null));
            assertEquals(View.GONE, game.findViewById(R.id.av_root_view).getVisibility());
            assertTrue(shown(game, R.id.video_view1) && !shown(game, R.id.video_view2));
            click(game, R.id.btn_switch_camera);
            // Switching the camera swaps which of the two views is shown.
            assertTrue(!shown(game, R.id.video_view1) && shown(game, R.id.video_view2));
            startGame(game);
            int from = server.requests().size();
            press(game, R.id.btn_up);
            release(game, R.id.btn_up);
            grab(game);
            // With the side camera shown, btn_up sends left, releasing sends stop, and the round
            // ends with grab.
            assertEquals(Arrays.asList("left", "stop", "grab"), cmds(from));
        } finally {
            // This runs while the flag is still false, before the reset below.
            closeApp();   // the screens close in the mode they were made in
            ImConstants.IS_HUDONGZHIBO_MODE = true;
        }
    }

    @Test
    public void startGameSpendsCoinsAndCountsDown() {
        GameActivity game = enterRoom("棕色小熊", 100);
        int from = server.requests().size();
        startGame(game);
        // Exactly one game-start request follows the start, counted from the request index taken
        // just before it.
        assertEquals(1, asked("newwawa_room_game_start", from).size());
        assertTrue(played(R.raw.sound_ready_go));
        sees("剩余29秒");
        // Entering with 100 coins and paying 10 for one play leaves 90.
        assertEquals(game.getString(R.string.x_coin, 90L), text(game, R.id.mine_coins));
        grab(game);
    }

    @Test
    public void eachPressAndReleaseMovesTheClawAsTheCameraShowsIt() {
        GameActivity game = enterRoom("棕色小熊", 100);
        startGame(game);
        int from = server.requests().size();
        press(game, R.id.btn_up);
        release(game, R.id.btn_up);
        click(game, R.id.btn_rotate);
        click(game, R.id.btn_switch_camera);
        AVRootView video = game.findViewById(R.id.av_root_view);
        // After rotate and the camera switch, the front view sits at index 0, where the side view
        // was on entering.
        assertEquals("anchor1front", video.getViewByIndex(0).getContentDescription());
        for (int id : new int[]{R.id.btn_up, R.id.btn_down, R.id.btn_left, R.id.btn_right}) {
            press(game, id);
            release(game, id);
        }
        grab(game);
        // Before rotate, btn_up sends up. After rotate and the front camera, up, down, left and
        // right send left, right, down and up, and each release sends stop.
        assertEquals(Arrays.asList("up", "stop", "rotate", "left", "stop", "right", "stop", "down", "stop", "up", "stop", "grab"),
                cmds(from));
    }

    @Test
    public void resultComesAsARoomMessage() {
        Peer peer = Peer.inRoom(server.baseUrl(), "13800000002", "3");
        GameActivity game = enterRoom("橘色小猫", 100);
        List<String> comments = danmaku(game);
        String name = UserHelper.get().getNickname();
        startGame(game);
        Dialog failure = grab(game);
        assertTrue(failure instanceof CatchFailureDialog);
        // The peer hears the result with success "0" for the failed catch.
        assertEquals("0", heard(peer, 10, me()).get("success").getAsString());
        // Both the app's own comment carrying the nickname and the 90-coin balance must appear
        // before going on.
        assertTrue(until(() -> any(comments, name) && text(game, R.id.mine_coins).equals(game.getString(R.string.x_coin, 90L))));

        int from = server.requests().size();
        // Play again starts a new round straight from the failure dialog and sends exactly one
        // more game-start request.
        tap(failure.findViewById(R.id.btn_play_again));
        assertTrue(until(() -> shown(game, R.id.layout_playing)));
        assertEquals(1, asked("newwawa_room_game_start", from).size());
        Dialog success = grab(game);
        assertTrue(success instanceof CatchSuccessDialog);
        assertTrue(texts().contains(game.getString(R.string.zhuazhong_x_w, "橘色小猫")));
        tap(success.findViewById(R.id.btn_share));
        assertTrue(dialog() instanceof SelectGridDialog);
        back(dialog());

        startGame(game);
        // Closing the result dialog instead of playing again makes the app send
        // my_not_continue_room, which is checked from the same from index as the earlier play.
        tap(grab(game).findViewById(R.id.btn_close));
        assertTrue(until(() -> !asked("my_not_continue_room", from).isEmpty()));
    }

    @Test
    public void yourTurnComesFromTheQueue() {
        Peer peer = Peer.inRoom(server.baseUrl(), "13800000002", "1");
        GameActivity game = enterRoom("棕色小熊", 100);
        peer.play();
        // While the peer plays, the app shows the waiting text.
        assertTrue(until(() -> texts().contains(game.getString(R.string.waittostart))));
        // the app has no booking button (switchBook has no caller): the booking is made as it would send it
        appAsks("roomwait_edit", "1");
        int from = server.requests().size();
        peer.ask("room_game_cmd", "cmd", "grab");
        // After the peer's grab, the app, booked through roomwait_edit, gets the countdown dialog
        // and fetches room info again.
        assertTrue(until(() -> dialog() instanceof CountDownDialog && texts().contains(game.getString(R.string.start_fuck_baby))));
        assertTrue(asked("newwawa_room_info", from).size() > 0);
        // btn_start_now starts the round without waiting out the countdown.
        tap(dialog().findViewById(R.id.btn_start_now));
        assertTrue(until(() -> shown(game, R.id.layout_playing)));
        grab(game);
    }

    @Test
    public void chatGoesFilteredToTheGroupAndTheAudienceComesAndGoes() {
        Peer peer = Peer.inRoom(server.baseUrl(), "13800000002", "3");
        GameActivity game = enterRoom("橘色小猫", 100);
        List<String> comments = danmaku(game);
        String name = UserHelper.get().getNickname();
        click(game, R.id.btn_message);
        assertTrue(dialog() instanceof InputMethodDialog);
        String tag = game.getResources().getStringArray(R.array.ime_tags)[0];
        assertTrue(texts().contains(tag));
        ((EditText) dialog().findViewById(R.id.et_content)).setText("你好 傻瓜");
        tap(dialog().findViewById(R.id.btn_send));
        // The group receives the message with the filtered word masked: 傻瓜 becomes **, two stars
        // for two characters.
        assertEquals("你好 **", heard(peer, 1, me()).get("message").getAsString());
        // The app's own danmaku shows the nickname, a colon and the filtered text.
        assertTrue(until(() -> comments.contains(name + ": 你好 **")));

        peer.enter();
        assertTrue(until(() -> any(comments, peer.name + "进入了房间")));
        peer.leave();
        assertTrue(until(() -> any(comments, peer.name + "离开了房间")));
    }

    @Test
    public void favouriteShareRechargeThePlayersProfileAndTheRoomsCatches() {
        Peer peer = Peer.inRoom(server.baseUrl(), "13800000002", "1");
        GameActivity game = enterRoom("棕色小熊", 100);
        click(game, R.id.btn_share2);
        // btn_share2 marks the room as a favourite, confirmed only by the 收藏成功 toast.
        assertTrue(until(() -> "收藏成功".equals(toast())));
        click(game, R.id.game_share_ceiv);
        assertTrue(dialog() instanceof SelectGridDialog);
        back(dialog());
        click(game, R.id.btn_recharge);
        // The recharge screen is finished at once so the test can return to the room.
        await(CoinsMallActivity.class).finish();
        assertTrue(until(() -> host.top() == game));
        settle();   // the room's screen has its answers before the other player starts

        // play returns the id of the peer's game, and the catch history later links that id's
        // video.
        String gameId = peer.play();
        assertTrue(until(() -> texts().contains(peer.name)));
        // the avatar opens the profile once the room's info, fetched after the player's message, names the player
        assertTrue(until(() -> game.findViewById(R.id.iv_avatar).hasOnClickListeners()));
        click(game, R.id.iv_avatar);
        // The profile opens for the peer's id, passed as the user_id extra.
        assertEquals(peer.id, await(UserInformationActivity.class).getIntent().getStringExtra("user_id"));
        host.top().finish();
        peer.ask("room_game_cmd", "cmd", "grab");
        heard(peer, 10, peer.id);
        // The server is given a video for the peer's game before the catch history is opened.
        server.giveVideo(gameId);

        click(game, R.id.btn_detail);
        RoomDetailActivity detail = await(RoomDetailActivity.class);
        RecyclerView images = page(detail, RoomDetailFragment.class).findViewById(R.id.recycler_view);
        // The room detail page shows two images.
        assertTrue(until(() -> images.getChildCount() == 2));
        tap(withText(detail.getWindow().getDecorView(), "抓中记录"));
        sees(peer.name);
        RecyclerView catches = page(detail, CatchHistoryFragment.class).findViewById(R.id.recycler_view);
        View play = null;
        // The loop keeps the last row whose play button is visible, so rows without a video are
        // passed over.
        for (int i = 0; i < catches.getChildCount(); i++) {
            View button = catches.getChildAt(i).findViewById(R.id.iv_play);
            play = button.getVisibility() == View.VISIBLE ? button : play;
        }
        tap(play);
        assertTrue(await(PlayVodActivity.class).getIntent().getStringExtra("url").endsWith(gameId + ".mp4"));
    }

    private static View page(RoomDetailActivity detail, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type on the detail screen; if there
        // is none, the test fails.
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void leavingWhilePlayingAsksFirstThenQuitsTheRoom() {
        Peer peer = Peer.inRoom(server.baseUrl(), "13800000002", "1");
        GameActivity game = enterRoom("棕色小熊", 100);
        startGame(game);
        game.onBackPressed();
        assertTrue(dialog() instanceof GameLeaveDialog);
        int from = server.requests().size();
        tap(dialog().findViewById(R.id.positive));
        // Confirming the leave dialog closes the game screen and returns to home.
        assertTrue(until(() -> host.find(GameActivity.class) == null && host.top() instanceof HomeActivity));
        heard(peer, 4, me());
        // Leaving sends exactly one exit_room request and one quit request, counted from just
        // before the confirmation.
        assertTrue(until(() -> asked("exit_room", from).size() == 1 && asked("quit", from).size() == 1));
    }
}
