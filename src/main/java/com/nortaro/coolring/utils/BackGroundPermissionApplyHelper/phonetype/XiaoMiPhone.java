/*
 * Handles Xiaomi devices through MIUI security center and power keeper screens. goLauncherSelf
 * makes up to three attempts to start the auto-start management activity and throws to the helper
 * only after the last one fails. goProtectBattery makes one attempt with no catch, so any failure
 * goes straight to the helper's fallback.
 */
package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class XiaoMiPhone extends BasePhone {

    public static final String NAME = "Xiaomi";
    public static final String NAME1 = "Redmi";
    public static final String NAME2 = "miui";
    /**
     * NAME is also compared, ignoring case, with the raw brand and the manufacturer. NAME1 to
     * NAME3 are only case-sensitive prefixes of the trimmed brand.
     */
    public static final String NAME3 = "MI";

    public XiaoMiPhone(String name) {
        super(name);
    }

    @Override
    public int getLauncherContent() {
        return 0;
    }

    @Override
    public void goLauncherSelf(Context context) {

        try{
            goToComponentName(context, ComponentName.unflattenFromString("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"));
            // Returning here skips the nested fallbacks once the first start succeeds.
            return;
        } catch(Exception e) {
            try{
                goToComponentName(context, ComponentName.unflattenFromString("com.miui.securitycenter/com.miui.permcenter.autostart.AutoStartManagementActivity"));
            } catch (Exception p){
                try{
                    // The last attempt builds its intent directly, using the two-argument
                    // ComponentName constructor.
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ComponentName comp = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                    intent.setComponent(comp);
                    context.startActivity(intent);
                } catch (Exception q){
                    // 交给调用方走默认跳转
                    throw null;
                }
            }
        }
    }

    @Override
    public void goProtectBattery(Context context) {
        // No try here, so an exception from startActivity reaches BackGroundPermissionApplyHelper,
        // which opens general settings.
        goToComponentName(context, ComponentName.unflattenFromString("com.miui.powerkeeper/.ui.HiddenAppsContainerManagementActivity"));
    }
}
