/*
 * Serializable record of one cycle. It holds an id and a state code, start and end times for the
 * period, premenstrual and easy-pregnancy spans, an ovulation time, and status codes for span
 * boundaries. It also carries sustain, cycle, cucleId and periodTime values. Every method is a
 * plain getter or setter with no checks or derived values. Keeping the fields consistent with one
 * another, such as start before end, is left to whoever fills the object.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class MenstrualCycleBean implements Serializable {

    /**
     * Int fields start at 0 and long times at 0 until set, so an unset time cannot be told apart
     * from a stored 0.
     */
    private int id;
    private int state;
    /**
     * Times are plain longs. Nothing here fixes their unit or requires an end to come after its
     * start.
     */
    private long periodStartTime;
    private long periodEndTime;
    /**
     * Status codes for the period's start and end are plain ints with no range checked here, and
     * the easy-pregnancy pair below works the same way.
     */
    private int statusPeriodStart;
    private int statusPeriodEnd;
    private long premenstrualPeriodStartTime;
    private long premenstrualPeriodEndTime;
    /**
     * A single time with no matching end field, unlike the spans around it.
     */
    private long ovulation;
    private long easyPregnancyPeriodStartTime;
    private long easyPregnancyPeriodEndTime;
    private int statusEppStart;
    private int statusEppEnd;
    /**
     * Sustain and cycle are set independently, and no relation between them is enforced. A sustain
     * larger than cycle is accepted as is.
     */
    private int sustain;
    private int cycle;
    /**
     * Separate from id. Neither is checked for uniqueness here.
     */
    private int cucleId;
    /**
     * Set on its own; it is not computed from periodStartTime or periodEndTime.
     */
    private long periodTime;

    public int getCucleId() {
        return cucleId;
    }

    public int getCycle() {
        return cycle;
    }

    public long getEasyPregnancyPeriodEndTime() {
        return easyPregnancyPeriodEndTime;
    }

    public long getEasyPregnancyPeriodStartTime() {
        return easyPregnancyPeriodStartTime;
    }

    public int getId() {
        return id;
    }

    public long getOvulation() {
        return ovulation;
    }

    public long getPeriodEndTime() {
        return periodEndTime;
    }

    public long getPeriodStartTime() {
        return periodStartTime;
    }

    public long getPeriodTime() {
        return periodTime;
    }

    public long getPremenstrualPeriodEndTime() {
        return premenstrualPeriodEndTime;
    }

    public long getPremenstrualPeriodStartTime() {
        return premenstrualPeriodStartTime;
    }

    public int getState() {
        return state;
    }

    public int getStatusEppEnd() {
        return statusEppEnd;
    }

    public int getStatusEppStart() {
        return statusEppStart;
    }

    public int getStatusPeriodEnd() {
        return statusPeriodEnd;
    }

    public int getStatusPeriodStart() {
        return statusPeriodStart;
    }

    public int getSustain() {
        return sustain;
    }

    public void setCucleId(int cucleId) {
        this.cucleId = cucleId;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setEasyPregnancyPeriodEndTime(long easyPregnancyPeriodEndTime) {
        this.easyPregnancyPeriodEndTime = easyPregnancyPeriodEndTime;
    }

    public void setEasyPregnancyPeriodStartTime(long easyPregnancyPeriodStartTime) {
        this.easyPregnancyPeriodStartTime = easyPregnancyPeriodStartTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOvulation(long ovulation) {
        this.ovulation = ovulation;
    }

    public void setPeriodEndTime(long periodEndTime) {
        this.periodEndTime = periodEndTime;
    }

    public void setPeriodStartTime(long periodStartTime) {
        this.periodStartTime = periodStartTime;
    }

    public void setPeriodTime(long periodTime) {
        this.periodTime = periodTime;
    }

    public void setPremenstrualPeriodEndTime(long premenstrualPeriodEndTime) {
        this.premenstrualPeriodEndTime = premenstrualPeriodEndTime;
    }

    public void setPremenstrualPeriodStartTime(long premenstrualPeriodStartTime) {
        this.premenstrualPeriodStartTime = premenstrualPeriodStartTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStatusEppEnd(int statusEppEnd) {
        this.statusEppEnd = statusEppEnd;
    }

    public void setStatusEppStart(int statusEppStart) {
        this.statusEppStart = statusEppStart;
    }

    public void setStatusPeriodEnd(int statusPeriodEnd) {
        this.statusPeriodEnd = statusPeriodEnd;
    }

    public void setStatusPeriodStart(int statusPeriodStart) {
        this.statusPeriodStart = statusPeriodStart;
    }

    public void setSustain(int sustain) {
        this.sustain = sustain;
    }
}
