package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * Matched by brand or manufacturer "vivo", and by brands starting with "vivo".
 */
public class VivoPhone extends BasePhone {

    public static final String NAME = "vivo";

    public VivoPhone(String name) {
        super(name);
    }

    @Override
    public int getLauncherContent() {
        return 0;
    }

    /**
     * Tries the background start-up manager of the permission manager, then the one of i Manager
     * (iqoo.secure). If both fail, it throws to the helper.
     */
    @Override
    public void goLauncherSelf(Context context) {
        try {
            goToComponentName(context, ComponentName.unflattenFromString("com.vivo.permissionmanager/.activity.BgStartUpManagerActivity"));
        } catch (Exception e) {
            try {
                goToComponentName(context, ComponentName.unflattenFromString("com.iqoo.secure/.ui.phoneoptimize.BgStartUpManager"));
            } catch (Exception p) {
                // 交给调用方走默认跳转
                throw null;
            }
        }
    }

    /**
     * i Manager's power page; where it does not resolve, the system battery usage page.
     */
    @Override
    public void goProtectBattery(Context context) {
        try {
            goToComponentName(context, ComponentName.unflattenFromString("com.iqoo.powersaving/.PowerSavingManagerActivity"));
        } catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (context.getPackageManager().resolveActivity(intent, 0) != null) {
                context.startActivity(intent);
            }
        }
    }
}
