/*
 * Lets the user switch incoming-call reminders on or off and keeps the phone-state listener
 * running. On create it checks the three phone permissions, requests any that are missing, and
 * starts the listener through K6BlueTools. Each onStart re-reads whether notification-listener
 * access is enabled, which shows or hides a blocking overlay and the permission row, and restores
 * the switch from the stored "1"/"0" preference. Switching on saves "1", posts true to the shared
 * live data and starts the listener. Switching off saves nothing until the user confirms in a
 * dialog.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityCallNotificationBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.MessageNotificationPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAutomaticHeartMonitoringView;
import com.nortaro.coolring.mvp.view.viewInterface.IMessageNotificationView;
import com.nortaro.coolring.widget.IosSwitchButton;

import java.util.List;

public class CallNotificationActivity extends MultipleActivity<MessageNotificationPresenter<IMessageNotificationView>, IAutomaticHeartMonitoringView> implements IMessageNotificationView {
    private ActivityCallNotificationBinding binding;

    /**
     * Built lazily on the first switch-off and then reused, so its button listeners are attached
     * only once.
     */
    private CustomDialogV2 msgSettingDialog;
    /**
     * Refreshed in every onStart, so the screen updates after the user returns from the system
     * settings page.
     */
    private boolean isNtfEnabled;

    @Override
    public final BasePresenter createPresenter() {
        return new MessageNotificationPresenter<>(this);
    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        // No layout resource id is given; the content comes from the view binding inflated in
        // createView.
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public final View createView() {
        // getTitleView and initView both dereference binding, so createView must run before either
        // of them.
        this.binding = ActivityCallNotificationBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.incoming_call_reminder));

        // phone reminder switch button
        binding.swRemind.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Turning the switch off does not write the preference here; showMsgSettingDialog
                // leaves that choice to the user.
                if (!isChecked) {
                    showMsgSettingDialog();
                } else {
                    // isChecked is always true in this branch, so "1" is stored, and onStart later
                    // compares it with 1.
                    CEBlueSharedPreference.setAppDevicePushPhone(isChecked ? "1" : "0");
                    MyLiveData.getInstance().callNotificationLiveData.postValue(isChecked);
                    // Only READ_PHONE_STATE is checked here, whereas checkReadPhonePermission
                    // requires all three phone permissions.
                    if (XXPermissions.isHasPermission(getSelfContext(), "android.permission.READ_PHONE_STATE")) {
                        K6BlueTools.startPhoneStateListener();
                    }
                }
            }
        });
        // Opens the system notification-listener settings; onStart re-evaluates access when the
        // user comes back.
        binding.backgroundPermission.setOnClickListener(v -> SystemUtils.openNotificationListenSettings());
        // Consumes every touch, so while the overlay is visible (notification access off) the
        // controls beneath it cannot be used.
        binding.settingMark.setOnTouchListener((v, event) -> {
            return true;
        });
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Check if the phone permissions are granted
        checkReadPhonePermission();

    }

    @Override
    public final void onStart() {
        super.onStart();
        isNtfEnabled = SystemUtils.isNotificationListenerEnabled(this);

        // The texts are still set while the row is hidden, so they are ready if access is later
        // revoked.
        if (isNtfEnabled) {
            binding.settingMark.setVisibility(View.GONE);
            binding.backgroundPermission.setVisibility(View.GONE);
            binding.backgroundPermission.setContent(WordUtil.getString(R.string.background_permission_tips_dialog));
            binding.backgroundPermission.setSubTitle(WordUtil.getString(R.string.background_permission_blue_alerm_tips));
        } else {
            binding.settingMark.setVisibility(View.VISIBLE);
            binding.backgroundPermission.setVisibility(View.VISIBLE);
            binding.backgroundPermission.setContent(WordUtil.getString(R.string.equipment_message_permission_obtain));
            binding.backgroundPermission.setSubTitle(WordUtil.getString(R.string.equipment_message_permission_obtain_detail));
        }

        int switchIs = CEBlueSharedPreference.getAppDevicePushPhone();// 1 means open, 0 means closed
        // Any stored value other than 1 shows the switch as closed.
        binding.swRemind.setOpen(switchIs == 1);

    }


    /**
     * Starts the listener at once when all three permissions are already held; otherwise it
     * requests them. The grant callback starts the listener even on a partial grant (isAll false).
     */
    private void checkReadPhonePermission() {
        // Check if the permission is granted
        boolean allGranted = XXPermissions.isHasPermission(getSelfContext(), "android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG");
        if (allGranted) {
            K6BlueTools.startPhoneStateListener();
        } else {
            // Permission has not been granted, you need to request it from the user
            XXPermissions.with(this).permission("android.permission.READ_PHONE_STATE", "android.permission.CALL_PHONE", "android.permission.READ_CALL_LOG")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // Permission granted
                            K6BlueTools.startPhoneStateListener();
                        }

                        // On denial nothing happens, so the listener is not started until a later
                        // check succeeds.
                        @Override
                        public void noPermission(List<String> denied, boolean quick) {

                        }
                    });
        }
    }

    private void showMsgSettingDialog() {
        // The dialog is created only on the first call; later calls just show it again.
        if (msgSettingDialog == null) {
            msgSettingDialog = DialogHelper.showDoubleDialogV2(mContext, WordUtil.getString(R.string.warm_reminder), WordUtil.getString(R.string.YD_NtfOpenTips));
            msgSettingDialog.getRightTv().setTextColor(getResources().getColor(R.color.C166));
            msgSettingDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The left button reopens the switch, undoing the toggle; the stored
                    // preference was never changed, so it still reads "1".
                    binding.swRemind.setOpen(true);
                    msgSettingDialog.dismiss();
                }
            });
            msgSettingDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The right button confirms: it stores "0" and posts false so that observers
                    // stop call reminders.
                    msgSettingDialog.dismiss();
                    CEBlueSharedPreference.setAppDevicePushPhone("0");
                    MyLiveData.getInstance().callNotificationLiveData.postValue(false);
                }
            });
        }
        // Shown every time the switch is turned off.
        msgSettingDialog.show();
    }

}
