package com.nortaro.commonlib.refreshlayout.layout.listener;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.refreshlayout.layout.api.RefreshLayout;

/**
 * Called when a pull (or autoRefresh) starts a refresh; the listener calls finishRefresh when
 * its data has been reloaded.
 */
public interface OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
