/*
 * Screen whose only work is supplying its layout through the base activity's getLayoutID hook;
 * onCreate adds nothing beyond the base class.
 */
package com.minenia.luckywawa.activity;

import android.os.Bundle;

import com.peltarel.zhuawawa.base.activity.BaseActivity;
import com.minenia.luckywawa.R;

/**
 * 面基
 */
public class Face2FaceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_face2_face;
    }
}
