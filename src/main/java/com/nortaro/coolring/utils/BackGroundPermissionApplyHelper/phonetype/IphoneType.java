/*
 * Contract that each brand handler implements: a name, a launcher content value, and two methods
 * that open the device's auto-start and battery-protection screens.
 */
package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype;

import android.content.Context;

public interface IphoneType {

    String getName();

    int getLauncherContent();

    void goLauncherSelf(Context context) ;

    void goProtectBattery(Context context);
}
