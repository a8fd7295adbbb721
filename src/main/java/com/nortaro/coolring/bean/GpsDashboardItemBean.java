/*
 * Serializable adapter item holding a data-type code and a show flag. Every instance reports view
 * type 0, and identity comes from the data-type code alone.
 */
package com.nortaro.coolring.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.Objects;

public class GpsDashboardItemBean implements Serializable, MultiItemEntity {

    private int itemDataType;
    private boolean isShow;

    private boolean isSupport;

    public GpsDashboardItemBean() {
    }

    public GpsDashboardItemBean(int itemDataType, boolean isShow) {
        this.itemDataType = itemDataType;
        this.isShow = isShow;
    }

    @Override
    public int getItemType() {
        // Always 0, so the adapter gives every item the same layout whatever its itemDataType.
        return 0;
    }

    public int getItemDataType() {
        return itemDataType;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setItemDataType(int itemDataType) {
        this.itemDataType = itemDataType;
    }

    public void setShow(boolean show) {
        isShow = show;
    }


    /**
     * Only itemDataType is compared, and the show flag is ignored. A list lookup such as contains
     * or indexOf matches an item of the same type whatever its visibility.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass check keeps subclass instances from ever being equal to this class.
        if (o == null || getClass() != o.getClass()) return false;
        GpsDashboardItemBean that = (GpsDashboardItemBean) o;
        return itemDataType == that.itemDataType;
    }

    @Override
    public int hashCode() {
        return Objects.hash(itemDataType);
    }
}
