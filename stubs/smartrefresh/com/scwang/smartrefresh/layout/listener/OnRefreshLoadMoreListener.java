// Replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh) for this app: one listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
