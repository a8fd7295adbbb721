/*
 * Holds one mood or state entry with its selection and display flags, record type, timestamps and
 * a nested list of entries of the same type, so one bean can stand for a group as well as a single
 * item. Identity rests on stateId alone: equals and hashCode both use it, so collections treat
 * beans with the same stateId as one item whatever their other fields hold.
 */
package com.nortaro.coolring.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class MentalHealthBean implements Serializable {
    private int stateId;
    private String name;
    private long time;
    private boolean isSelected;
    private boolean isShowTime;
    private String userEmotions;

    private int recordType;
    private long recordingTime;

    private int l2Id;
    private String l3Str;
    private String mood;
    private String effect;
    /**
     * Child entries of the same type; no constructor or getter creates this list, so it stays null
     * until setList is called.
     */
    private List<MentalHealthBean> list;

    public MentalHealthBean() {
    }


    /**
     * Sets only these four fields; the others keep Java defaults of 0, false or null.
     */
    public MentalHealthBean(int stateId, String name, long time, boolean isSelected) {
        this.stateId = stateId;
        this.name = name;
        this.time = time;
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MentalHealthBean that = (MentalHealthBean) o;
        // Only stateId counts, e.g. two beans with stateId 3 but names "a" and "b" are equal, so
        // List.contains or remove matches either.
        return stateId == that.stateId;
    }

    public String getEffect() {
        return effect;
    }

    public int getL2Id() {
        return l2Id;
    }

    public String getL3Str() {
        return l3Str;
    }

    public List<MentalHealthBean> getList() {
        return list;
    }

    public String getMood() {
        return mood;
    }

    public String getName() {
        return name;
    }

    public int getRecordType() {
        return recordType;
    }

    public long getRecordingTime() {
        return recordingTime;
    }

    public int getStateId() {
        return stateId;
    }

    public long getTime() {
        return time;
    }

    public String getUserEmotions() {
        // A null or empty value is replaced with "0" and written back to the field, so this getter
        // changes state and later reads and serialization see "0".
        if (TextUtils.isEmpty(userEmotions)) userEmotions = "0";
        return userEmotions;
    }

    @Override
    public int hashCode() {
        // Hashes stateId alone to stay consistent with equals.
        return Objects.hash(stateId);
    }

    public boolean isSelected() {
        return isSelected;
    }

    public boolean isShowTime() {
        return isShowTime;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public void setL2Id(int l2Id) {
        this.l2Id = l2Id;
    }

    public void setL3Str(String l3Str) {
        this.l3Str = l3Str;
    }

    public void setList(List<MentalHealthBean> list) {
        this.list = list;
    }

    public void setMood(String mood) {
        this.mood = mood;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    public void setRecordingTime(long recordingTime) {
        this.recordingTime = recordingTime;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setShowTime(boolean showTime) {
        isShowTime = showTime;
    }

    public void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserEmotions(String userEmotions) {
        this.userEmotions = userEmotions;
    }
}
