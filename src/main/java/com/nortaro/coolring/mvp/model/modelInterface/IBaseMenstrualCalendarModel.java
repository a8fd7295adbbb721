/*
 * Accepts one K6_DATA_TYPE_WOMAN_STAGE_INFO struct to set menstrual data.
 */
package com.nortaro.coolring.mvp.model.modelInterface;

import ce.com.cenewbluesdk.entity.k6.K6_DATA_TYPE_WOMAN_STAGE_INFO;

public interface IBaseMenstrualCalendarModel {

    void setMenstrualData(K6_DATA_TYPE_WOMAN_STAGE_INFO womanStageInfo);
}
