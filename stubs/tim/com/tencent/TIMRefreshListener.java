// Replacement for Tencent IM's TIMRefreshListener. The relay keeps no conversation lists to
// resynchronise, so this replacement never calls it.
package com.tencent;

import java.util.List;

public interface TIMRefreshListener {
    void onRefresh();

    void onRefreshConversation(List<TIMConversation> conversations);
}
