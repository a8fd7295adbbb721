/*
 * Holds one int action code, set by the page through setAction.
 */
package com.nortaro.commonlib.utils;

/**
 * 页面标记：记录页面当前向设备发起的动作，用于区分收到的设备数据属于哪个请求
 */
public class PageSign {

    private int action;

    public void setAction(int action) {
        this.action = action;
    }
}
