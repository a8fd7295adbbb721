/*
 * Serializable adapter item in which the view type picks the layout and the data type identifies
 * the item. The sort field orders items, and two flags hold visibility and support. Sorting and
 * equality use different fields.
 */
package com.nortaro.coolring.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Objects;

public class HomeItemBean implements Serializable, MultiItemEntity, Comparable<HomeItemBean> {

    private int itemViewType;

    private int sort;//排序
    private int itemDataType;
    private boolean isShow;

    private boolean isSupport;

    public HomeItemBean() {
    }

    public HomeItemBean(int itemViewType, int itemDataType, int sort, boolean isShow) {
        this.itemViewType = itemViewType;
        this.itemDataType = itemDataType;
        this.sort = sort;
        this.isShow = isShow;
    }

    @Override
    public int getItemType() {
        // Unlike the dashboard item, this returns the stored view type, so items can use different
        // layouts.
        return itemViewType;
    }

    public int getItemDataType() {
        return itemDataType;
    }

    public int getItemViewType() {
        return itemViewType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setItemDataType(int itemDataType) {
        this.itemDataType = itemDataType;
    }

    public void setItemViewType(int itemViewType) {
        this.itemViewType = itemViewType;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    @Override
    public int compareTo(HomeItemBean o) {
        // Orders items by ascending sort. 2 against 5 gives -3, so sort 2 comes first. Items with
        // equal sort compare 0, so a stable sort such as Collections.sort keeps their input order.
        // compareTo does not match equals, so a sorted set keeps only one item per sort value.
        return this.sort - o.getSort();
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isSupport() {
        return isSupport;
    }

    public void setSupport(boolean support) {
        isSupport = support;
    }

    /**
     * Equality and hashCode use itemDataType alone. Two items with the same data type but
     * different sort or flags are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HomeItemBean that = (HomeItemBean) o;
        return itemDataType == that.itemDataType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemDataType);
    }
}
