/*
 * Holds one suggestion record as a plain serializable value: an int score, an int type value, a
 * raw data string and a message, each read and written through its own getter and setter.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class AiSuggestionBean implements Serializable {
    private int score;
    private int typeValue;
    private String rawData;
    private String message;


    public AiSuggestionBean(){

    }

    /**
     * Sets three of the four fields; message stays null until setMessage is called.
     */
    public AiSuggestionBean(int score, String rawData, int typeValue) {
        this.score = score;
        this.rawData = rawData;
        this.typeValue = typeValue;

    }

    public String getMessage() {
        return message;
    }

    public String getRawData() {
        return rawData;
    }

    public int getScore() {
        return score;
    }

    public int getTypeValue() {
        return typeValue;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTypeValue(int typeValue) {
        this.typeValue = typeValue;
    }
}
