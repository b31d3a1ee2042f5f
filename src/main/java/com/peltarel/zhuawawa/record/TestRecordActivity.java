/*
 * Activity that only supplies the test recording layout to BaseActivity.
 */
package com.peltarel.zhuawawa.record;

import com.peltarel.zhuawawa.R;
import com.peltarel.zhuawawa.base.activity.BaseActivity;

public class TestRecordActivity extends BaseActivity {


    @Override
    protected int getLayoutID() {
        return R.layout.activity_test_record;
    }
}
