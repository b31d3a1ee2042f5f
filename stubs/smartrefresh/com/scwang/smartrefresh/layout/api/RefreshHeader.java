// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh) for this app: a header shown above the content while pulling down and refreshing.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    View getView();
}
