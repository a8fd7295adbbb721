package com.nortaro.coolring.bean;

import java.io.Serializable;

public class UpLoadSynActModel implements Serializable {

    /**
     * Today's steps, distance in metres and calories in the ring's unit (calories * 1000). All
     * read as 0 until set.
     */
    private int steps;
    private int distance;
    private int calories;

    public int getSteps() {
        return steps;
    }

    public int getDistance() {
        return distance;
    }

    public int getCalories() {
        return calories;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }
}
