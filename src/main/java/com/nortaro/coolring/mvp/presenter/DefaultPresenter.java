/*
 * Checks location permissions for the view and asks for them when they are missing. Foreground
 * location is checked against the permissions array set in onViewAttached; background location is
 * checked separately, only on Android 10 and above. Both checks return false as soon as they start
 * a request, so the caller learns the result through the listener callbacks, not from the return
 * value.
 */
package com.nortaro.coolring.mvp.presenter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.nortaro.coolring.mvp.view.viewInterface.IDefaultView;

public class DefaultPresenter<T extends IDefaultView> extends BaseBlueTooth<T> {
    public DefaultPresenter(T viewRef) {
        super(viewRef);
    }

    @Override
    public final void onViewAttached() {
        // hasLocationPermission reads this array, so it must be filled before that method is
        // called.
        permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * Below Android 10 (API 29, Q), there is no separate background-location permission, and true
     * is returned without asking.
     */
    public boolean hasBackgroundLocationPermission() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) &&
                (!XXPermissions.isHasPermission(viewRef.get().getSelfContext(), Permission.ACCESS_BACKGROUND_LOCATION)))
        {
            String[] bgPermissions = new String[]{Manifest.permission.ACCESS_BACKGROUND_LOCATION};
            // Granting does nothing here; denial shows a dialog that sends the user to the app's
            // system settings page.
            requestPermissions(bgPermissions, new OnRequestPermissionsListener() {
                @Override
                public void permissionGranted() {
                }

                @Override
                public void permissionDenied() {
                    if (isBaseView()) {
                        CustomDialogV2 dialog = DialogHelper.getCustomDialogV2(viewRef.get().getSelfActivity(),
                                WordUtil.getString(R.string.warm_reminder), WordUtil.getString(R.string.gps_tip),
                                WordUtil.getString(R.string.go_settings), WordUtil.getString(R.string.go_settings), 0);
                        dialog.setOnRightBtnListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the settings screen is opened.
                                dialog.dismiss();
                                // A "package" URI naming this app makes the details-settings
                                // action open this app's own page.
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", viewRef.get().getSelfActivity().getPackageName(), null));
                                viewRef.get().getSelfActivity().startActivity(intent);
                            }
                        });
                        dialog.show();
                    }
                }
            });
            // False means a request is pending, not that it was denied.
            return false;
        }
        return true;
    }

    /**
     * Returns true only when XXPermissions finds the permissions already granted; otherwise it
     * starts a request, and a denial shows the GPS tip toast.
     */
    public boolean hasLocationPermission() {
        if (!XXPermissions.isHasPermission(viewRef.get().getSelfContext(), permissions)) {
            requestPermissions(permissions, new OnRequestPermissionsListener() {
                @Override
                public void permissionGranted() {
                }

                @Override
                public void permissionDenied() {
                    ToastUtil.showToast(R.string.gps_tip);
                }
            });
            return false;
        } else {
            return true;
        }
    }
}
