/*
 * Shared base for the brand handlers. It stores the name passed in and provides one helper that
 * starts an explicit component.
 */
package com.nortaro.coolring.utils.BackGroundPermissionApplyHelper.phonetype;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public abstract class BasePhone implements IphoneType {
    /**
     * CommonPhone returns this value from getLauncherContent, while every brand handler returns 0.
     */
    public static final int TEXT_EMPTY = -1;


    protected String name;


    public BasePhone(String name) {
        this.name = name;
    }

    @Override
    public String getName(){
        return name;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so that a Context which is not an Activity can start the screen.
     * Failures from startActivity, such as a component that is not installed, propagate to the
     * caller's try blocks.
     */
    public void goToComponentName(Context context , ComponentName componentName){
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(componentName);
        context.startActivity(intent);
    }

}
