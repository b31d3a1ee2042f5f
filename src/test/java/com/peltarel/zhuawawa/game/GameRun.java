package com.peltarel.zhuawawa.game;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.game.activity.GameActivity;
import com.peltarel.zhuawawa.game.fragment.GameFragment;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Game tests start from the app's launcher, log in as a guest and tap a room on the home grid; the
 * other player, where one is needed, is a {@link Peer}.
 */
public abstract class GameRun extends AppRun {

    /** Every media player the app made; the host gives each of the app's sounds its audio. */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** Each test starts with the seeded rooms: no game, queue or viewer left from an earlier one. */
    @Before
    public void freshServer() {
        server.reset();
    }

    @Before
    public void recordSounds() {
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    /**
     * From the app's start: a guest with these coins taps the room of this doll on the home grid;
     * waits for the room's screen.
     */
    protected GameActivity enterRoom(String doll, long coins) {
        HomeActivity home = launchToHome();
        server.setCoins(me(), coins);
        RecyclerView grid = home.findViewById(R.id.recycler_view);
        assertTrue("no room of " + doll + " on the home grid", until(() -> {
            View row = rowOf(grid, doll);
            if (row == null) {
                grid.scrollBy(0, 200);
                return false;
            }
            row.performClick();
            return true;
        }));
        GameActivity game = await(GameActivity.class);
        assertTrue(until(() -> fragment(game) != null && fragment(game).isResumed()));
        return game;
    }

    /** Waits until the screen (and the dialog in front) shows all these texts. */
    protected void sees(String... wanted) {
        List<String> want = Arrays.asList(wanted);
        assertTrue("wanted " + want + ", saw " + (host.top() == null ? null : texts()),
                until(() -> host.top() != null && texts().containsAll(want)));
    }

    /** Waits, the app running, until the peer has heard a room message of this type about this user; answers it. */
    protected JsonObject heard(Peer peer, int type, String userId) {
        JsonObject[] found = new JsonObject[1];
        assertTrue("no message of type " + type + " about " + userId + " in room " + peer.roomId,
                until(() -> (found[0] = peer.heard(type, userId)) != null));
        return found[0];
    }

    /** A room request with the app's login, for what the app has no button for. */
    protected static void appAsks(String apiName, String roomId, String... kv) {
        List<String> all = new ArrayList<>(Arrays.asList("api_name", apiName, "room_id", roomId,
                "token", UserHelper.get().getToken()));
        all.addAll(Arrays.asList(kv));
        Peer.post(server.baseUrl(), "api/room/api", all.toArray(new String[0]));
    }

    protected static String me() {
        return UserHelper.get().getId();
    }

    protected static GameFragment fragment(GameActivity game) {
        return (GameFragment) game.getSupportFragmentManager().findFragmentByTag(GameFragment.class.getSimpleName());
    }

    /** Starts a game with the start button once the room's answers turn it on; waits for the claw controls. */
    protected void startGame(GameActivity game) {
        View start = game.findViewById(R.id.btn_start_game);
        assertTrue("the start button stays off: " + texts(), until(start::isEnabled));
        click(game, R.id.btn_start_game);
        boolean started = until(() -> shown(game, R.id.layout_playing));
        assertTrue("the game did not start: " + texts() + ", toast " + toast(), started);
    }

    /** Grabs and waits for the result's dialog. */
    protected Dialog grab(GameActivity game) {
        press(game, R.id.btn_go);
        release(game, R.id.btn_go);
        assertTrue("no result came", until(() -> dialog() != null));
        return dialog();
    }

    /** Taps a view (of a dialog, say) and lets the app run a moment, as a finger would. */
    protected void tap(View view) {
        assertTrue(view.performClick());
        host.run(100);
    }

    /** Closes a dialog with the back key. */
    protected void back(Dialog dialog) {
        dialog.onBackPressed();
        host.run(100);
    }

    protected static String text(GameActivity game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    protected static boolean shown(GameActivity game, int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The dialog on screen, or null. */
    protected static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Whether the app played this raw sound. */
    protected boolean played(int rawId) {
        DataSource sound = DataSource.toDataSource(
                "android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + rawId);
        return players.stream().anyMatch(player -> sound.equals(player.getDataSource()));
    }

    /** The requests the server got with this api_name (or IM action), from the index-th request on. */
    protected static List<Map<String, String>> asked(String action, int from) {
        List<Map<String, String>> all = server.requests();
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : all.subList(from, all.size())) {
            if (action.equals(r.get("api_name")) || action.equals(r.get("im"))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The claw commands the server got from the index-th request on. */
    protected static List<String> cmds(int from) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> r : asked("room_game_cmd", from)) {
            out.add(r.get("cmd"));
        }
        return out;
    }

    /** Starts recording the comments that cross the room's danmaku view; answers their texts as they show. */
    protected static List<String> danmaku(GameActivity game) {
        List<String> shown = new ArrayList<>();
        ((IDanmakuView) game.findViewById(R.id.sv_danmaku)).setCallback(new DrawHandler.Callback() {
            @Override
            public void prepared() {
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {
                shown.add(danmaku.text.toString());
            }

            @Override
            public void drawingFinished() {
            }
        });
        return shown;
    }

    /** Whether a shown comment contains this text. */
    protected static boolean any(List<String> comments, String part) {
        for (String comment : comments) {
            if (comment.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Presses and holds a claw button. */
    protected void press(GameActivity game, int id) {
        touch(game, id, MotionEvent.ACTION_DOWN);
    }

    protected void release(GameActivity game, int id) {
        touch(game, id, MotionEvent.ACTION_UP);
    }

    /** The touch goes to the window at the button's middle, as a finger's does. */
    private void touch(GameActivity game, int id, int action) {
        View button = game.findViewById(id);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action,
                at[0] + button.getWidth() / 2f, at[1] + button.getHeight() / 2f, 0);
        game.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
        host.run(100);
    }

    private static View rowOf(RecyclerView grid, String doll) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (withText(grid.getChildAt(i), doll) != null) {
                return grid.getChildAt(i);
            }
        }
        return null;
    }
}
