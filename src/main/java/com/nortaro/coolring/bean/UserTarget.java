/*
 * Holds a user's five goal values as plain ints, for steps, distance, duration, calories and
 * sleep. Each getter returns what its setter last stored, and a new instance reports 0 for every
 * goal until it is set. No unit, range or relation between goals is enforced, and all five fields
 * are part of the serialized form.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class UserTarget implements Serializable {

    private int goalCalorie;
    private int goalDistance;
    private int goalDuration;
    private int goalSleep;
    private int goalStep;

    public int getGoalCalorie() {
        return goalCalorie;
    }

    public int getGoalDistance() {
        return goalDistance;
    }

    public int getGoalDuration() {
        return goalDuration;
    }

    public int getGoalSleep() {
        return goalSleep;
    }

    public int getGoalStep() {
        return goalStep;
    }

    public void setGoalCalorie(int goalCalorie) {
        this.goalCalorie = goalCalorie;
    }

    public void setGoalDistance(int goalDistance) {
        this.goalDistance = goalDistance;
    }

    public void setGoalDuration(int goalDuration) {
        this.goalDuration = goalDuration;
    }

    public void setGoalSleep(int goalSleep) {
        this.goalSleep = goalSleep;
    }

    public void setGoalStep(int goalStep) {
        this.goalStep = goalStep;
    }
}
