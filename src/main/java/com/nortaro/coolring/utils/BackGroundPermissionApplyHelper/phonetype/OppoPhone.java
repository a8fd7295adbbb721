/*
 * Handles OPPO devices. goLauncherSelf tries a ColorOS permission entry, then an older startup
 * list, and throws to the helper when both fail. goProtectBattery opens the system battery usage
 * summary only when some activity resolves it.
 */
package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class OppoPhone extends BasePhone {

    public static final  String NAME = "OPPO";

    public OppoPhone(String name) {
        super(name);
    }

    @Override
    public int getLauncherContent() {
        return 0;
    }

    @Override
    public void goLauncherSelf(Context context) {
        try{
            // The full class name follows the slash because the class lives outside the
            // com.coloros.safecenter package prefix.
            goToComponentName(context, ComponentName.unflattenFromString("com.coloros.safecenter/com.coloros.privacypermissionsentry.PermissionTopActivity"));
        } catch(Exception e) {
            try{
                goToComponentName(context, ComponentName.unflattenFromString("com.oppo.safe/.permission.startup.StartupAppListActivity"));
            } catch (Exception p){
                // 交给调用方走默认跳转
                throw null;
            }
        }
    }

    @Override
    public void goProtectBattery(Context context) {
        Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 该Intent在部分手机上不存在，直接启动会崩溃，所以先检查
        if (context.getPackageManager().resolveActivity(intent, 0) != null) {
            // When nothing resolves, the method returns without showing a screen and without
            // throwing, so the helper's fallback does not run.
            context.startActivity(intent);
        }
    }
}
