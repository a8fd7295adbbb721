/*
 * Handles Samsung devices by opening Smart Manager screens from the sm_cn and sm packages.
 * goLauncherSelf tries three components and throws to the helper only when all of them fail.
 * goProtectBattery tries the battery screen, then the dashboard, and also throws when both fail.
 */
package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class SumsangPhone extends BasePhone {

    public static final String NAME = "samsung";

    public SumsangPhone(String name) {
        super(name);
    }

    @Override
    public int getLauncherContent() {
        return 0;
    }

    @Override
    public void goLauncherSelf(Context context) {
        // Used only by the second and third attempts. The first attempt goes through
        // goToComponentName, which builds its own intent.
        Intent intent = new Intent();
        try{
            goToComponentName(context, ComponentName.unflattenFromString("com.samsung.android.sm_cn/com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity"));
            return;
        }catch (Exception e){

        }

        try{
            // The flag is added before the component is set, so it stays on the intent when the
            // third attempt reuses it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = ComponentName.unflattenFromString("com.samsung.android.sm/.app.dashboard.SmartManagerDashBoardActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e){
            try{
                // Third attempt targets the auto-run activity in the sm_cn package, reusing the
                // same intent.
                ComponentName comp = new ComponentName("com.samsung.android.sm_cn", "com.samsung.android.sm.ui.ram.AutoRunActivity");
                intent.setComponent(comp);
                context.startActivity(intent);
            }catch (Exception p){
                // 交给调用方走默认跳转
                throw null;
            }
        }
    }

    @Override
    public void goProtectBattery(Context context) {
        try {
            goToComponentName(context, ComponentName.unflattenFromString("com.samsung.android.sm_cn/com.samsung.android.sm.ui.battery.BatteryActivity"));
        }catch (Exception e){
            try {
                goToComponentName(context, ComponentName.unflattenFromString("com.samsung.android.sm_cn/com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity"));
            }catch (Exception p){
                // throw null surfaces as a NullPointerException, which the helper catches to open
                // general settings.
                throw null;
            }
        }
    }
}
