/*
 * Handles Honor devices by opening Huawei system manager screens. goLauncherSelf tries three
 * components in turn and returns after the first one that starts. It throws only when the last
 * attempt fails, which lets the helper fall back. goProtectBattery tries two screens and stays
 * silent if both fail.
 */
package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class HonorPhone extends BasePhone {

    /**
     * Case-sensitive prefixes tested against the trimmed brand. NAME_1 matters only for brands
     * that the earlier Huawei rule did not catch.
     */
    public static final String NAME = "HONOR";
    public static final String NAME_1 = "Huawei";

    public HonorPhone(String name) {
        super(name);
    }

    @Override
    public int getLauncherContent() {
        return 0;
    }

    @Override
    public void goLauncherSelf(Context context) {

        // 依次尝试各版本系统管家的启动管理界面
        try {
            // unflattenFromString expands the leading dot into the package name, giving
            // com.huawei.systemmanager.optimize.bootstart.BootStartActivity.
            ComponentName comp = ComponentName.unflattenFromString("com.huawei.systemmanager/.optimize.bootstart.BootStartActivity");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            context.startActivity(intent);
            // Returning on success keeps the later attempts from opening a second screen.
            return;
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            ComponentName comp = ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            context.startActivity(intent);
            return;
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Last attempt. It uses the two-argument constructor with the class name spelled out
            // in full.
            ComponentName comp = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            context.startActivity(intent);
        }catch (Exception e){
            // throw null raises a NullPointerException, which the helper's catch turns into the
            // general settings jump.
            e.printStackTrace();
            // 交给调用方走默认跳转
            throw null;
        }
    }

    @Override
    public void goProtectBattery(Context context) {
        try{
            // Tries the process protection screen, then the system manager main screen. If both
            // fail, the error is swallowed and the helper's fallback does not run.
            goToComponentName(context, ComponentName.unflattenFromString("com.huawei.systemmanager/.optimize.process.ProtectActivity"));
        } catch (Exception e){
            try{
                goToComponentName(context, ComponentName.unflattenFromString("com.huawei.systemmanager/.mainscreen.MainScreenActivity"));
            } catch (Exception p){

            }
        }
    }
}
