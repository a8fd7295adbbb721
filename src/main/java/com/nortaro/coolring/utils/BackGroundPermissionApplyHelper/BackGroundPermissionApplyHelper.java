/*
 * Picks one device-specific IphoneType when constructed, using ObtainPhoneTypeUtils. Requests to
 * open the battery-protection or auto-start settings go to that handler. If the handler throws any
 * Exception, the same request goes to a CommonPhone, which opens the general settings screen
 * instead.
 */
package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper;

import android.content.Context;

import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.CommonPhone;
import com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype.IphoneType;

// 申请后台运行权限等
public class BackGroundPermissionApplyHelper {

    IphoneType mIphoneType;
    /**
     * Fallback handler. Its methods catch their own exceptions, so the fallback call in the catch
     * blocks below passes no Exception back to the caller.
     */
    IphoneType commonPhone = new CommonPhone("");

    public BackGroundPermissionApplyHelper() {
        mIphoneType = ObtainPhoneTypeUtils.getPhoneType();
    }

    public IphoneType getIphoneType() {
        return mIphoneType;
    }

    public String getPhoneName(){
        return mIphoneType.getName();
    }


    public void gotoBatteryProtect(Context context) {
        try {
            mIphoneType.goProtectBattery(context);
        } catch (Exception e) {
            commonPhone.goProtectBattery(context);
        }
    }

    public void gotoLauncherSelf(Context context) {
        try {
            mIphoneType.goLauncherSelf(context);
        } catch (Exception e) {
            // 如果此厂商的跳转失败，则走默认的跳转方式
            commonPhone.goLauncherSelf(context);
        }
    }

    /**
     * Replaces the handler that later calls use. The CommonPhone fallback stays the same.
     */
    public void setIphoneType(IphoneType iphoneType){
        this.mIphoneType = iphoneType;
    }
}
