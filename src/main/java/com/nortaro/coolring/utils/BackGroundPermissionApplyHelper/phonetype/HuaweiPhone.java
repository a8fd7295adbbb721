/*
 * Handles Huawei devices by opening system manager screens. goLauncherSelf makes four attempts in
 * order and returns after the first startActivity that does not throw. Only the last attempt sits
 * outside a try, so its failure is the one exception that reaches the helper's fallback.
 * goProtectBattery tries the main screen, then the process protection screen, and ignores the case
 * where both fail.
 */
package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class HuaweiPhone extends BasePhone {

    public static final String NAME = "HUAWEI";

    public HuaweiPhone(String name) {
        super(name);
    }

    @Override
    public int getLauncherContent() {
        return 0;
    }

    @Override
    public void goLauncherSelf(Context context) {

        // 依次尝试各版本系统管家的启动管理界面
        try{
            ComponentName comp =  ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            // Sets the MAIN action on the explicit component. A failure here is ignored without
            // printing, while later attempts print their stack trace.
            intent.setAction("android.intent.action.MAIN");
            context.startActivity(intent);
            return;
        } catch (Exception e){
        }
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // On API 28 and later this retries the first attempt's component without the MAIN
            // action. Earlier releases try the app control activity instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ComponentName componentName = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                intent.setComponent(componentName);
            } else {
                ComponentName comp = ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity");
                intent.setComponent(comp);
            }
            context.startActivity(intent);
            return;
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            Intent intent = new Intent();
            // Third attempt targets the app control activity, which the previous block has already
            // tried without an action on releases before API 28.
            intent.setComponent(ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This intent carries the app control component together with the MAIN action.
            intent.setAction("android.intent.action.MAIN");
            context.startActivity(intent);
            return;
        } catch (Exception p){
            p.printStackTrace();
            // Final attempt, outside any try. If startActivity throws here, the exception reaches
            // BackGroundPermissionApplyHelper, which then opens general settings.
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity");
            intent.setAction("android.intent.action.MAIN");
            intent.setAction("com.android.settings.action.EXTRA_SETTINGS");
            intent.setComponent(comp);
            context.startActivity(intent);
            return;
        }
    }

    @Override
    public void goProtectBattery(Context context) {
        try{
            // Tries the main screen first, the reverse of the HonorPhone order. A second failure
            // is swallowed, so the helper's fallback is not used.
            goToComponentName(context, ComponentName.unflattenFromString("com.huawei.systemmanager/.mainscreen.MainScreenActivity"));
        } catch (Exception e){
            try{
                goToComponentName(context, ComponentName.unflattenFromString("com.huawei.systemmanager/.optimize.process.ProtectActivity"));
            } catch (Exception p){

            }
        }
    }
}
