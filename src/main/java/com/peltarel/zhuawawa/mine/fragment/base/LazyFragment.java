/*
 * Calls the subclass's onVisible from onStart the first time the page is hinted visible, and again
 * each time the hint turns true while the fragment is shown.
 */
package com.peltarel.zhuawawa.mine.fragment.base;

import com.peltarel.zhuawawa.base.fragment.BaseFragment;

public abstract class LazyFragment extends BaseFragment{

    protected boolean mVisibleHintRun;
    // 第一次start调去各自的onVisible方法

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser && isVisible()){
            handle();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!mVisibleHintRun && getUserVisibleHint()){
            handle();
        }
    }

    private void handle() {
        onVisible();
        // Only onStart reads this flag, so later hint changes still call onVisible.
        mVisibleHintRun = true;
    }

    protected abstract void onVisible();


    @Override
    protected int getLayoutId() {
        return 0;
    }
}
