/*
 * Declares one call that builds and returns the initial list of K6_SendAlarmInfoStruct alarm
 * entries.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import ce.com.cenewbluesdk.entity.k6.K6_SendAlarmInfoStruct;

import java.util.List;

public interface IBaseAlarmClockModel {

    List<K6_SendAlarmInfoStruct> initAlarmDatas();
}
