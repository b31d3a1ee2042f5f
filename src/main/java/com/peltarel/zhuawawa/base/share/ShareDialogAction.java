package com.peltarel.zhuawawa.base.share;

/** 弹出分享框类 */
public interface ShareDialogAction {

    /** 显示分享框 */
    void showShareDialog(String url);
}
