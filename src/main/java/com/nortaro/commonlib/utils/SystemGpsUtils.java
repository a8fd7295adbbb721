/*
 * Checks whether a system location provider is on, and shows a two-button dialog that sends the
 * user to the system location settings or to this app's details page. Both dialogs share
 * showSettingDialog: the left button only closes, and the right button closes and starts the given
 * intent.
 */
package com.nortaro.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;

/**
 * 系统定位开关与定位相关权限引导
 */
public class SystemGpsUtils {

    /**
     * GPS 或网络定位任一开启即视为已开启
     */
    public static boolean isGpsOpen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return false;
        }
        // True when either GPS or network location is enabled; a missing LocationManager counts as
        // off.
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * 提示打开系统定位，确认后进入系统定位设置
     */
    public static void showOpenLocDialog(final Context context, int msgRes) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        showSettingDialog(context, WordUtil.getString(msgRes), intent);
    }

    /**
     * 提示授予后台定位（始终允许），确认后进入本应用的系统详情页
     */
    public static void showOpenBackgroundPermissionDialog(final Context context, int msgRes) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: Uri targets this app's own details page, where background location can be
        // granted.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        showSettingDialog(context, WordUtil.getString(msgRes), intent);
    }

    private static void showSettingDialog(final Context context, String content, final Intent intent) {
        final CustomDialogV2 dialog = DialogHelper.showDoubleDialogV2(context, "", content);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    if (!(context instanceof android.app.Activity)) {
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, which is added to the intent right before
                        // launch.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }
}
