package com.peltarel.zhuawawa.mine.activity;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.stub.host.Host;
import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.home.activity.HomeActivity;
import com.peltarel.zhuawawa.login.activity.InvitationActivity;
import com.peltarel.zhuawawa.login.activity.MobileLoginActivity;
import com.peltarel.zhuawawa.lottery.HomeTransluteLotteryActivity;
import com.peltarel.zhuawawa.popups.component.SignComponent;
import com.peltarel.zhuawawa.txim.manager.TXLoginMgr;
import com.peltarel.zhuawawa.utils.helper.UserHelper;

import org.junit.Before;

/** The ways into the mine screens: the home screen's mine button and its third tab. */
abstract class MineRun extends AppRun {

    /**
     * The app's singletons outlive a test; a user logged in by an earlier test of the class (same
     * server, token still valid) would skip the login screen. Logs out as the settings screen does.
     */
    @Before
    public void loggedOut() {
        UserHelper.get().logout();
        TXLoginMgr.getInstance().logout();
    }

    /** Logs in as a guest; returns the home screen once the day's lottery screen over it is closed. */
    protected HomeActivity guest() {
        return pastDailyLottery(launchAsGuest());
    }

    /** Logs in with a seeded mobile number (password 123456); returns the home screen as guest() does. */
    protected HomeActivity user(String mobile) {
        return pastDailyLottery(launchAs(mobile));
    }

    /** A user who has not signed in today gets the day's lottery over the home screen: closes it. */
    private HomeActivity pastDailyLottery(HomeActivity home) {
        if (until(() -> host.top() instanceof HomeTransluteLotteryActivity)) {
            HomeTransluteLotteryActivity lottery = (HomeTransluteLotteryActivity) host.top();
            until(() -> Host.visibleTexts(lottery).contains("谢谢参与"));   // the prizes are shown
            lottery.finishHLA(null);   // its close button
            until(() -> host.top() == home);
        }
        return home;
    }

    private HomeActivity launchAs(String mobile) {
        click(launchToLogin(), R.id.mobile_login);
        MobileLoginActivity login = await(MobileLoginActivity.class);
        type(login, R.id.mobile_number, mobile);
        type(login, R.id.password, "123456");
        click(login, R.id.btn_login);
        // a user who has entered no friend's code is asked for one first: skip it
        until(() -> host.top() instanceof InvitationActivity || host.find(HomeActivity.class) != null);
        if (host.top() instanceof InvitationActivity) {
            ((TitleBar) host.top().findViewById(R.id.titleBar)).rightText.performClick();
        }
        return await(HomeActivity.class);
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

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
