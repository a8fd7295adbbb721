package com.nortaro.coolring.mvp.view.viewInterface;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;

public interface IAlarmItemEventCallBack {
    /**
     * isChecked is a boxed Boolean, so implementations must allow for null.
     */
    void alarmItemOnClick(int index, K6_SendAlarmInfoStruct k6SendAlarmInfoStruct,Boolean isChecked);
    void alarmItemDeleteOnClick();
    void alarmItemOnSwitchButtonChanged();
}
