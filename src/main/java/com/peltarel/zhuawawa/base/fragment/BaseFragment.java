/*
 * Base fragment that adds a shortcut for starting an activity by its class, with the Intent built
 * from the host activity.
 */
package com.peltarel.zhuawawa.base.fragment;

import android.app.Activity;
import android.content.Intent;

import cn.ralvefen.commonlibrary.ui.fragment.BaseCommonFragment;

public abstract class BaseFragment extends BaseCommonFragment {

    protected void startActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(getActivity(), activityClass));
    }
}
