/*
 * Handles Meizu devices through screens of the com.meizu.safe package. Both methods try screens in
 * a fixed order. When every attempt fails, they throw a NullPointerException so that
 * BackGroundPermissionApplyHelper falls back to general settings.
 */
package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class MeizuPhone extends BasePhone {

    public static final String NAME = "Flyme";

    public MeizuPhone(String name) {
        super(name);
    }

    @Override
    public int getLauncherContent() {
        return 0;
    }

    @Override
    public void goLauncherSelf(Context context) {
        // The first two attempts share this one intent. The NEW_TASK flag added in the first try
        // stays on it when the second attempt swaps the component.
        Intent intent = new Intent();

        try {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity");
            intent.setComponent(comp);
            context.startActivity(intent);
        }catch (Exception e){
            try {
                ComponentName comp = ComponentName.unflattenFromString("com.meizu.safe/.permission.PermissionMainActivity");
                intent.setComponent(comp);
                context.startActivity(intent);
            } catch (Exception p){
                try{
                    // Opens the security screen by its action name. The throw null below hands
                    // failure to the helper.
                    Intent secIntent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
                    secIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(secIntent);
                } catch (Exception q){
                    // 交给调用方走默认跳转
                    throw null;
                }
            }
        }
    }

    @Override
    public void goProtectBattery(Context context) {
        try{
            // Tries the power permission screen first, then the smart background screen that
            // goLauncherSelf also tries first.
            goToComponentName(context, ComponentName.unflattenFromString("com.meizu.safe/.powerui.PowerAppPermissionActivity"));
        } catch (Exception e){
            try{
                goToComponentName(context, ComponentName.unflattenFromString("com.meizu.safe/.permission.SmartBGActivity"));
            } catch (Exception p){
                // throw null raises a NullPointerException, the signal the helper turns into its
                // default settings jump.
                throw null;
            }
        }
    }
}
