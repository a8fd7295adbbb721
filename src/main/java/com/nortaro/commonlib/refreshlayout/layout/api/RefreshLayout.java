package com.nortaro.commonlib.refreshlayout.layout.api;

import com.nortaro.commonlib.refreshlayout.layout.listener.OnRefreshListener;

/**
 * The pull-to-refresh container as its listeners see it.
 */
public interface RefreshLayout {

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setEnableRefresh(boolean enabled);

    /**
     * Opens the header and starts a refresh as if the user had pulled.
     */
    boolean autoRefresh();

    /**
     * Ends the running refresh and closes the header.
     */
    RefreshLayout finishRefresh();
}
