/*
 * Load callback with three outcomes: typed data on success, a bare failure, or a server error
 * carrying BaseEntity.
 */
package com.nortaro.coolring.interfaces;

import com.nortaro.coolring.network.config.BaseEntity;

/**
 * @Description: 加载数据接口回调
 */
public interface OnLoadDataListener<T> {
    
    void onSuccess(T data);

    void onFailure();

    void onCodeError(BaseEntity<T> entity);
}
