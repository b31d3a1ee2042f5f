package cn.ralvefen.commonlibrary.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import cn.ralvefen.commonlibrary.ui.dialog.WaitingDialog;
import cn.ralvefen.commonlibrary.utils.ToastUtil;

/**
 * Base of the screens: beforeSetContentView(), then the layout of getLayoutID(), then the
 * ButterKnife binding, so bound fields are ready after super.onCreate. Toasts, one waiting dialog
 * and starting screens by class.
 */
public abstract class BaseCommonActivity extends RxAppCompatActivity {

    private Unbinder mUnbinder;
    private WaitingDialog mWaitingDialog;
    /** True from onStart to onStop: while the screen is visible. */
    protected boolean mActivityStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beforeSetContentView();
        setContentView(getLayoutID());
        mUnbinder = ButterKnife.bind(this);
    }

    protected abstract int getLayoutID();

    /** Runs before the layout is set (window flags, orientation...). */
    protected void beforeSetContentView() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        mActivityStarted = true;
    }

    @Override
    protected void onStop() {
        mActivityStarted = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dismissWaitingDialog();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    public Activity getCommonActivity() {
        return this;
    }

    public void showToast(String text) {
        ToastUtil.show(this, text);
    }

    public void showToast(int resId) {
        ToastUtil.show(this, resId);
    }

    public void showOneToast(String text) {
        ToastUtil.showOne(this, text);
    }

    public void showOneToast(int resId) {
        ToastUtil.showOne(this, resId);
    }

    /** Shows the waiting dialog with the text, in place of one already showing. */
    public void showWaitingDialog(String text, boolean cancelable) {
        dismissWaitingDialog();
        mWaitingDialog = WaitingDialog.newDialog(this).setMessage(text);
        mWaitingDialog.setCancelable(cancelable);
        mWaitingDialog.show();
    }

    public void showWaitingDialog(int resId, boolean cancelable) {
        showWaitingDialog(getString(resId), cancelable);
    }

    public void dismissWaitingDialog() {
        if (mWaitingDialog != null && mWaitingDialog.isShowing()) {
            mWaitingDialog.dismiss();
        }
        mWaitingDialog = null;
    }

    public void startActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void startActivityForResult(Class<? extends Activity> activityClass, int requestCode) {
        startActivityForResult(new Intent(this, activityClass), requestCode);
    }
}
