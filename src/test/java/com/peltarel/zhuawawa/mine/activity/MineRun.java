package com.peltarel.zhuawawa.mine.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.InvitationActivity;
import com.peltarel.zhuawawa.lottery.HomeTransluteLotteryActivity;
import com.peltarel.zhuawawa.popups.component.SignComponent;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

/** The ways into the mine screens: the home screen's mine button and its third tab. */
abstract class MineRun extends AppRun {

    /**
     * Logs in with a seeded mobile number (password 123456), skips the friend's-code screen a user
     * who has entered none is shown, and closes the lottery screen home opens, as launchToHome does.
     */
    protected HomeActivity user(String mobile) {
        launchAndLogin(mobile, "123456");
        until(() -> host.top() instanceof InvitationActivity || host.find(HomeActivity.class) != null);
        if (host.top() instanceof InvitationActivity) {
            ((TitleBar) host.top().findViewById(R.id.titleBar)).rightText.performClick();
        }
        HomeActivity home = await(HomeActivity.class);
        clickText(await(HomeTransluteLotteryActivity.class), "关闭");
        assertTrue(until(() -> host.find(HomeTransluteLotteryActivity.class) == null));
        return home;
    }

    /** Opens the mine screen from the home screen's mine button and waits for the profile. */
    protected MineActivity openMine(HomeActivity home) {
        click(home, R.id.btn_mine);
        MineActivity mine = await(MineActivity.class);
        until(() -> text(mine, R.id.ID).length() > 0);
        return mine;
    }

    /** Opens a screen from the menu of the home screen's third tab (the mine tab). */
    protected <T extends Activity> T openFromTab(HomeActivity home, int item, Class<T> screen) {
        click(home, R.id.tab_mine_tv);
        click(home, item);
        return await(screen);
    }

    protected <T extends Activity> T open(Activity from, int id, Class<T> screen) {
        click(from, id);
        return await(screen);
    }

    /** Waits until the home screen has fetched this user's sign-in data (SignComponent's bean). */
    protected void signDataLoaded() {
        until(() -> SignComponent.INSTANCE.getSignBean() != null
                && userId().equals(SignComponent.INSTANCE.getSignBean().data.sign_info.user_id));
    }

    protected static String userId() {
        return UserHelper.get().getId();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
