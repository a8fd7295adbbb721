/*
 * Drives a firmware upgrade for the connected ring. It shows a blank state, asks the presenter for
 * update information using the device info stored under "SOFT_WARE_DEVINFO", and reacts to the
 * presenter's callbacks. showOtaUpdateInfo reveals the version and the upgrade button. Clicking
 * the button checks the connection and the stored battery level before presenter.startOtaUpdate
 * runs, and updateProgress switches the screen to the progress bar. isStartOta records that the
 * user started an upgrade, and restStart uses it to retry with the image URL switched between
 * "device" and "device_next".
 */
package com.nortaro.coolring.mvp.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import ce.com.cenewbluesdk.BleContentProvider.CEBlueSharedPreference;
import ce.com.cenewbluesdk.entity.k6.K6_DevInfoStruct;

import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.CustomDialog;
import com.nortaro.commonlib.dialog.DialogHelper;
import com.nortaro.commonlib.utils.ActivityManager;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.nortaro.coolring.bean.OtaModel;
import com.nortaro.coolring.bluetooth.K6BlueTools;
import com.nortaro.coolring.databinding.ActivityOtaupgradeBinding;
import com.nortaro.coolring.mvp.presenter.OtaUpgradePresenter;
import com.nortaro.coolring.mvp.presenter.base.BasePresenter;
import com.nortaro.coolring.mvp.view.activity.base.MultipleActivity;
import com.nortaro.coolring.mvp.view.viewInterface.IOtaUpgradeView;

public class OtaUpgradeActivity extends MultipleActivity<OtaUpgradePresenter<IOtaUpgradeView>, IOtaUpgradeView>
        implements IOtaUpgradeView {


    /**
     * 布局绑定对象
     */
    private ActivityOtaupgradeBinding binding;

    /**
     * Replaced by each showOtaUpdateInfo call.
     */
    private OtaModel otaModel = new OtaModel();
    /**
     * Set only by a click on the upgrade button, so until then restStart does nothing.
     */
    private boolean isStartOta;

    @Override
    public final View createContentView() {
        binding = ActivityOtaupgradeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public final View getTitleView() {
        return binding.titleLayout.llMyTitle;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public final void initParams(Bundle state) {

    }

    @Override
    public final void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText(getString(R.string.ring_firmware_upgrade));
        // Called with 0 to hide the button and progress views and clear both texts until update
        // information arrives.
        showOtaUpdateError(0);
        presenter.reqOtaUpdateInfo((K6_DevInfoStruct) SPUtils.readObject("SOFT_WARE_DEVINFO"));
        binding.otaUpdateBt.setOnClickListener(this);
        binding.ivCircle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any click while the device is not connected closes this screen and shows a toast.
        // ivCircle gets no other handling, so for that view this check is all that runs.
        if (!K6BlueTools.isConnectOk()) {
            ActivityManager.getAppManager().finishActivity(OtaUpgradeActivity.class);
            ToastUtil.show(R.string.device_not_connected);
            return;
        }
        if (v.getId() == com.nortaro.coolring.R.id.ota_update_bt) {
            isStartOta = true;
            otaUpdate();
        }
    }


    private void otaUpdate() {
        String batteryLevel = CEBlueSharedPreference.getKEY_DEVICEBATTERY();
        // A missing battery value counts as 100, so the upgrade proceeds. A stored "25" is below
        // 30, so the low-battery dialog is shown instead of starting.
        if (Integer.parseInt(TextUtils.isEmpty(batteryLevel) ? "100" : batteryLevel) < 30) {
            showBatteryLowDialog();
            return;
        }
        // Starts the transfer, then switches the screen to a 0% progress state.
        presenter.startOtaUpdate();
        binding.otaUpdateBt.setVisibility(View.GONE);
        binding.otaProgressbar.setVisibility(View.VISIBLE);
        binding.otaProgressTv.setVisibility(View.VISIBLE);
        binding.otaProgressbar.setProgress(0);
        binding.otaUpdateTip.setText(R.string.upgrade_please_wait);
    }

    private void showBatteryLowDialog() {
        // Both buttons only dismiss the dialog, so nothing starts from here; the user has to tap
        // the upgrade button again.
        final CustomDialog customDialog = DialogHelper.showDoubleDialog(this, WordUtil.getString(R.string.prompt), WordUtil.getString(R.string.ota_upgrade_low_battery));
        customDialog.show();
        customDialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
        customDialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

    @Override
    public void showOtaUpdateError(int errCode) {
        binding.otaUpdateBt.setVisibility(View.GONE);
        binding.otaProgressbar.setVisibility(View.GONE);
        binding.otaProgressTv.setVisibility(View.GONE);
        binding.tvVersionInfo.setText("");
        binding.otaUpdateTip.setText("");
    }

    @Override
    public void showOtaUpdateInfo(OtaModel model, String curVersion) {
        otaModel = model;
        // While progress is showing, only the version text is replaced and the progress views are
        // left as they are.
        if (binding.otaProgressbar.getVisibility() == View.VISIBLE) {
            binding.tvVersionInfo.setText(curVersion);
        } else {
            if (!TextUtils.isEmpty(curVersion)) {
                // Removes the first dot and the digits after it, so "2.10.5" becomes "2.5" and is
                // shown as "V2.5".
                String version = curVersion.replaceFirst("\\.\\d+", "");
                binding.tvVersionInfo.setText(String.format(getString(R.string.ota_new_version_code), "V" + version));
            } else {
                binding.tvVersionInfo.setText(String.format(getString(R.string.ota_new_version_code),
                        "V" + curVersion));
            }
            binding.otaUpdateTip.setText(R.string.found_new_version);
            binding.otaUpdateBt.setVisibility(View.VISIBLE);
            binding.otaProgressbar.setVisibility(View.GONE);
            binding.otaProgressTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateProgress(int progress) {
        // A progress callback can arrive while the bar is hidden. The first such call hides the
        // button and shows the bar and the wait tip, and a value of 42 is shown as "42%".
        if (binding.otaProgressbar.getVisibility() == View.GONE) {
            binding.otaUpdateBt.setVisibility(View.GONE);
            binding.otaProgressbar.setVisibility(View.VISIBLE);
            binding.otaUpdateTip.setText(R.string.upgrade_please_wait);
        }
        if (binding.otaProgressTv.getVisibility() == View.GONE)
            binding.otaProgressTv.setVisibility(View.VISIBLE);
        binding.otaProgressTv.setText(progress + "%");
        binding.otaProgressbar.setProgress(progress);
    }

    @Override
    public void restStart() {
        if (isStartOta) {
            // "device_next" is tested first because it also contains "device". Each retry flips
            // the URL between the two forms, and replace changes every occurrence, not only the
            // first. otaUpdate then checks the battery again before restarting.
            if (presenter.getOtaUpdateModel().getImageUrl().contains("device_next")) {
                presenter.getOtaUpdateModel().setImageUrl(presenter.getOtaUpdateModel().getImageUrl().replace("device_next", "device"));
            } else {
                presenter.getOtaUpdateModel().setImageUrl(presenter.getOtaUpdateModel().getImageUrl().replace("device", "device_next"));
            }
            otaUpdate();
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new OtaUpgradePresenter<>(this);
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return activity;
    }

    @Override
    public Context getSelfContext() {
        return context;
    }
}
