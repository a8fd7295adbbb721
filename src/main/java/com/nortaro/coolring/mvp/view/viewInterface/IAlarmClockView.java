/*
 * Adds updateAlarm, which hands the implementer a whole List of K6_SendAlarmInfoStruct objects
 * from the cenewbluesdk entity package.
 */
package com.nortaro.coolring.mvp.view.viewInterface;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;

import com.nortaro.coolring.mvp.view.viewInterface.base.IBaseView;

import java.util.List;

public interface IAlarmClockView extends IBaseView {
    void updateAlarm(List<K6_SendAlarmInfoStruct> k6SendAlarmInfoStructList);
}
