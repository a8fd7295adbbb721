/*
 * Groups a list of music items under one tag type, given by a numeric id and a display name;
 * accessors pass values through unchanged, and the list stays null until set.
 */
package com.nortaro.coolring.bean;

import java.util.List;

public class MusicListBean {
    private List<MusicBean> list;
    private int tagTypeId;
    private String tagTypeName;

    public List<MusicBean> getList() {
        return list;
    }

    public int getTagTypeId() {
        return tagTypeId;
    }

    public String getTagTypeName() {
        return tagTypeName;
    }

    public void setList(List<MusicBean> list) {
        this.list = list;
    }

    public void setTagTypeId(int tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public void setTagTypeName(String tagTypeName) {
        this.tagTypeName = tagTypeName;
    }
}
