/*
 * Shows a switch that turns pushing phone messages to the device on or off, and a row that sends
 * the user to the system notification-listener settings. The switch stores "1" or "0" through
 * CEBlueSharedPreference and posts the same choice on the shared MyLiveData stream. Turning it on
 * saves right away, but turning it off first asks for confirmation in a dialog. onStart runs every
 * time the screen becomes visible again, so it re-checks the listener permission and sets the
 * switch from the stored value.
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;

import com.nortaro.commonlib.dialog.CustomDialogV2;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.databinding.ActivityMessageNotificationBinding;
import com.nortaro.coolring.depository.MyLiveData;
import com.nortaro.coolring.mvp.presenter.MessageNotificationPresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IAutomaticHeartMonitoringView;
import com.nortaro.coolring.mvp.view.viewInterface.IMessageNotificationView;
import com.nortaro.coolring.widget.IosSwitchButton;

public class MessageNotificationActivity extends MultipleActivity<MessageNotificationPresenter<IMessageNotificationView>, IAutomaticHeartMonitoringView> implements IMessageNotificationView {
    /**
     * Built on the first switch-off and then reused, so its two button listeners are attached only
     * once.
     */
    private CustomDialogV2 msgSettingDialog;
    /**
     * Holds the result of the most recent permission check made in onStart.
     */
    private boolean isNtfEnabled;
    private ActivityMessageNotificationBinding binding;
    @Override
    public final int getLayoutId() {
        // Returns no resource id because createView supplies the view through view binding.
        return 0;
    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MessageNotificationPresenter<>(this);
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
        binding = ActivityMessageNotificationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(WordUtil.getString(com.nortaro.commonlib.R.string.message_notification));
        binding.swRemind.setOnSwitchButtonChangedListener(new IosSwitchButton.OnSwitchButtonChangedListener() {
            @Override
            public void onCheckedChanged(boolean ischecked){
                // Switching off saves nothing here, because the dialog's buttons decide whether
                // "0" is stored. Switching on stores "1" and posts true at once, since the ternary
                // below is always true in this branch.
                if (!ischecked){
                    showMsgSettingDialog();
                }else {
                    CEBlueSharedPreference.setAppDevicePushMsg(ischecked?"1":"0");
                    MyLiveData.getInstance().messageNotificationLiveData.postValue(ischecked);
                }
            }
        });

        binding.backgroundPermission.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // Opens the system settings page for notification access. When the user comes
                // back, onStart runs again and updates the rows to match the new permission state.
                SystemUtils.openNotificationListenSettings();

            }
        });
        // Consuming every touch keeps taps from reaching the views under this mark while it is
        // visible, which happens only when notification access is off.
        binding.settingMark.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event){
                return true;
            }
        });
    }

    @Override
    public final void onStart(){
        super.onStart();
        // Checked in onStart rather than initView, so granting access in settings and returning
        // takes effect without reopening the screen.
        isNtfEnabled = SystemUtils.isNotificationListenerEnabled(this);
        if (isNtfEnabled){
            // With access granted, both the mark and the permission row are hidden, although their
            // texts are still updated.
            binding.settingMark.setVisibility(View.GONE);
            binding.backgroundPermission.setVisibility(View.GONE);
            binding.backgroundPermission.setContent(WordUtil.getString(com.nortaro.commonlib.R.string.background_permission_tips_dialog));
            binding.backgroundPermission.setSubTitle(WordUtil.getString(com.nortaro.commonlib.R.string.background_permission_blue_alerm_tips));
        }else {
            binding.settingMark.setVisibility(View.VISIBLE);
            binding.backgroundPermission.setVisibility(View.VISIBLE);
            binding.backgroundPermission.setContent(WordUtil.getString(com.nortaro.commonlib.R.string.equipment_message_permission_obtain));
            binding.backgroundPermission.setSubTitle(WordUtil.getString(com.nortaro.commonlib.R.string.equipment_message_permission_obtain_detail));
        }

        // Only a stored value of exactly 1 shows the switch as open. Any other value shows it
        // closed.
        int msgSwitch = CEBlueSharedPreference.getAppDevicePushMsg();
        binding.swRemind.setOpen(msgSwitch==1);
    }


    /**
     * Asks whether to really stop message pushing. The left button keeps it on and the right
     * button confirms turning it off.
     */
    private void showMsgSettingDialog(){
        if (msgSettingDialog==null){
            msgSettingDialog = DialogHelper.showDoubleDialogV2(mContext, WordUtil.getString(com.nortaro.commonlib.R.string.warm_reminder), WordUtil.getString(com.nortaro.commonlib.R.string.YD_NtfOpenTips));
            msgSettingDialog.getRightTv().setTextColor(getResources().getColor(com.nortaro.commonlib.R.color.C166));
            msgSettingDialog.setOnLeftBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    // Cancelling reopens the switch. The stored preference is left as it was, so
                    // it stays on.
                    binding.swRemind.setOpen(true);
                    msgSettingDialog.dismiss();
                }
            });
            msgSettingDialog.setOnRightBtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v){
                    msgSettingDialog.dismiss();
                    // Confirming stores "0" and posts false, which mirrors what the on-branch of
                    // the switch listener does for true.
                    CEBlueSharedPreference.setAppDevicePushMsg("0");
                    MyLiveData.getInstance().messageNotificationLiveData.postValue(false);
                }
            });
        }
        msgSettingDialog.show();
    }
}
