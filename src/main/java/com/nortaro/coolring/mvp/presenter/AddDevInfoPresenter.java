/*
 * Leads the user from the add-device screen to the device search list once the required
 * permissions, Bluetooth and location service are in place. requestPOST_NOTIFICATIONS is the entry
 * point: on Android 13 and later it may first ask for notification permission, then continues to
 * openScanBlueActivity whatever the answer. openScanBlueActivity checks or requests the location
 * and Bluetooth permissions chosen in onViewAttached, showing a tip dialog while the request is
 * pending. openBleAndLocService then enables Bluetooth, then GPS, and only then opens the search
 * list and closes the add-device activity.
 */
package com.nortaro.coolring.mvp.presenter;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomAuditingTipDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SystemGpsUtils;
import com.nortaro.coolring.MyApplication;
import com.nortaro.coolring.bluetooth.BaseBlueTooth;
import com.nortaro.coolring.interfaces.OnRequestPermissionsListener;
import com.nortaro.coolring.mvp.view.activity.AddDevInfoActivity;
import com.nortaro.coolring.mvp.view.activity.SearchDevListActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAddDevInfoView;

public class AddDevInfoPresenter<T extends IAddDevInfoView> extends BaseBlueTooth<T> {
    /**
     * Kept in a field so the permission callbacks can close the dialog that showReviewDialog
     * opened.
     */
    private CustomAuditingTipDialog reviewDialog;

    public AddDevInfoPresenter(T t) {
        super(t);
    }

    /**
     * Fills the inherited mPermissions used by openScanBlueActivity; Android 12 (S) and later also
     * need the Bluetooth scan and connect permissions, while older versions need location only.
     */
    @Override
    public final void onViewAttached() {
        //填入需要权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            mPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};
        } else {
            mPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
    }

    public void openScanBlueActivity() {
        // When isBaseView() is false, no permission or service check runs: the search list opens
        // directly unless a device address is already stored.
        if (!isBaseView()) {
            if (!TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress())){
                return;
            }
            readyGo(SearchDevListActivity.class);
            ActivityManager.getAppManager().finishActivity(AddDevInfoActivity.class);
            return;
        }
        // With every permission already held, the request and the tip dialog are skipped.
        if (XXPermissions.isHasPermission(mViewRef.get().getSelfContext(), mPermissions)) {
            openBleAndLocService();
            return;
        }
        // A denial sends the user to this app's system settings page; a grant continues to the
        // Bluetooth and location checks. Either way the tip dialog is closed.
        requestPermissions(mPermissions, new OnRequestPermissionsListener() {
            @Override
            public void permissionDenied() {
                gotoSetting();
                dismissReviewDialog();
            }

            @Override
            public void permissionGranted() {
                // Runs later than the request, so the view and the full permission set are checked
                // again before any view access.
                if (isBaseView() && XXPermissions.isHasPermission(mViewRef.get().getSelfContext(), mPermissions)) {
                    openBleAndLocService();
                }
                dismissReviewDialog();
            }
        });
        // Shown right after the request starts, so the tip stays on screen until one of the
        // callbacks dismisses it.
        showReviewDialog();
    }


    /**
     * 请求通知权限
     */
    public void requestPOST_NOTIFICATIONS() {
        if (isBaseView()) {
            if (!XXPermissions.isHasPermission(mViewRef.get().getSelfContext(), Manifest.permission.POST_NOTIFICATIONS)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // Only reached when the permission is missing and the SDK is 13 or later; on
                    // older versions, or when it is already granted, control falls through to the
                    // direct call below.
                    requestPermissions(new String[]{
                            Manifest.permission.POST_NOTIFICATIONS
                    }, new OnRequestPermissionsListener() {
                        @Override
                        public void permissionGranted() {
                            openScanBlueActivity();
                        }

                        @Override
                        public void permissionDenied() {
                            // Both a grant and a denial continue to the scan step.
                            openScanBlueActivity();
                        }
                    });
                    return;
                }
            }
            // Not reached when isBaseView() is false, so nothing happens for a missing view.
            openScanBlueActivity();
        }
    }

    /**
     * 开启手机蓝牙及定位服务
     */
    private void openBleAndLocService() {

        // The checks run in order and each one returns early, so one call handles a single missing
        // step and a later call must continue the chain.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            Intent openBleIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // The user's answer returns to the view's activity through its activity result with
            // request code 10001.
            mViewRef.get().getSelfActivity().startActivityForResult(openBleIntent, 10001);
            return;
        }
        if (!SystemGpsUtils.isGpsOpen(MyApplication.getInstance())) {
            SystemGpsUtils.showOpenLocDialog(mViewRef.get().getSelfContext(), R.string.open_gps_switch);
            return;
        }

        // The search list is opened only when no device address is stored yet; with one stored,
        // the call ends without navigating.
        if (TextUtils.isEmpty(CEBlueSharedPreference.getDevAddress()))
        {
            readyGo(SearchDevListActivity.class);
            ActivityManager.getAppManager().finishActivity(AddDevInfoActivity.class);
        }
    }


    private void showReviewDialog() {
        String devReviewTipTitle = mViewRef.get().getSelfActivity().getString(R.string.auditing_tip_3);
        String devReviewTip = mViewRef.get().getSelfActivity().getString(R.string.auditing_tip_4);
        // Both buttons only dismiss the dialog; closing it has no effect on the pending permission
        // request.
        reviewDialog = DialogHelper.showDoubleTipDialog(mViewRef.get().getSelfActivity(),
                devReviewTipTitle, devReviewTip);
        reviewDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewDialog.dismiss();
            }
        });
        reviewDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewDialog.dismiss();
            }
        });
        reviewDialog.show();
    }

    /**
     * Null-safe, because the callbacks may run before showReviewDialog has ever assigned the
     * field.
     */
    private void dismissReviewDialog() {
        if (null != reviewDialog) {
            reviewDialog.dismiss();
        }
    }

    /**
     * 去设置里面
     */
    private void gotoSetting() {
        try {
            if (isBaseView()) {
                // The package URI points the settings screen at this app's own details page.
                Intent intent_1 = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", mViewRef.get().getSelfContext().getPackageName(), null));
                // NEW_TASK lets startActivity work from a context that is not an activity.
                intent_1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mViewRef.get().getSelfContext().startActivity(intent_1);
            }
        } catch (ActivityNotFoundException e) {
        }
    }

}
