/*
 * Holds one row of the gesture-control list: an id, a label, an icon resource and whether it is
 * chosen. Every field starts at 0, null or false until it is set.
 */
package com.nortaro.coolring.bean;

/**
 * One gesture-control target (1 video, 2 music) with its icon and selection flag.
 */
public class GestureControlBean {
    private int itemId;
    private String name;
    private int iconRes;
    /**
     * This is a per-row flag only; nothing here keeps a single item selected across the list.
     */
    private boolean selected;

    public int getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
