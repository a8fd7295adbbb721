/*
 * Generic click callback that receives the clicked item and its position.
 */
package com.nortaro.coolring.interfaces;

/**
 * @Description: item条目监听
 */
public interface OnAdapterItemClickListener<T> {
    void OnItemClick(T object, int position);
}
