// Stand-in for SmartRefreshLayout's RefreshLayout (io.github.scwang90; its served AARs need the android.support libraries).
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMoreWithNoMoreData();
}
