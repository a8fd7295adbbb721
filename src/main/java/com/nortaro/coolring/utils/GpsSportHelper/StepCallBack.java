/*
 * Callback that receives a step count, used by StepAction for accelerometer steps.
 */
package com.nortaro.coolring.utils.GpsSportHelper;

public interface StepCallBack {

    public abstract void Step(int Step);

}
