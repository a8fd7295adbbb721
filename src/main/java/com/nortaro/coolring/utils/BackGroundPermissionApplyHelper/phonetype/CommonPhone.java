/*
 * Default handler, used for unrecognised brands and as the fallback in
 * BackGroundPermissionApplyHelper. Both navigation methods open the general system settings screen
 * and swallow any exception, so neither passes an Exception to its caller.
 */
package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

public class CommonPhone extends BasePhone {


    public CommonPhone(String name) {
        super(name);
    }

    @Override
    public int getLauncherContent() {
        // Returns -1, unlike the brand handlers, which return 0.
        return TEXT_EMPTY;
    }

    @Override
    public void goLauncherSelf(Context context) {
        try{
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e){

        }
    }

    @Override
    public void goProtectBattery(Context context) {
        try{
            // Opens the same general settings screen as goLauncherSelf, since this default path
            // targets no separate battery page.
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }catch (Exception e){

        }
    }
}
