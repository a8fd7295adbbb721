/*
 * Sends the user's unit choices to the ring. syncUnitSettings builds a K6_UnitSettingStruct from
 * the stored weight unit and the length and temperature unit settings. It keeps the struct in
 * tUnitSetting and passes it to K6BlueTools.sendDevUnitSetting.
 */
package com.nortaro.coolring.mvp.presenter;

import ce.com.cenewbluesdk.entity.k6.K6_UnitSettingStruct;

import com.google.android.gms.internal.play_billing.AppHelpers;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.mvp.view.viewInterface.IUnitSettingView;

public class UnitSettingPresenter<T extends IUnitSettingView> extends BaseBlueTooth<T> {
    private K6_UnitSettingStruct tUnitSetting;


    public UnitSettingPresenter(T tView) {
        super(tView);
    }



    public void syncUnitSettings() {
        // The weight unit falls back to 0 when "YDUNITWEIGHTKEY" was never stored.
        tUnitSetting = new K6_UnitSettingStruct(SPUtils.getInt("YDUNITWEIGHTKEY", 0),
                AppHelpers.unitSetting("YDUnitLengthKey"),
                AppHelpers.unitSetting("YDUnitTemperatureKey"));
        K6BlueTools.sendDevUnitSetting(tUnitSetting);
    }

}
