/*
 * Fragments build their view here and bind it with ButterKnife. onDestroyView dismisses the
 * waiting dialog and undoes the binding. The toast and dialog helpers use the fragment's current
 * activity.
 */
package cn.ralvefen.commonlibrary.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.trello.rxlifecycle2.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.ralvefen.commonlibrary.ui.dialog.WaitingDialog;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

/**
 * Base of the fragments: the view is the layout of getLayoutId() (none when it is 0), with the
 * ButterKnife binding until onDestroyView. Toasts and one waiting dialog.
 */
public abstract class BaseCommonFragment extends RxFragment {

    protected Activity mActivity;
    private Unbinder mUnbinder;
    private WaitingDialog mWaitingDialog;

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set when the view is created, so it is null before the first onCreateView.
        mActivity = getActivity();
        // A layout id of 0 returns the default view and makes no binding, so mUnbinder stays null;
        // onDestroyView checks for that.
        if (getLayoutId() == 0) {
            return super.onCreateView(inflater, container, savedInstanceState);
        }
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The dialog is dismissed before the view goes, so it does not stay on screen after it.
        dismissWaitingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so a later view created with layout 0 does not unbind this old binding a
            // second time.
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    public void showToast(String text) {
        ToastUtil.show(getActivity(), text);
    }

    public void showOneToast(String text) {
        ToastUtil.showOne(getActivity(), text);
    }

    public void showOneToast(int resId) {
        ToastUtil.showOne(getActivity(), resId);
    }

    /** Shows the waiting dialog with the text, in place of one already showing. */
    public void showWaitingDialog(int resId, boolean cancelable) {
        // The old dialog is dismissed and dropped first, so only one dialog is ever tracked.
        dismissWaitingDialog();
        mWaitingDialog = WaitingDialog.newDialog(getActivity()).setMessage(resId);
        mWaitingDialog.setCancelable(cancelable);
        mWaitingDialog.show();
    }

    public void dismissWaitingDialog() {
        // dismiss is called only while the dialog shows, but the reference is cleared either way.
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        mWaitingDialog = null;
    }
}
