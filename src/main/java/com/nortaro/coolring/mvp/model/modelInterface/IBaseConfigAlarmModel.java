/*
 * Supplies two lists of strings, one of hours and one of minutes.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import java.util.List;

public interface IBaseConfigAlarmModel {

    List<String> getHourData();

    List<String> getMinData();
}
