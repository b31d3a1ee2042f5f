package cn.ralvefen.commonlibrary.ui.mvp;

import android.app.Activity;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.FragmentEvent;

/**
 * A fragment's side of a screen, as its presenter sees it: its lifecycle (to end requests with
 * the view), its activity, toasts and the waiting dialog.
 */
public interface BaseRxFragmentView extends LifecycleProvider<FragmentEvent> {

    Activity getActivity();

    void showOneToast(int resId);

    void showOneToast(String text);

    void showWaitingDialog(int resId, boolean cancelable);

    void dismissWaitingDialog();
}
