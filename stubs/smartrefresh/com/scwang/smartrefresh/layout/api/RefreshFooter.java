// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh) for this app: a footer shown below the content while pulling up and loading more.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    View getView();

    /** Called with true when loading more starts and false when it ends. */
    void onLoading(boolean loading);

    /** Returns whether the footer shows the "no more data" state. */
    boolean setNoMoreData(boolean noMoreData);
}
