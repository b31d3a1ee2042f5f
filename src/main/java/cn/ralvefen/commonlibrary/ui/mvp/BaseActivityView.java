package cn.ralvefen.commonlibrary.ui.mvp;

import android.app.Activity;

/**
 * The activity side of a screen, as its presenter sees it.
 */
public interface BaseActivityView {

    Activity getActivity();
}
