package com.nortaro.coolring.bean;

import java.io.Serializable;

/**
 * One key/value item of the AI analysis request, e.g. ("sleep_total", "420"). The server answers
 * getCommentScore with a list of the same shape, so the bean also carries its reply.
 */
public class AiAnalyzeReqBean implements Serializable {
    private String key;
    private String value;

    public AiAnalyzeReqBean() {
    }

    public AiAnalyzeReqBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
