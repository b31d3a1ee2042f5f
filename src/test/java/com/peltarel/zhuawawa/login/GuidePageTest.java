package com.peltarel.zhuawawa.login;

import static org.junit.Assert.assertFalse;

import android.content.Intent;

import cn.ralvefen.commonlibrary.utils.PrefUtil;

import com.peltarel.zhuawawa.AppRun;
import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.login.activity.GuidePageActivity;
import com.peltarel.zhuawawa.login.activity.WelcomeLoginActivity;
import com.peltarel.zhuawawa.mine.AppConstant;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The guide page, as WelcomeActivity's first-start check starts it (under ImConstants.IS_NEED_GUIDE_PAGE,
 * off in this build): its button runs the login check and marks the first start done.
 */
public class GuidePageTest extends AppRun {

    @Test
    public void guideButtonGoesToLoginAndEndsTheFirstStart() {
        GuidePageActivity guide = (GuidePageActivity) host.start(
                new Intent(RuntimeEnvironment.getApplication(), GuidePageActivity.class), -1);
        click(guide, R.id.guide_btn);
        await(WelcomeLoginActivity.class);
        assertFalse(PrefUtil.getDefault().getBoolean(AppConstant.KEY_FIRST_START, true));
    }
}
