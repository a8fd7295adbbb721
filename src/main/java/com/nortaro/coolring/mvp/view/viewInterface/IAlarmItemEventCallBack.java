package com.nortaro.coolring.mvp.view.viewInterface;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;

public interface IAlarmItemEventCallBack {
    /**
     * b is a boxed Boolean, so implementations must allow for null.
     */
    void alarmItemOnClick(int index, K6_SendAlarmInfoStruct k6SendAlarmInfoStruct,Boolean b);
    void alarmItemDeleteOnClick();
    void alarmItemOnSwitchButtonChanged();
}
