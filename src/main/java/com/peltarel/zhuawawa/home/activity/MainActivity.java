/*
 * Shows the activity_main layout and sets up its title bar's left action. The title bar ID and the
 * layout ID come from two different R classes, and both must match the same layout.
 */
package com.peltarel.zhuawawa.home.activity;

import android.os.Bundle;

import butterknife.BindView;

import cn.ralvefen.commonlibrary.ui.widget.TitleBar;

import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.minenia.luckywawa.R;

public class MainActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTitleBar.leftExit(this);

    }

    @Override
    protected int getLayoutID() {
        return com.peltarel.zhuawawa.R.layout.activity_main;
    }

}
