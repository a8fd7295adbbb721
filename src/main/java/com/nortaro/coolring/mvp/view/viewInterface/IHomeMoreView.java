/*
 * Adds setCacheSizeView, which receives the cache size as a long.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

public interface IHomeMoreView extends IBaseView {
    void setCacheSizeView(long cacheSize);
}
