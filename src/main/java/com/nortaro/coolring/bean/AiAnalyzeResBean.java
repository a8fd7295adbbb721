/*
 * Serializable holder for three strings, requestData, suggestion and focus, each read and written
 * through plain accessors with no validation or defaults, so unset fields stay null.
 */
package com.nortaro.coolring.bean;

import java.io.Serializable;

public class AiAnalyzeResBean implements Serializable {
    private String requestData,suggestion,focus;

    public String getFocus() {
        return focus;
    }

    public String getRequestData() {
        return requestData;
    }

    public String getSuggestion() {
        return suggestion;
    }

    public void setFocus(String focus) {
        this.focus = focus;
    }

    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    public void setSuggestion(String suggestion) {
        this.suggestion = suggestion;
    }
}
