package com.peltarel.zhuawawa.home;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;

import org.robolectric.shadows.ShadowDialog;

import okhttp3.Dispatcher;

import java.util.ArrayList;
import java.util.List;

/** Home-screen steps shared by the tests of the home, popups, lottery and web-page jobs. */
public abstract class HomeRun extends AppRun {

    /** Waits until no server call is under way: what a screen asked for has come. */
    protected void settle() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        int quiet = 0;
        long end = System.currentTimeMillis() + 15000;
        while (quiet < 3 && System.currentTimeMillis() < end) {
            host.run(30);
            quiet = calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0 ? quiet + 1 : 0;
        }
        assertTrue("the app kept calling the server", quiet == 3);
    }

    /** Leaves the screen (as the back key does) once what it asked for has come. */
    protected void leave(Activity screen) {
        settle();
        screen.finish();
        host.run(100);
    }

    /** Taps the row of this list whose name (id tv_name) reads so. */
    protected void tapRow(RecyclerView list, String name) {
        assertTrue("no row " + name, until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0));
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            host.run(40);
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
            TextView text = row == null ? null : (TextView) row.itemView.findViewById(R.id.tv_name);
            if (text != null && name.equals(text.getText().toString())) {
                row.itemView.performClick();
                host.run(100);
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps an entry of the home screen's category grid. */
    protected void tapCategory(HomeActivity home, String title) {
        ((RecyclerView) home.findViewById(R.id.recycler_view)).scrollToPosition(0);
        host.run(40);
        GridView grid = viewOf(home.findViewById(R.id.category_layout), GridView.class);
        assertTrue(until(() -> withText(grid, title) != null));
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (withText(grid.getChildAt(i), title) != null) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                host.run(100);
                return;
            }
        }
    }

    /** Taps the lottery wheel's start button once the screen has what it asked the server for. */
    protected void spin(Activity wheel) {
        settle();
        ((View) withText(decor(wheel), "抽奖").getParent()).performClick();
        host.run(100);
    }

    /** Pulls the list in this pull-to-refresh layout down from its top and lets go, as a user asks for a refresh. */
    protected void pullDown(View refresh) {
        long t = SystemClock.uptimeMillis();
        int x = refresh.getWidth() / 2;
        int y = refresh.getHeight() / 2;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + 15 * i, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 21, MotionEvent.ACTION_UP, x, y + 300, 0));
        host.run(100);
    }

    /** Waits for a dialog of this type to show; gives it. */
    protected <T extends Dialog> T awaitDialog(Class<T> type) {
        assertTrue("no " + type.getSimpleName() + " shown", until(() -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing()));
        return type.cast(ShadowDialog.getLatestDialog());
    }

    protected static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    protected static View decor(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The first view of this type under root, or null. */
    protected static <T extends View> T viewOf(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = viewOf(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Every view with this id under root. */
    protected static List<View> allWithId(View root, int id, List<View> into) {
        if (root.getId() == id) {
            into.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                allWithId(((ViewGroup) root).getChildAt(i), id, into);
            }
        }
        return into;
    }

    protected static List<View> allWithId(View root, int id) {
        return allWithId(root, id, new ArrayList<View>());
    }
}
