/*
 * Shows queued dialogs one at a time, in the order they were added. execute shows the first one.
 * Each dismissal posts the next after 500 ms on the app's UI handler, and a dialog that fails to
 * show is skipped.
 */
package com.peltarel.zhuawawa.popups.queue;

import android.app.Dialog;
import android.content.DialogInterface;

import com.peltarel.zhuawawa.home.App;

import java.util.LinkedList;
import java.util.Queue;

public final class PopupsQueue implements DialogInterface.OnDismissListener {
    /**
     * Delay in milliseconds between one dialog closing and the next opening.
     */
    private static final long EXECUTE_TO_NEXT_TIME = 500L;

    private final Queue<Dialog> mQueues = new LinkedList<>();

    /**
     * 将一个Dialog 放入队列， 先加入的先执行
     *
     * @param dialog 代表一个 弹框
     */
    public PopupsQueue addToQueue(Dialog dialog) {
        mQueues.offer(dialog);
        return this;
    }

    /**
     * Call once after queueing; calling again while a dialog is up shows the next one at the same
     * time.
     */
    public PopupsQueue execute() {
        if (!mQueues.isEmpty()) {
            executeToNext();
        }
        return this;
    }

    public boolean isEmpty() {
        return this.mQueues.isEmpty();
    }

    private void executeToNext() {
        if (mQueues.isEmpty()) {
            return;
        }
        Dialog dialog = mQueues.poll();
        if (dialog != null) {
            // Replaces any dismiss listener set earlier on this dialog, since the queue relies on
            // it to advance.
            dialog.setOnDismissListener(this); // 监听当前弹框消失
            try {
                dialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
                // A failed show moves straight on to the next dialog; null entries are passed over
                // the same way below.
                executeToNext();
            }
        } else {
            executeToNext();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) { // 以此实现弹框的依次显示
        App.getUiHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                executeToNext();
            }
        }, EXECUTE_TO_NEXT_TIME);
    }
}
