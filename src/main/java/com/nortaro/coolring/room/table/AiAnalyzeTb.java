/*
 * Room entity mapped to the AiAnalyze table. Each row holds a language, a focus, a text content,
 * two time values and eight reserve columns, on top of the user, device and key columns it
 * inherits from BaseData. Room reads and writes the private fields through the getters and setters
 * below, so every column needs its matching pair. The inherited _id is public and is exposed again
 * through get_id and set_id.
 */
package com.nortaro.coolring.room.table;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "AiAnalyze")
public class AiAnalyzeTb extends BaseData implements Serializable {
    @ColumnInfo(name = "language")
    private String language;
    @ColumnInfo(name = "focus")
    private String focus;
    /**
     * String columns such as this one are nullable in the table, so a row saved without calling
     * the setter stores NULL here and reads back as null.
     */
    @ColumnInfo(name = "aiContent")
    private String aiContent;
    @ColumnInfo(name = "createTime")
    private long createTime;
    @ColumnInfo(name = "updateTime")
    private long updateTime;
    @ColumnInfo(name = "reserve_1")
    private String reserve_1;
    @ColumnInfo(name = "reserve_2")
    private String reserve_2;
    @ColumnInfo(name = "reserve_3")
    private String reserve_3;
    @ColumnInfo(name = "reserve_4")
    private String reserve_4;
    /**
     * The int and long reserve columns are primitives, so Room declares them NOT NULL and stores
     * an unset value as 0 rather than NULL; the String reserves above stay nullable.
     */
    @ColumnInfo(name = "reserve_5")
    private int reserve_5;
    @ColumnInfo(name = "reserve_6")
    private int reserve_6;
    @ColumnInfo(name = "reserve_7")
    private long reserve_7;
    @ColumnInfo(name = "reserve_8")
    private long reserve_8;

    public String getAiContent() {
        return aiContent;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFocus() {
        return focus;
    }

    public String getLanguage() {
        return language;
    }

    public String getReserve_1() {
        return reserve_1;
    }

    public String getReserve_2() {
        return reserve_2;
    }

    public String getReserve_3() {
        return reserve_3;
    }

    public String getReserve_4() {
        return reserve_4;
    }

    public int getReserve_5() {
        return reserve_5;
    }

    public int getReserve_6() {
        return reserve_6;
    }

    public long getReserve_7() {
        return reserve_7;
    }

    public long getReserve_8() {
        return reserve_8;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int get_id() {
        return _id;
    }

    public void setAiContent(String aiContent) {
        this.aiContent = aiContent;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setReserve_1(String reserve_1) {
        this.reserve_1 = reserve_1;
    }

    public void setReserve_2(String reserve_2) {
        this.reserve_2 = reserve_2;
    }

    public void setReserve_3(String reserve_3) {
        this.reserve_3 = reserve_3;
    }

    public void setReserve_4(String reserve_4) {
        this.reserve_4 = reserve_4;
    }

    public void setReserve_5(int reserve_5) {
        this.reserve_5 = reserve_5;
    }

    public void setReserve_6(int reserve_6) {
        this.reserve_6 = reserve_6;
    }

    public void setReserve_7(long reserve_7) {
        this.reserve_7 = reserve_7;
    }

    public void setReserve_8(long reserve_8) {
        this.reserve_8 = reserve_8;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void set_id(int _id) {
        this._id = _id;
    }
}
