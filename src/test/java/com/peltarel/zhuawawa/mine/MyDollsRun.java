package com.peltarel.zhuawawa.mine;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.InvitationActivity;
import com.peltarel.zhuawawa.mine.activity.MineActivity;
import com.peltarel.zhuawawa.mine.activity.MyChildActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Job tests of "my dolls", gifts, addresses and pieces: the app logged in as the seeded user
 * 13800000001 (an address, three kept dolls, a shipped waybill, a kept gift).
 */
public abstract class MyDollsRun extends AppRun {

    /** Each test starts from the seeded state: the tests of a class send, exchange and delete. */
    @Before
    public void seeded() {
        server.reset();
    }

    /** Logs in with 13800000001 / 123456 from the login screen and opens the mine screen from home. */
    protected MineActivity launchToMine() {
        launchAndLogin("13800000001", "123456");
        // the seeded user has entered no invitation code: the app offers to enter one; skip it
        titleRight(await(InvitationActivity.class));
        click(await(HomeActivity.class), R.id.btn_mine);
        return await(MineActivity.class);
    }

    /** Mine → my dolls, once the deposit tab has its dolls. */
    protected MyChildActivity openMyChild() {
        click(launchToMine(), R.id.myChild);
        MyChildActivity screen = await(MyChildActivity.class);
        until(() -> nth(screen.getWindow().getDecorView(), R.id.exchange_coin, 0) != null);
        return screen;
    }

    /** Starts a screen that nothing in the app starts, as the host would start it. */
    protected <T extends Activity> T startDirectly(Class<T> screen) {
        host.start(new Intent(RuntimeEnvironment.getApplication(), screen), -1);
        return await(screen);
    }

    protected void titleRight(Activity activity) {
        ((TitleBar) activity.findViewById(com.minenia.luckywawa.R.id.titleBar)).rightText.performClick();
        host.run(100);
    }

    /** The dialog in front, or null. */
    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    protected static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Clicks the index-th view with this id under root (a row's button); host runs on. */
    protected void clickNth(View root, int id, int index) {
        View view = nth(root, id, index);
        assertTrue("no view " + id + " #" + index, view != null);
        view.performClick();
        host.run(100);
    }

    /** The index-th view with this id under root, or null. */
    protected static View nth(View root, int id, int index) {
        List<View> found = new ArrayList<>();
        collect(root, id, found);
        return index < found.size() ? found.get(index) : null;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            out.add(v);
        }
        if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The texts shown under root. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        texts(root, out);
        return out;
    }

    private static void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            out.add(((TextView) v).getText().toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The view of the activity's fragment of this type. */
    protected static View page(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " on " + activity);
    }
}
